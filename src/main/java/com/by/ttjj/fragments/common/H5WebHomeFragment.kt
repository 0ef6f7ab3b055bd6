/*
 * Hosts a JS-bridge web view as a home page and loads its URL either as given or, when the user is
 * logged in, with userOpenId and token appended after a login-token request. Pages reach native
 * code through two bridge handlers. "verifyLBGamePage" returns the supported API list and marks
 * the page as bridge-aware. "openScheme" unpacks a json_params query parameter into a map that
 * handlerData dispatches by its "type". Each callback is kept in jsCallBackMap under that type so
 * later network replies and activity results answer the right JS call, while visibility,
 * hide/show, resume and pause reach the page as onPageResume/onPagePause.
 */
package com.by.ttjj.fragments.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.FragmentActivity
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
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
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

/**
 * Create it through newInstance so that onCreate finds the url and srcType arguments.
 */
class H5WebHomeFragment : BaseFragment() {
    /**
     * The start page: it is loaded on first show and on reload events, and back handling uses it
     * to tell whether the web view is at home.
     */
    private var url: String? = null
    private var srcType: String? = null

    private var isLoadError: Boolean = false
    /**
     * Set when the page sends "redirect". Nothing in this class clears it, so from then on back
     * closes the host activity.
     */
    private var redirectFlag: Boolean = false
    /**
     * Set once the page calls verifyLBGamePage. From then on, back presses go to the page's
     * onSystemBack instead of web history.
     */
    private var communicationFlag: Boolean = false
    /**
     * Mirrors onHiddenChanged so that onResume and onPause skip a hidden page.
     */
    var mIsHidden: Boolean = false
    /**
     * Keyed by API type, so a newer call of the same type replaces the older callback and only the
     * latest call gets an answer.
     */
    private var jsCallBackMap: MutableMap<String, CallBackFunction>? = null
    //返回退出应用时间记录
    private var exitTime: Long = 0

    //用户openid记录
    private var mLastUserOpenId: String? = null

    //h5页面必须支持的功能
    private val apilist = "back,charge,record,login,initIBeacon,openurl,getLocation,getBalance,getUserOpenId,fishballParticulars,loginStatus,redirect,nativeRedirect"

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only url is saved, so after recreation communicationFlag and redirectFlag start as false
        // again.
        outState.putString(ARG_PARAM1, url)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs after onViewCreated, so a restored url replaces the argument value. The
            // null check keeps the map onViewCreated already built.
            url = savedInstanceState.getString(ARG_PARAM1)
            if (jsCallBackMap == null) {
                jsCallBackMap = HashMap<String, CallBackFunction>()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            url = arguments!!.getString(ARG_PARAM1)
            srcType = arguments!!.getString(ARG_PARAM2)
        }

        mLastUserOpenId = PrefUtils.getUserOpenID(context)

