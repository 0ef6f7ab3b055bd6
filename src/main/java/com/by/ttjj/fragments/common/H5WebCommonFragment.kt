/*
 * Hosts a web page in a JsBridge WebView and lets its JavaScript call native actions. The page
 * sends requests through the "openScheme" handler as a URL whose json_params query holds a JSON
 * object. handlerData reads its "type" field, stores the page's callback in jsCallBackMap under
 * that type, and then either acts at once or starts a login screen or a network request.
 * onActivityResult and the network callbacks later answer the page by looking up the stored
 * callback under the same type. Lifecycle hooks send onPageResume/onPagePause to the page and
 * reload after a load error or an EventBus reload event. The back key either walks WebView history
 * or goes to the page's onSystemBack handler, depending on whether the page has called
 * verifyLBGamePage.
 */
package com.by.ttjj.fragments.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

import com.blankj.utilcode.util.LogUtils
import com.by.ttjj.R
import com.by.ttjj.activitys.FishBallDetailActivity
import com.by.ttjj.activitys.GetFishBallActivity
import com.by.ttjj.activitys.H5WebCommonActivity
import com.by.ttjj.activitys.HomeActivity
import com.by.ttjj.activitys.LoginActivity
import com.by.ttjj.beans.response.UserGetLoginTokenResponse
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.BaseUtils
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.exceptions.ApiResponseException
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.httprequest.RequestClientInfoWrapper
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.user.UserAccountInfoResponse
import com.zenvavex.httpclient.utils.JsonUtil
import com.zenvavex.httpclient.utils.PrefUtils
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.eventbus.message.WebReloadEvent
import com.belromex.commons.utils.ZYReferConfig

import java.util.HashMap

import kotlinx.android.synthetic.main.fragment_h5_common.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class H5WebCommonFragment : BaseFragment() {
    // 提供给H5的接口方法名列表
    private val apilist = "back,charge,record,login,initIBeacon,openurl,getLocation,getBalance,getUserOpenId," + "fishballParticulars,loginStatus," + "redirect," + "nativeRedirect"
    /**
     * Read from ARG_PARAM2 in onCreate; newInstance puts "0" there unless a caller passes another
     * value.
     */
    private var srcType: String? = null
    /**
     * Becomes true once the page calls verifyLBGamePage and is never reset. While false, the back
     * key uses WebView history; once true, the page's onSystemBack handler decides instead.
     */
    private var communicationFlag = false
    /**
     * Start URL taken from the arguments. After a logged-in load of an own page it is replaced by
     * the URL with userOpenId and token appended, so refreshPage and reload events load that
     * version. It is saved in onSaveInstanceState.
     */
    private var url: String? = null
    /**
     * Holds one page callback per request type; a newer request of the same type overwrites the
     * older one. Entries are never removed, so a later reply for that type reuses the stored
     * callback. It stays null until onViewCreated or onViewStateRestored creates it.
     */
    private var jsCallBackMap: MutableMap<String, CallBackFunction>? = null
    /**
     * Snapshot of the stored open id, taken in onCreate.
     */
    private var mLastUserOpenId: String? = null
    /**
     * 判断下webView出现问题，是否重新刷新
     */
    private var isLoadError = false
    /**
     * Time in milliseconds of the back press that last showed the exit toast; backForExit measures
     * its 2000 ms double-press window from here.
     */
    private var exitTime: Long = 0
    /**
     * h5页面跳转redirect对应的标记
     */
    private var redirectFlag = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_h5_common, container, false)
    }

    /**
     * Builds a JSON object of device and channel fields. If a put throws JSONException, the trace
     * is printed and the fields added so far are returned.
     */
    protected fun getFilledClientInfo(): JSONObject {
        val res = JSONObject()
        try {
            res.put("deviceCode", PrefUtils.getDeviceCode())
            res.put("osVersion", Build.VERSION.SDK)
            res.put("platform", 1)
            res.put("osType", "02")
            res.put("version", "0100")
            res.put("channel", PrefUtils.getChannel(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return res
    }

    /**
     * Saves the current url, which may already carry the appended userOpenId and token, so that
     * onViewStateRestored can put it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("url", url)
    }

    /**
     * Android calls this after onViewCreated, so the restored url does not change the first load.
     * It only affects later refreshPage calls and reload events.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            this.url = savedInstanceState.getString("url")
            // onViewCreated has normally created the map already; this only covers the case where
            // it is still null.
            if (jsCallBackMap == null) {
                jsCallBackMap = HashMap()
            }
        }
    }

    /**
     * Fragment arguments come from newInstance. EventBus registration is guarded because
     * greenrobot EventBus throws if the same subscriber is registered twice. The matching
     * unregister happens in onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            url = arguments!!.getString(ARG_PARAM1)
            srcType = arguments!!.getString(ARG_PARAM2)
        }

        mLastUserOpenId = PrefUtils.getUserOpenID(context)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new map for each created view, so callbacks stored by an earlier view's page are
        // dropped.
        jsCallBackMap = HashMap()
        initViews()
        // When logged in and the URL passes isOwnPage, the first load waits for the token request.
        // startUnionLoginRequest(url, false) appends userOpenId and token to the URL and loads it
        // when the response arrives. Otherwise the URL loads at once, unchanged.
        if (isLogin() && TtjjUrlParseUtil.isOwnPage(url)) {
            startUnionLoginRequest(url, false)
        } else {
            wv_web_view.loadUrl(url)
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("way", "onHiddenChanged: $hidden")
        // isHidden gives 1 (the page is told it paused) or 0 (the page is told it resumed).
        jsbOnResumeAndPause(if (isHidden) 1 else 0)
        // Reloads after an earlier load error only when the fragment becomes visible while
        // resumed. The flag is cleared first so the reload is not repeated.
        if (!hidden && isResumed && isLoadError) {
            isLoadError = false
            refreshPage()
        }

    }

    override fun initViews() {
        super.initViews()
        initWebView()
    }

    /**
     * Configures the WebView in order: bridge default handler, shared settings, chrome client,
     * bridge client, named handlers, and the key listener last.
     */
    private fun initWebView() {
        wv_web_view.setDefaultHandler(DefaultHandler())
        BaseUtils.getWebSetting(wv_web_view, context)

        wv_web_view.webChromeClient = object : WebChromeClient() {
            @SuppressWarnings("unused")
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {

            }

            @SuppressWarnings("unused")
            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                openFileChooser(uploadMsg)
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                openFileChooser(uploadMsg)
            }

            // Shows a non-empty page title in the host activity's title bar, but only when the
            // host is H5WebCommonActivity.
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                if (!TextUtils.isEmpty(title) && activity is H5WebCommonActivity) {
                    (activity as H5WebCommonActivity).initWebTitle(title)
                }
            }

        }

        wv_web_view.webViewClient = object : BridgeWebViewClient(wv_web_view) {
            // Handles tel: links by opening the dialer with the number filled in; ACTION_DIAL
            // needs no call permission. URLs that isContainUrl accepts go to parseUrl for native
            // navigation. In both cases true stops the WebView from loading the URL.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("tel:")) {// 如果是tel:，点击直接调起电话
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    return true
                }
                // 如果匹配的是游戏的协议就按照游戏的协议跳转
                else if (TtjjUrlParseUtil.isContainUrl(url)) {
                    // activity!! throws if the fragment is detached when the link is tapped.
                    TtjjUrlParseUtil.parseUrl(activity!!, url, null)
                    return true
                }
                // All other URLs go to BridgeWebViewClient, so the bridge's own message URLs and
                // normal navigation keep working.
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.i("way", "on webView error")
                // No reload happens here; onResume or the next onHiddenChanged to visible reloads
                // because of this flag.
                isLoadError = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }

        // Handshake handler. It answers the page with apilist and sets communicationFlag, which
        // changes how the back key is handled from then on.
        wv_web_view.registerHandler("verifyLBGamePage") { data, function ->
            Log.d("way", "verifyLBGamePage is called")
            function.onCallBack(apilist)
            communicationFlag = true
            LogUtils.iTag(TAG, "apil$data")
        }

        wv_web_view.registerHandler("openScheme") { data, function ->
            Log.i(TAG, data)
            try {
                var map = JsonUtil.getInstance().convertString2Bean(data, Map::class.java) as Map<String, Any>
                val str = map["url"] as String
                val uri = Uri.parse(str)
                val paraStr = uri.getQueryParameter("json_params")
                var parmsMap = JsonUtil.getInstance().convertString2Bean(paraStr, HashMap::class.java) as Map<String, String>?
                handlerData(parmsMap, function)

                Log.i(TAG, "handler = submitFromWeb, data from web = $data&&&&&&& json_params = $paraStr")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Installed last, after the clients and handlers are in place.
        initOnSystemBackListener()
    }


    /**
     * Only ACTION_DOWN of the back key runs the branches below. Every other key event reaches the
     * final return true, so the listener reports it as handled.
     */
    private fun initOnSystemBackListener() {
        if (wv_web_view != null) {
            wv_web_view.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (!communicationFlag) {//老版本H5页面处理物理返回键
                                if (wv_web_view != null && wv_web_view.canGoBack()) {
                                    val array = wv_web_view.url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    // The array is empty only when the current URL is nothing but
                                    // "?" separators, because dropLastWhile removes the empty
                                    // pieces.
                                    if (array.size > 0) {
                                        if (url!!.contains(wv_web_view.url.split(("\\?").toRegex()).dropLastWhile { it.isEmpty() }.get(0))) {
                                            return false
                                        }
                                    }
                                    wv_web_view.goBack()
                                    return true
                                }
                                activity!!.finish()
                                return true
                            } else {
                                // On HomeActivity, being back at the start page (same
                                // query-stripped comparison as above) turns the back key into a
                                // double press to exit.
                                if (activity is HomeActivity) { //游戏主页面
                                    if (wv_web_view != null) {
                                        val array = wv_web_view.url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                        if (array.size > 0) {
                                            if (url!!.contains(wv_web_view.url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.get(0))) {
                                                backForExit()
                                                return true
                                            }
                                        }
                                    }
                                }

                                if (redirectFlag) {//redirect为1时的h5退出页面
                                    activity!!.finish()
                                    return true
                                }
                                //新版本H5页面处理物理返回键
                                startCallSystemBack()
                                return true
                            }
                        }
                    }

                    return true
                }

            })
        }
    }

    private fun startCallSystemBack() {
        // The reply is ignored; the page's own handler does the navigation.
        wv_web_view.callHandler("onSystemBack", "onSystemBack") { data -> }

    }

    /**
     * Example: exitTime 0, press at t=10000: the gap is over 2000, so the toast shows and exitTime
     * becomes 10000. A press at 11500 (gap 1500) finishes the activity. A press at 12500 (gap
     * 2500) shows the toast again and restarts the window. A gap of exactly 2000 also finishes.
     */
    private fun backForExit() {
        val activity = activity
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            activity!!.finish()
        }
    }

    /**
     * A null or empty map does nothing and sends no reply. The callback is stored under "type"
     * before dispatch so that the async paths (login, balance, activity results, errors) can find
     * it later.
     */
    private fun handlerData(parmsMap: Map<String, String>?, function: CallBackFunction?) {
        if (parmsMap != null && parmsMap.size > 0) {
            val type = parmsMap["type"]
            if (this.jsCallBackMap != null && type != null && function != null) {
                jsCallBackMap!![type] = function
            }
            Log.d("way", "handlerData: type = $type")
            // Same exit rule as the back key: a double press on HomeActivity, otherwise the host
            // activity finishes.
            if (type == API_BACK) {//返回
                if (activity is HomeActivity) {
                    backForExit()
                } else {
                    activity!!.finish()
                }

            } else if (type == API_CHARGE) {//充值
                // Without login, the login screen opens first. onActivityResult continues to the
                // charge screen for REQUEST_LOGIN_CHARGE, or answers 401 if login did not happen.
                if (!isLogin()) {// 未登录
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivityForResult(intent, REQUEST_LOGIN_CHARGE)
                } else {
                    val intent = Intent(context, GetFishBallActivity::class.java)
                    startActivityForResult(intent, REQUEST_CHARGE)
                }

            } else if (type == API_RECORD) {//查看记录
                // After login succeeds, onActivityResult opens the order list URL from config in a
                // new H5 activity; if it fails, the page gets a 401 error.
                if (!isLogin()) {// 未登录
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivityForResult(intent, REQUEST_LOGIN_RECORD)
                } else {
                    val intent = Intent(context, H5WebCommonActivity::class.java)
                    intent.putExtra("h5_url", TtjjConfigUtil.getValue(ConfigKey.GAME_ORDER_LIST_URL))
                    startActivityForResult(intent, REQUEST_RECORD)
                }

            } else if (type == API_LOGIN) {// 登录
                // The page is checked by its current URL, not the start url. A page that isOwnPage
                // rejects gets a 403 reply. Otherwise the token is fetched at once, or after the
                // login screen returns to onActivityResult.
                if (!TtjjUrlParseUtil.isOwnPage(wv_web_view.url)) {// 登录凭证只给本站页面
                    requestError(API_LOGIN, 403, "页面不可信")
                } else if (!isLogin()) {// 未登录
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivityForResult(intent, REQUEST_LOGIN)
                } else {//已有登录凭证，update 用户登录状态
                    startUnionLoginRequest()
                }

            } else if (type == API_OPENURL) {// 打开外链
                val openUrl = parmsMap["url"]
                val showTitle = parmsMap["showTitle"]
                val intent = Intent(context, H5WebCommonActivity::class.java)
                intent.putExtra("h5_url", openUrl)

                // The title is passed only when showTitle is exactly the string "1"; any other
                // value or a missing key opens the page without titleName.
                if (TextUtils.equals("1", showTitle)) {
                    val titleName = parmsMap["titleName"]
                    intent.putExtra(H5WebCommonActivity.KEY_TITLE, titleName)
                }


                startActivityForResult(intent, REQUEST_OPENURL)
            } else if (type == API_LCOATION) {// 获取经纬度
                // The reply sent through the stored getLocation callback is the clientInfo JSON
                // built by makeJsonParam.
                sendLocation()
            } else if (type == API_BALANCE) {//点数充值
                if (!isLogin()) {// 未登录
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivityForResult(intent, REQUEST_LOGIN_MONEY)
                } else {//已有登录凭证，update 用户登录状态
                    // The balance goes back through the stored getBalance callback when the
                    // request finishes. A login screen comes first if needed, and onActivityResult
                    // answers 401 when login does not happen.
                    startMoneyRequest()
                }


            } else if (type == API_INIT_IBEACON) {// 初始化蓝牙

            } else if (type == API_GET_USER_ID) {// 获取user id
                if (function != null) {
                    var userOpenID = PrefUtils.getUserOpenID(context)
                    val idObj = HashMap<String, String>()
                    // An empty or null open id is sent as "", so the reply is always
                    // {"userOpenId": "..."}.
                    idObj["userOpenId"] = if (TextUtils.isEmpty(userOpenID)) "" else userOpenID
                    val data = JsonUtil.getInstance().converData2String(idObj)
                    function.onCallBack(data)
                }
            } else if (type == API_FISH_DETAIL) {//查看记录
                if (!isLogin()) {// 未登录
                    val intent = Intent(context, LoginActivity::class.java)
                    startActivityForResult(intent, REQUEST_LOGIN_FISH_DETAIL)
                } else {
                    // Opened without a result code, so the page gets no callback on this path.
                    val intent = Intent(context, FishBallDetailActivity::class.java)
                    startActivity(intent)
                }
            } else if (type == API_LOGIN_STATUS) {//是否登录
                if (function != null) {
                    val statusObj = HashMap<String, String>()
                    // Login state is sent as the strings "1" or "0" together with the stored open
                    // id.
                    statusObj["loginStatus"] = if (isLogin()) "1" else "0"
                    statusObj["userOpenId"] = PrefUtils.getUserOpenID(context)
                    val data = JsonUtil.getInstance().converData2String(statusObj)
                    function.onCallBack(data)
                }
            } else if (type == API_LOGIN_REDIRECT) {
                //H5页面通知手机客户端直接关闭此页面，且客户端需销毁掉
                redirectFlag = true
                if (function != null) {
                    function.onCallBack("")
                }
            } else if (type == API_NATIVE_REDIRECT) {
                //按H5传入的链接进行原生跳转
                val redirectUrl = parmsMap["url"]
                val fragmentActivity = activity
                if (fragmentActivity != null) {
                    // The URL from the page goes to native routing; a detached fragment skips it,
                    // and the page gets no reply.
                    TtjjUrlParseUtil.parseUrl(fragmentActivity, redirectUrl, null)
                }
            }


        }
    }

    /**
     * Sends {"clientInfo": {...}}. If the wrapper could not be converted, the key is missing (see
     * makeJsonParam), so the page gets "{}".
     */
    private fun sendLocation() {
        val paramObj = makeJsonParam()
        if (paramObj != null) {
            LogUtils.iTag(TAG, "ibeancon : " + paramObj.toString())
            if (jsCallBackMap != null) {
                val function = jsCallBackMap!![API_LCOATION]
                function?.onCallBack(paramObj.toString())
            }
        }
    }

    /**
     * On code 0 the account data is parsed and sent as strings, for example fishBall 120 gives
     * {"balance":"120","prizeBalance":""}. A non-zero code sends nothing to the page from here. On
     * a network error the page gets the requestError format. ProtocolFinishUnifiedFunc or
     * ProtocolError runs in every case after the page handling.
     */
    private fun startMoneyRequest() {
        LotterHttpClient.getInstance(context).doGetAccountBalance(ZYReferConfig.getInstance().h5WebCommonFragment(),
                object : MapiNetworkServiceCallBack {
                    override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                        if (dataWarpper.code == 0) {
                            val accountInfoResponse = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserAccountInfoResponse::class.java)
                            if (jsCallBackMap != null && jsCallBackMap!![API_BALANCE] != null && accountInfoResponse != null) {
                                val idObj = HashMap<String, String>()
                                idObj["balance"] = "" + accountInfoResponse.fishBall
                                idObj["prizeBalance"] = ""//奖金余额
                                val data = JsonUtil.getInstance().converData2String(idObj)
                                val function = jsCallBackMap!![API_BALANCE]
                                function?.onCallBack(data)
                            }
                        }
                        UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
                    }

                    override fun onMapiServiceError(errorCode: Int, msg: Any) {
                        requestError(API_BALANCE, errorCode, msg)
                        UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
                    }
                })
    }

    /**
     * Has two modes. With isUnionLogin true (the default), the token, open id and client info go
     * to the stored login callback. With false, as in onViewCreated, requsetUrl gets userOpenId
     * and token appended, is stored as url and is loaded.
     */
    private fun startUnionLoginRequest(requsetUrl: String? = null, isUnionLogin: Boolean = true) {// 登录凭证

        MapiNetworkService.getInstance(context).startGetUserLoginToken(ZYReferConfig.getInstance().h5WebCommonFragment(),
                object : MapiNetworkServiceCallBack {
                    override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                        if (dataWarpper.code == 0) {
                            var loginTokenResponse = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserGetLoginTokenResponse::class.java)
                            if (isUnionLogin) {
                                val clientInfoWrapper = RequestClientInfoWrapper()

                                RequestClientInfoWrapper.fillInfo(context, clientInfoWrapper)
                                val reponseObj = HashMap<String, String>()


                                if (jsCallBackMap != null && jsCallBackMap!![API_LOGIN] != null && loginTokenResponse != null) {
                                    reponseObj["token"] = loginTokenResponse.token!!
                                    reponseObj["userOpenId"] = PrefUtils.getUserOpenID(context)!!
                                    val clientStr = JsonUtil.getInstance().converData2String(clientInfoWrapper)
                                    // clientInfo is a JSON string placed inside the outer object,
                                    // so the page receives it as a string that it parses a second
                                    // time.
                                    reponseObj["clientInfo"] = clientStr
                                    val data = JsonUtil.getInstance().converData2String(reponseObj)
                                    val function = jsCallBackMap!![API_LOGIN]
                                    function?.onCallBack(data)
                                }

                            } else {
                                if (requsetUrl != null) {
                                    url = if (requsetUrl.contains("?")) {
                                        requsetUrl + "&userOpenId=" + (PrefUtils.getUserOpenID(context)
                                                ?: "") + "&token=" + (loginTokenResponse.token ?: "")
                                    } else {
                                        requsetUrl + "?userOpenId=" + (PrefUtils.getUserOpenID(context)
                                                ?: "") + "&token=" + (loginTokenResponse.token ?: "")
                                    }
                                    // The null-aware call skips loading when the view is gone by
                                    // the time the response arrives.
                                    wv_web_view?.loadUrl(url)
                                }
                            }
                        }
                        UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
                    }

                    override fun onMapiServiceError(errorCode: Int, msg: Any) {
                        requestError(API_LOGIN, errorCode, msg)
                        UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
                    }
                })
    }

    /**
     * Sends, for example, {"API-Error-Code":"401","API-Error-Message":"..."} only when a callback
     * is stored under key. ApiResponseException contributes its errorMessage, other objects their
     * toString, and a null msg leaves the message key out.
     */
    private fun requestError(key: String, errorCode: Int, msg: Any?) {
        if (jsCallBackMap != null && jsCallBackMap!![key] != null) {
            val idObj = HashMap<String, String>()
            idObj["API-Error-Code"] = errorCode.toString()
            if (msg != null) {
                if (msg is ApiResponseException) {
                    val errorMsg = msg.errorMessage
                    idObj["API-Error-Message"] = errorMsg
                } else {
                    idObj["API-Error-Message"] = msg.toString()
                }
            }
            val data = JsonUtil.getInstance().converData2String(idObj)
            val function = jsCallBackMap!![key]
            function?.onCallBack(data)
        }
    }

    /**
     * resultCode is not checked; whether login succeeded is judged by isLogin() after the login
     * screen closes. Each login request code resumes the action the page asked for, or sends that
     * action's callback a 401 "login cancelled" error.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_LOGIN) {
            if (isLogin()) {// login success
                startUnionLoginRequest()
            } else {
                requestError(API_LOGIN, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_LOGIN_MONEY) {
            if (isLogin()) {// login success
                startMoneyRequest()
            } else {
                requestError(API_BALANCE, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_LOGIN_CHARGE) {
            if (isLogin()) {// login success
                val intent = Intent(context, GetFishBallActivity::class.java)
                startActivityForResult(intent, REQUEST_CHARGE)
            } else {
                requestError(API_CHARGE, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_CHARGE) {
            //h5中不关心
        } else if (requestCode == REQUEST_LOGIN_RECORD) {// record
            if (isLogin()) {// login success

                val intent = Intent(context, H5WebCommonActivity::class.java)
                intent.putExtra("h5_url", TtjjConfigUtil.getValue(ConfigKey.GAME_ORDER_LIST_URL))
                startActivityForResult(intent, REQUEST_RECORD)
            } else {
                requestError(API_RECORD, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_BLUETOOTH_ENABLE) {
        } else if (requestCode == REQUEST_GPS_ENABLE) {
        } else if (requestCode == REQUEST_LOGIN_FISH_DETAIL) {// 查看非渔球记录
            if (isLogin()) {// login success
                val intent = Intent(context, FishBallDetailActivity::class.java)
                startActivity(intent)
            } else {
                requestError(API_FISH_DETAIL, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_OPENURL) {// 打开外链
        }
    }

    /**
     * Reloads url, which after a logged-in own-page load is the version with userOpenId and token
     * appended.
     */
    private fun refreshPage() {
        if (wv_web_view != null) {
            wv_web_view.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment is still resumed with its activity, so the page is told it resumed
        // only when the fragment is visible.
        if (!isHidden) {
            jsbOnResumeAndPause(0)
        }
        if (isLoadError) {
            refreshPage()
        }
    }

    override fun onPause() {
        super.onPause()
        // Sent whether the fragment is hidden or not.
        jsbOnResumeAndPause(1)
    }

    /**
     * 0 sends onPageResume and any other value sends onPagePause, each with the fixed payload
     * "data123"; replies are ignored. Returns early when the view is not available, for example
     * before view creation or after onDestroyView.
     */
    private fun jsbOnResumeAndPause(type: Int) {
        if (wv_web_view == null) {
            Log.d("way", "webView is null, type: $type")
            return
        }
        if (type == 0) {
            Log.d("way", "jsb: onPageResume")
            wv_web_view.callHandler("onPageResume", "data123") { data -> }
        } else {
            Log.d("way", "jsb: onPagePause")
            wv_web_view.callHandler("onPagePause", "data123") { data -> }
        }
    }


    //接受重新加载消息，重新加载web页面
    @Subscribe
    fun onReloadEvent(event: WebReloadEvent) {
        // Reloads url only for flag 1 with a non-empty url. Under EventBus's default thread mode
        // this runs on the posting thread, so loadUrl assumes the event is posted from the main
        // thread.
        if (wv_web_view != null) {
            if (event.getFlag() == 1 && !TextUtils.isEmpty(url)) {
                wv_web_view.loadUrl(url)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (wv_web_view != null) {
            // WebView timers are shared by all WebViews in the process, so they are resumed before
            // destroy and other web views are not left paused.
            wv_web_view.stopLoading()
            wv_web_view.resumeTimers()
            wv_web_view.destroy()
        }

        // Undoes the registration done in onCreate; the guard skips unregistering a subscriber
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * org.json's put removes the key when the value is null, so a failed wrapper conversion gives
     * an empty object rather than a null "clientInfo".
     */
    private fun makeJsonParam(): JSONObject? {
        val jsonObject = JSONObject()
        try {

            jsonObject.put("clientInfo", getFilledClientInfoWrapper(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject
    }

    /**
     * Fills a RequestClientInfoWrapper, turns it into a string with JsonUtil and parses that back
     * into a JSONObject. Returns null when the parse throws JSONException.
     */
    protected fun getFilledClientInfoWrapper(context: Context?): JSONObject? {
        var result: JSONObject? = null
        try {
            val clientInfoWrapper = RequestClientInfoWrapper()

            RequestClientInfoWrapper.fillInfo(context, clientInfoWrapper)
            result = JSONObject(JsonUtil.getInstance().converData2String(clientInfoWrapper))
        } catch (e: JSONException) {
            result = null
            e.printStackTrace()
        }

        return result
    }


    companion object {

        // the fragment initialization parameters
        private val ARG_PARAM1 = "url"
        private val ARG_PARAM2 = "srcType"


        /**
         * Distinct request codes, so onActivityResult can tell which flow returned. The
         * REQUEST_LOGIN_* codes resume the action that needed login.
         */
        private val REQUEST_LOGIN = 1000
        private val REQUEST_LOGIN_MONEY = 1001//点数充值公共部分
        private val REQUEST_LOGIN_CHARGE = 1002//充值
        private val REQUEST_LOGIN_RECORD = 1003//查看记录
        private val REQUEST_CHARGE = 1004
        private val REQUEST_RECORD = 1005
        private val REQUEST_BLUETOOTH_ENABLE = 1006
        private val REQUEST_GPS_ENABLE = 1007
        private val REQUEST_LOGIN_FISH_DETAIL = 1008//查看钱包明细
        private val REQUEST_OPENURL = 1009

        /**
         * Values of the "type" field sent from the page; they match the names listed in apilist.
         */
        private val API_BACK = "back"
        private val API_CHARGE = "charge"
        private val API_RECORD = "record"
        private val API_LOGIN = "login"
        private val API_OPENURL = "openurl"
        private val API_LCOATION = "getLocation"
        private val API_BALANCE = "getBalance"
        private val API_INIT_IBEACON = "initIBeacon"
        private val API_GET_USER_ID = "getUserOpenId"
        private val API_FISH_DETAIL = "fishballParticulars"
        private val API_LOGIN_STATUS = "loginStatus"
        private val API_LOGIN_REDIRECT = "redirect"
        private val API_NATIVE_REDIRECT = "nativeRedirect"


        @JvmOverloads
        fun newInstance(param: String, srcType: String = "0"): H5WebCommonFragment {
            var fragment = H5WebCommonFragment()
            var args = Bundle()
            args.putString(ARG_PARAM1, param)

            args.putString(ARG_PARAM2, srcType)
            fragment.arguments = args
            return fragment
        }
    }
}