        // Paired with the unregister in onDestroyView. The isRegistered check avoids EventBus's
        // duplicate-registration error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_h5_common, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // 0 means resume and 1 means pause. Before the view exists, jsbOnResumeAndPause only logs.
        jsbOnResumeAndPause(if (isVisibleToUser) 0 else 1)
        // The pager may show a page before its view exists; onViewCreated loads it then.
        if (isVisibleToUser && view != null) {
            // A logged-in user's page is not loaded directly: a token is fetched first and the
            // page is loaded with credentials appended. The page reloads every time it becomes
            // visible.
            if (isLogin()) {
                startUnionLoginRequest(url, false)
            } else {
                wv_web_view.loadUrl(url)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsHidden = hidden
        // Hidden sends pause (1) and shown sends resume (0).
        jsbOnResumeAndPause(if (hidden) 1 else 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh map per view means callbacks from a previous view's page are dropped.
        jsCallBackMap = HashMap<String, CallBackFunction>()
        initWebView()
        // Covers a hint set to true before the view existed, when setUserVisibleHint could not
        // load the page.
        if (userVisibleHint) setUserVisibleHint(true)
    }

    private fun initWebView() {
        // DefaultHandler answers JS messages sent without a registered handler name.
        wv_web_view.setDefaultHandler(DefaultHandler())
        BaseUtils.getWebSetting(wv_web_view, context)
        wv_web_view.webChromeClient = object : WebChromeClient() {
            // All three overloads funnel into this one-argument version, which does nothing, so
            // file inputs open no picker.
            fun openFileChooser(uploadMsg: ValueCallback<Uri>) {}

            fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
                openFileChooser(uploadMsg)
            }

            override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
                openFileChooser(uploadMsg)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Empty titles are ignored, and only an H5WebCommonActivity host gets title
                // updates.
                if (!TextUtils.isEmpty(title)) {
                    if (activity is H5WebCommonActivity) {
                        (activity as H5WebCommonActivity).initWebTitle(title)
                    }
                }

            }

        }
        wv_web_view.webViewClient = object : BridgeWebViewClient(wv_web_view) {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // ACTION_DIAL opens the dialer with the number filled in. Returning true stops the
                // web view from loading the tel: URL.
                return if (url.startsWith("tel:")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_DIAL
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    true
                } else if (TtjjUrlParseUtil.isContainUrl(url)) {
                    TtjjUrlParseUtil.parseUrl(activity!!, url, null)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.i("way", "on webView error")
                isLoadError = true
            }
        }
        wv_web_view.registerHandler("verifyLBGamePage", BridgeHandler { data, function ->
            Log.d("way", "verifyLBGamePage is called")
            // The reply is the fixed apilist, and each of its names matches an API_ constant that
            // handlerData dispatches.
            function.onCallBack(apilist)
            communicationFlag = true
            LogUtils.iTag(TAG, "apil$data")
        })
        wv_web_view.registerHandler("openScheme"
        ) { data, function ->
            Log.i(TAG, data)
            try {
                // Expects a JSON object whose "url" carries a json_params query parameter holding
                // a JSON object of strings, e.g. json_params={"type":"getBalance"} gives parmsMap
                // {type=getBalance}. A missing url or any parse failure throws, is only printed,
                // and the page gets no reply.
                val map: Map<String, Any> = JsonUtil.getInstance().convertString2Bean(data, Map::class.java) as Map<String, Any>
                val o = map["url"]
                val json_params = (Uri.parse(o as String)).getQueryParameter("json_params")
                val parmsMap = JsonUtil.getInstance().convertString2Bean(json_params, HashMap::class.java) as Map<String, String>
                handlerData(parmsMap, function)
                Log.i(TAG,
                        "handler = submitFromWeb, data from web = $data&&&&&&& json_params = $json_params")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        initOnSystemBackListener()
    }

    private fun initOnSystemBackListener() {
        if (wv_web_view != null) {
            wv_web_view.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Before the page has made bridge contact, back walks native web history.
                        if (!communicationFlag) {
                            if (wv_web_view != null && wv_web_view.canGoBack()) {
                                val uri = wv_web_view.url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                if (uri.isNotEmpty()) {
                                    if (url!!.contains(wv_web_view.url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])) {
                                        return@setOnKeyListener false
                                    }
                                }

                                wv_web_view.goBack()
                                return@setOnKeyListener true
                            } else {
                                // With no history left, the host activity closes.
                                activity!!.finish()
                                return@setOnKeyListener true
                            }

                        } else {

                            // On HomeActivity, when the current page is the start page, back needs
                            // a double press to exit.
                            if (activity is HomeActivity) {

                                if (wv_web_view != null) {
                                    val uri = wv_web_view.url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                                    if (uri.isNotEmpty()) {
                                        if (url!!.contains(wv_web_view.url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])) {
                                            backForExit()
                                            return@setOnKeyListener true
                                        }
                                    }
                                }
                            }
                            // After "redirect", back closes the host. Otherwise the page decides
                            // through onSystemBack and the key is consumed.
                            if (redirectFlag) {
                                activity!!.finish()
                                return@setOnKeyListener true
                            } else {
                                startCallSystemBack()
                                return@setOnKeyListener true
                            }
                        }
                    }
                }
                // Key-up events and other keys are not consumed.
                false
            }
        }
    }

    private fun startCallSystemBack() {
        // The reply is ignored, because the page handles back itself.
        wv_web_view.callHandler("onSystemBack", "onSystemBack"
        ) { }
    }

    private fun backForExit() {
        val activity: FragmentActivity? = this.activity
        // For example, a press at t=10000 shows the toast and records the time. A press at 11500
        // (1500 ms later) finishes the activity, while one at 12500 (2500 ms later) toasts again.
        // Since exitTime starts at 0, the first press always toasts.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            activity!!.finish()
        }
    }

    private fun handlerData(parmsMap: Map<String, String>?, function: CallBackFunction?) {
        // A null or empty map stores no callback and sends no reply.
        if (parmsMap == null || parmsMap.isEmpty()) {
            return
        }
        val type = parmsMap["type"]
        // The callback is stored before dispatch so asynchronous branches and requestError can
        // find it later by type.
        if (jsCallBackMap != null && type != null && function != null) {
            jsCallBackMap!![type] = function
        }
        Log.d("way", "handlerData: type = $type")
        if (type == API_BACK) {

            if (activity is HomeActivity) {
                backForExit()
            } else {
                // "back" never sends a reply to the page.
                activity!!.finish()
            }

        } else if (type == API_CHARGE) {
            // If login is needed, REQUEST_LOGIN_CHARGE makes onActivityResult continue to
            // GetFishBallActivity, or report 401 if login was cancelled.
            if (!isLogin()) {
                var intent = Intent(
                        context,
                        LoginActivity::class.java)
                startActivityForResult(intent,
                        REQUEST_LOGIN_CHARGE)
            } else {
                var intent = Intent(context, GetFishBallActivity::class.java)
                startActivityForResult(intent,
                        REQUEST_CHARGE)
            }
        } else if (type == API_RECORD) {
            if (!isLogin()) {
                var intent = Intent(
                        context,
                        LoginActivity::class.java)
                startActivityForResult(intent,
                        REQUEST_LOGIN_RECORD)
            } else {
                val intent = Intent(context, H5WebCommonActivity::class.java)
                intent.putExtra("h5_url", TtjjConfigUtil.getValue(ConfigKey.GAME_ORDER_LIST_URL))
                startActivityForResult(intent,
                        REQUEST_RECORD)
            }
        } else if (type == API_LOGIN) {

            // The login token is handed out only when the current page passes isOwnPage. Otherwise
            // the stored login callback gets 403 at once.
            if (!TtjjUrlParseUtil.isOwnPage(wv_web_view.url)) {// 登录凭证只给本站页面
                requestError(API_LOGIN, 403, "页面不可信")
            } else if (!isLogin()) {

                val intent = Intent(
                        context,
                        LoginActivity::class.java)
                startActivityForResult(intent,
                        REQUEST_LOGIN)
            } else {
                // The default isUnionLogin=true sends token, userOpenId and clientInfo to the
                // stored login callback.
                startUnionLoginRequest()
            }

        } else if (type == API_OPENURL) {
            val openUrl = parmsMap["url"]
            val showTitle = parmsMap["showTitle"]
            val intent = Intent(context, H5WebCommonActivity::class.java)
            intent.putExtra("h5_url", openUrl)
            // titleName is passed only when showTitle is exactly "1".
            if (TextUtils.equals("1", showTitle)) {
                val titleName = parmsMap["titleName"]
                intent.putExtra(H5WebCommonActivity.KEY_TITLE, titleName)
            }
            startActivityForResult(intent,
                    REQUEST_OPENURL)
        } else if (type == API_LCOATION) {
            // The reply is the makeJsonParam object, with client info under "clientInfo".
            sendLocation()
        } else if (type == API_BALANCE) {
            if (!isLogin()) {
                var intent = Intent(
                        context,
                        LoginActivity::class.java)
                startActivityForResult(intent,
                        REQUEST_LOGIN_MONEY)

            } else {
                // The balance arrives asynchronously through the stored getBalance callback.
                startMoneyRequest()
            }
        } else if (type == API_INIT_IBEACON) {
        } else if (type == API_GET_USER_ID) {
            // Replies {"userOpenId": id}, with "" when no id is stored.
            if (function != null) {
                var userOpenId = PrefUtils.getUserOpenID(context)
                val map = HashMap<String, String>()
                if (TextUtils.isEmpty(userOpenId)) {
                    userOpenId = ""
                }
                map.put("userOpenId", userOpenId)
                val str = JsonUtil.getInstance().converData2String(map)
                function.onCallBack(str)
            }
        } else if (type == API_FISH_DETAIL) {
            if (!isLogin()) {
                val intent = Intent(
                        context,
                        LoginActivity::class.java)
                startActivityForResult(intent,
                        REQUEST_LOGIN_FISH_DETAIL)
            } else {
                var intent = Intent(
                        context, FishBallDetailActivity::class.java)
                startActivity(intent)
            }
        } else if (type == API_LOGIN_STATUS) {
            if (function != null) {
                var userOpenId = PrefUtils.getUserOpenID(context)
                val map = HashMap<String, String>()
                // Replies with loginStatus "1" or "0" plus userOpenId ("" when none is stored).
                map.put("loginStatus", (if (isLogin()) "1" else "0"))
                if (TextUtils.isEmpty(userOpenId)) {
                    userOpenId = ""
                }
                map.put("userOpenId", userOpenId)
                val str = JsonUtil.getInstance().converData2String(map)
                function.onCallBack(str)
            }
        } else if (type == API_LOGIN_REDIRECT) {
            redirectFlag = true
            // An empty-string reply acknowledges the call. The flag changes back handling from
            // then on.
            function?.onCallBack("")
        } else if (type == API_NATIVE_REDIRECT) {
            val redirectUrl = parmsMap["url"]
            // The URL is handed to the parser only while attached to an activity, and no reply is
            // sent.
            activity?.let {
                TtjjUrlParseUtil.parseUrl(it, redirectUrl, null)
            }
        }
    }

    private fun sendLocation() {
        val paramObj = makeJsonParam()
        if (paramObj != null) {
            LogUtils.iTag(TAG, "ibeancon : " + paramObj.toString())
            if (jsCallBackMap != null) {
                // Answers the callback handlerData stored under getLocation. If none is stored,
                // nothing is sent.
                val function = jsCallBackMap!![API_LCOATION]
                if (function != null) {
                    function.onCallBack(paramObj.toString())
                }
            }
        }
    }

    private fun startMoneyRequest() {
        LotterHttpClient.getInstance(context).doGetAccountBalance(
                ZYReferConfig
                        .getInstance().h5WebCommonFragment(),
                object : MapiNetworkServiceCallBack {

                    override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                        // Code 0 means success. balance comes from fishBall, and prizeBalance is
                        // always "". ProtocolFinishUnifiedFunc runs for every finished response,
                        // whatever its code.
                        if (dataWarpper.code == 0) {
                            val obj = JsonUtil.getInstance().convertString2Bean(dataWarpper.data,
                                    UserAccountInfoResponse::class.java)
                            if (jsCallBackMap != null && jsCallBackMap!![API_BALANCE] != null && obj != null) {
                                val map = HashMap<String, String>()
                                map.put("balance",
                                        obj.fishBall.toString())
                                map.put("prizeBalance", "")
                                val str = JsonUtil.getInstance().converData2String(
                                        map)
                                val function = jsCallBackMap!![API_BALANCE]
                                if (function != null) {
                                    function.onCallBack(str)
                                }
                            }
                        }// 处理返回码错误

                        UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
                    }

                    override fun onMapiServiceError(errorCode: Int, msg: Any) {
                        // The page hears about the failure under getBalance before the shared
                        // error handling runs.
                        requestError(API_BALANCE, errorCode, msg)
                        UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)

                    }

                })

    }

    /**
     * Two modes: with isUnionLogin true the token goes to the stored login callback, and with
     * false and a non-null requsetUrl the page is reloaded with credentials appended.
     */
    private fun startUnionLoginRequest(requsetUrl: String? = null, isUnionLogin: Boolean = true) {
        MapiNetworkService.getInstance(context)
                .startGetUserLoginToken(
                        ZYReferConfig.getInstance().h5WebCommonFragment(),
                        object : MapiNetworkServiceCallBack {

                            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                                if (dataWarpper.code == 0) {
                                    val obj = JsonUtil.getInstance()
                                            .convertString2Bean(dataWarpper.data, UserGetLoginTokenResponse::class.java)

                                    if (isUnionLogin) {
                                        val clientInfoWrapper = RequestClientInfoWrapper()
                                        RequestClientInfoWrapper.fillInfo(context,
                                                clientInfoWrapper)
                                        if (jsCallBackMap != null && jsCallBackMap!![API_LOGIN] != null && obj != null) {
                                            val map = HashMap<String, String>()
                                            map.put("token", obj.token)
                                            map.put("userOpenId", PrefUtils.getUserOpenID(context))
                                            map.put("clientInfo",
                                                    JsonUtil.getInstance().converData2String(
                                                            clientInfoWrapper))
                                            val str = JsonUtil.getInstance().converData2String(map)
                                            val function = jsCallBackMap!![API_LOGIN]
                                            if (function != null) {
                                                function.onCallBack(str)
                                            }
                                        }
                                    } else if (requsetUrl != null) {

                                        var s: String?

                                        if (requsetUrl.contains("?")) {
                                            s = requsetUrl + "&userOpenId=" + (PrefUtils.getUserOpenID(context) ?: "") + "&token=" + (obj.token ?: "")
                                        } else {
                                            s = requsetUrl + "?userOpenId=" + (PrefUtils.getUserOpenID(context) ?: "") + "&token=" + (obj.token ?: "")
                                        }

                                        // If the view was destroyed before the reply, the ?. skips
                                        // loading.
                                        wv_web_view?.loadUrl(s)
                                    }
                                }

                                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity,
                                        dataWarpper)
                            }

                            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                                // Failures are reported under the login key in both modes. With no
                                // login callback stored, the page gets nothing.
                                requestError(API_LOGIN, errorCode, msg)
                                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)

                            }

                        })
    }

    private fun requestError(key: String, errorCode: Int, msg: Any?) {
        // The reply looks like {"API-Error-Code":"401","API-Error-Message":"..."}. The message is
        // left out when msg is null, and an ApiResponseException contributes its errorMessage
        // instead of toString.
        if (jsCallBackMap != null && jsCallBackMap!![key] != null) {
            val map = HashMap<String, String>()
            map.put("API-Error-Code", errorCode.toString())
            if (msg != null) {
                if (msg is ApiResponseException) {
                    map.put("API-Error-Message", msg.errorMessage)
                } else {
                    map.put("API-Error-Message", msg.toString())
                }
            }
            val str = JsonUtil.getInstance().converData2String(map)
            val function = jsCallBackMap!![key]
            if (function != null) {
                function.onCallBack(str)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each login request code resumes the action the page asked for if the user is now logged
        // in. Otherwise the waiting callback of that type gets 401. REQUEST_CHARGE,
        // REQUEST_BLUETOOTH_ENABLE, REQUEST_GPS_ENABLE and REQUEST_OPENURL do nothing.
        if (requestCode == REQUEST_LOGIN) {
            if (isLogin()) {
                startUnionLoginRequest()
            } else {
                requestError(API_LOGIN, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_LOGIN_MONEY) {
            if (isLogin()) {
                startMoneyRequest()
            } else {
                requestError(API_BALANCE, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_LOGIN_CHARGE) {
            if (isLogin()) {
                val intent = Intent(context, GetFishBallActivity::class.java)
                startActivityForResult(intent,
                        REQUEST_CHARGE)
            } else {
                requestError(API_CHARGE, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_CHARGE) {
        } else if (requestCode == REQUEST_LOGIN_RECORD) {
            if (isLogin()) {
                val intent = Intent(context, H5WebCommonActivity::class.java)
                intent.putExtra("h5_url", TtjjConfigUtil.getValue(ConfigKey.GAME_ORDER_LIST_URL))
                startActivityForResult(intent,
                        REQUEST_RECORD)
            } else {
                requestError(API_RECORD, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_BLUETOOTH_ENABLE) {
        } else if (requestCode == REQUEST_GPS_ENABLE) {

        } else if (requestCode == REQUEST_LOGIN_FISH_DETAIL) {
            if (isLogin()) {
                var intent = Intent(
                        context, FishBallDetailActivity::class.java)
                startActivity(intent)
            } else {
                requestError(API_FISH_DETAIL, 401, "登录取消")
            }
        } else if (requestCode == REQUEST_OPENURL) {
        }
    }

    private fun refreshPage() {
        if (wv_web_view != null) {
            wv_web_view.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a visible, non-hidden page gets the event, so an off-screen pager page is not told
        // to resume.
        if (userVisibleHint && !mIsHidden) {
            jsbOnResumeAndPause(0)
        }
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint && !mIsHidden) {
            jsbOnResumeAndPause(1)
        }
    }

    private fun jsbOnResumeAndPause(type: Int) {
        val webView = wv_web_view
        // The null check covers calls made before the view is created or after it is destroyed,
        // when the synthetic view lookup yields null.
        if (webView == null) {
            Log.d("way", "webView is null, type: $type")
        } else {
            // Any value other than 0 means pause. The payload is a fixed string and the reply is
            // ignored.
            if (type == 0) {
                Log.d("way", "jsb: onPageResume")
                webView.callHandler("onPageResume", "data123"
                ) { }
            } else {
                Log.d("way", "jsb: onPagePause")
                webView.callHandler("onPagePause", "data123"
                ) { }
            }
        }
    }

    @Subscribe
    fun onReloadEvent(event: WebReloadEvent) {
        // Reloads only for flag 1 and a non-empty url. The plain url is loaded without a token,
        // even when logged in.
        if (wv_web_view != null && event.flag == 1) {
            if (!TextUtils.isEmpty(url)) {
                wv_web_view.loadUrl(url)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (wv_web_view != null) {
            wv_web_view.stopLoading()
            // WebView timers are process-wide, so this affects every WebView in the app.
            wv_web_view.resumeTimers()
            wv_web_view.destroy()
        }
        // Paired with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun makeJsonParam(): JSONObject {
        var paramObj = JSONObject()
        try {

            // If getFilledClientInfoWrapper returns null, org.json's put removes the key, so the
            // reply has no clientInfo.
            paramObj.put("clientInfo", getFilledClientInfoWrapper(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return paramObj
    }

    /**
     * 创建客户端请求的头部json对象
     */
    protected fun getFilledClientInfoWrapper(context: Context?): JSONObject? {
        var only: JSONObject? = null
        try {
            val clientInfoWrapper = RequestClientInfoWrapper()
            RequestClientInfoWrapper.fillInfo(context, clientInfoWrapper)
            // The client info is serialised by JsonUtil and re-parsed into a JSONObject. A parse
            // failure leaves null.
            only = JSONObject(JsonUtil.getInstance().converData2String(clientInfoWrapper))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return only
    }

    companion object {
        private const val ARG_PARAM1 = "url"
        private const val ARG_PARAM2 = "srcType"

        /**
         * Request codes tell onActivityResult which pending page action to resume or fail.
         */
        private const val REQUEST_LOGIN = 1000
        private const val REQUEST_LOGIN_MONEY = 1001
        private const val REQUEST_LOGIN_CHARGE = 1002
        private const val REQUEST_LOGIN_RECORD = 1003
        private const val REQUEST_CHARGE = 1004
        private const val REQUEST_RECORD = 1005
        private const val REQUEST_BLUETOOTH_ENABLE = 1006
        private const val REQUEST_GPS_ENABLE = 1007
        private const val REQUEST_LOGIN_FISH_DETAIL = 1008
        private const val REQUEST_OPENURL = 1009

        /**
         * These strings are the "type" values pages send through openScheme, and the keys of
         * jsCallBackMap.
         */
        private const val API_BACK = "back"
        private const val API_CHARGE = "charge"
        private const val API_RECORD = "record"
        private const val API_LOGIN = "login"
        private const val API_OPENURL = "openurl"
        private const val API_LCOATION = "getLocation"
        private const val API_BALANCE = "getBalance"
        private const val API_INIT_IBEACON = "initIBeacon"
        private const val API_GET_USER_ID = "getUserOpenId"
        private const val API_FISH_DETAIL = "fishballParticulars"
        private const val API_LOGIN_STATUS = "loginStatus"
        private const val API_LOGIN_REDIRECT = "redirect"
        private const val API_NATIVE_REDIRECT = "nativeRedirect"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @param param h5地址
         * @param srcType 来源类型
         * @return A new instance of fragment H5WebHomeFragment.
         */
        @JvmOverloads
        fun newInstance(param: String, srcType: String = "0"): H5WebHomeFragment {
            // srcType defaults to "0", and @JvmOverloads also gives Java callers a one-argument
            // overload.
            val fragment = H5WebHomeFragment()
            val args = Bundle()
            args.putString(H5WebHomeFragment.ARG_PARAM1, param)
            args.putString(H5WebHomeFragment.ARG_PARAM2, srcType)
            fragment.arguments = args
            return fragment
        }
    }

}
