/*
 * Turns in-app links into navigation. parseUrl splits a URI into a path, always given a leading
 * "/", and a HashMap of query parameters. If the path needs a login and the user is logged out, it
 * opens LoginActivity and passes the whole link in a UniformUrlInfo. Otherwise it matches the path
 * against the route constants and starts an activity, switches a HomeActivity tab, posts an
 * EventBus event, closes a web page or starts a share. The helpers read their inputs from that map
 * by key (unionMatchId, articleId, url, shareInfo). gotoH5Activity and openUrl are also public
 * entry points that callers use without parseUrl.
 */
package com.by.ttjj.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.activitys.AboutUsActivity
import com.by.ttjj.activitys.BaseActivity
import com.by.ttjj.activitys.BaseLoginRegisterActivity
import com.by.ttjj.activitys.FeedbackActivity
import com.by.ttjj.activitys.FishBallDetailActivity
import com.by.ttjj.activitys.GetFishBallActivity
import com.by.ttjj.activitys.H5WebCommonActivity
import com.by.ttjj.activitys.HomeActivity
import com.by.ttjj.activitys.LoginActivity
import com.by.ttjj.activitys.LoginByVerificationCodeActivity
import com.by.ttjj.activitys.RegisterActivity
import com.by.ttjj.activitys.WebActivity
import com.by.ttjj.activitys.ZYBritishTraderDetailsActivity
import com.by.ttjj.activitys.coupon.CouponActivity
import com.by.ttjj.activitys.user.AccountInfoActivity
import com.by.ttjj.activitys.user.ChangePasswordActivity
import com.by.ttjj.activitys.user.MyFocusActivity
import com.by.ttjj.beans.UniformUrlInfo
import com.by.ttjj.beans.URL_ALL
import com.by.ttjj.beans.USER_LOGIN_LIST
import com.by.ttjj.beans.HOME
import com.by.ttjj.beans.HOME_INDEX
import com.by.ttjj.beans.CMS_NEWS_FB_LIST
import com.by.ttjj.beans.CMS_NEWS_BK_LIST
import com.by.ttjj.beans.CMS_FOCUS_LIST
import com.by.ttjj.beans.CMS_DAILY_LIST
import com.by.ttjj.beans.CMS_FOCUS_DETAIL
import com.by.ttjj.beans.CMS_DAILY_DETAIL
import com.by.ttjj.beans.FB_MATCH_LIST_RESULT
import com.by.ttjj.beans.FB_MATCH_LIST_TODAY
import com.by.ttjj.beans.FB_MATCH_LIST_PROCESS
import com.by.ttjj.beans.FB_MATCH_LIST_FOLLOW
import com.by.ttjj.beans.BK_MATCH_LIST_RESULT
import com.by.ttjj.beans.BK_MATCH_LIST_TODAY
import com.by.ttjj.beans.BK_MATCH_LIST_PROCESS
import com.by.ttjj.beans.BK_MATCH_LIST_FOLLOW
import com.by.ttjj.beans.USER
import com.by.ttjj.beans.USER_INDEX
import com.by.ttjj.beans.REGISTER
import com.by.ttjj.beans.LOGIN
import com.by.ttjj.beans.FINDPWD
import com.by.ttjj.beans.RECHARGE_GAME
import com.by.ttjj.beans.ORDERLIST_GAME
import com.by.ttjj.beans.USER_FOLLOW_FB
import com.by.ttjj.beans.USER_FOLLOW_BK
import com.by.ttjj.beans.COUPONS
import com.by.ttjj.beans.ACCOUNT_GAME
import com.by.ttjj.beans.USER_INFO
import com.by.ttjj.beans.MODIFYPWD
import com.by.ttjj.beans.LUCKY_DRAW
import com.by.ttjj.beans.FEEDBACK
import com.by.ttjj.beans.ABOUT_US
import com.by.ttjj.beans.ABOUT_8WIN
import com.by.ttjj.beans.DATACENTER_FB_ODDSEURO
import com.by.ttjj.beans.DATACENTER_FB_HANDICAP
import com.by.ttjj.beans.DATACENTER_FB_NEWS
import com.by.ttjj.beans.DATACENTER_FB_TIPS
import com.by.ttjj.beans.DATACENTER_FB_LEAGUETABLE
import com.by.ttjj.beans.DATACENTER_FB_BIG_SMALL
import com.by.ttjj.beans.DATACENTER_FB_LIVE
import com.by.ttjj.beans.DATACENTER_BK_RECORD
import com.by.ttjj.beans.DATACENTER_BK_NEWS
import com.by.ttjj.beans.DATACENTER_BK_POINTS
import com.by.ttjj.beans.DATACENTER_BK_SF
import com.by.ttjj.beans.DATACENTER_BK_RF
import com.by.ttjj.beans.DATACENTER_BK_DX
import com.by.ttjj.beans.DATACENTER_FB_AUTO
import com.by.ttjj.beans.DATACENTER_BK_AUTO
import com.by.ttjj.beans.EXECUTE_OPENURL
import com.by.ttjj.beans.WEBVIEW_RELOAD
import com.by.ttjj.beans.WEBVIEW_CLOSE
import com.by.ttjj.beans.EXECUTE_SHARE
import com.by.ttjj.eventbus.HomeTabChangeEvent
import com.zenvavex.httpclient.config.Constant
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.httpresponse.ShareInfoResponse
import com.zenvavex.httpclient.utils.JsonUtil
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.eventbus.message.WebReloadEvent
import com.belromex.commons.shareutil.ShareUtil
import com.zy.fbcenter.activitys.FbDataCenterActivity
import com.zy.zybkdatacenter.activity.BkDataCenterActivity

import org.greenrobot.eventbus.EventBus

class TtjjUrlParseUtil {
    /**
     * Every member lives in the companion object, so callers use these as static functions and no
     * instance is ever needed.
     */
    companion object {
        //uniform url info parcelable bean 对应的key
        val KEY_UNIFORM_URL_INFO = "uniform_url_info"

        /**
         * Uses the same leading-slash rule as parseUrl, so the paths "abc" and "/abc" both match
         * an entry "/abc" in URL_ALL. Only the path is compared, so query and fragment never
         * affect the result.
         */
        fun isContainUrl(url: String): Boolean {
            val parse = Uri.parse(url)
            val path = parse.path
            val pathTemp = if (!path.startsWith("/")) "/" + path else path
            return URL_ALL.contains(pathTemp)
        }

        /** Whether the page is on a host of the app's own servers (the API and the URL config), the pages that get the login token. */
        fun isOwnPage(url: String?): Boolean {
            // A url with no host returns false at once. Otherwise each ConfigKey value and
            // API_BASE_URL is parsed and only its host is compared, so scheme, port and path may
            // differ. A null config value is parsed as "", which has no host and never matches.
            val host = Uri.parse(url ?: "").host ?: return false
            return (ConfigKey.values().map { TtjjConfigUtil.getValue(it) } + Constant.API_BASE_URL).any { Uri.parse(it ?: "").host == host }
        }

        /**
         * A null or empty url does nothing. The referrer is used only by the login redirect and by
         * EXECUTE_SHARE; every other route ignores it.
         */
        fun parseUrl(context: Context, url: String?, referrer: String?) {
            LogUtils.iTag("TtjjUrlParseUtil", "url: $url, referrer: $referrer")
            try {
                if (!url.isNullOrEmpty()) {
                    val parse = Uri.parse(url)
                    val path = parse.path
                    // The routes are stored with a leading slash, so a relative path such as
                    // "user" is turned into "/user" before matching.
                    val pathTemp = if (!path.startsWith("/")) {
                        LogUtils.iTag("TtjjUrlParseUtil", "path: $path")
                        "/" + path
                    } else path
                    // queryParameterNames holds each name once and getQueryParameter returns the
                    // first decoded value. For ?a=1&a=2 the map therefore keeps a="1", and ?a=
                    // stores an empty string.
                    val paraName = parse.queryParameterNames
                    var key: String
                    var value: String
                    val paraMap: HashMap<String, String> = HashMap()
                    for (item in paraName) {
                        key = item
                        value = parse.getQueryParameter(key) as String
                        paraMap.put(key, value)
                    }

                    Log.d("schemeContent Path: ", "$pathTemp , map: $paraMap")

                    // 需登录的页面在未登录时先跳登录页，其余情况按路径分发
                    if (pathTemp in USER_LOGIN_LIST && context is BaseActivity && !context.isLogin()) {
                        // The full url is stored as the target, not just the path, so its query
                        // parameters go with it. This check runs only when context is a
                        // BaseActivity; any other context goes straight to the dispatch below,
                        // even for paths in USER_LOGIN_LIST.
                        val intent = Intent(context, LoginActivity::class.java)
                        val uniformUrlInfo = UniformUrlInfo()
                        uniformUrlInfo.setReferrer(referrer)
                        uniformUrlInfo.setTargetJumpUrl(url)
                        intent.putExtra(KEY_UNIFORM_URL_INFO, uniformUrlInfo)
                        context.startActivity(intent)
                    } else when (pathTemp) {
                        // gotoHomeActivity gets the tab index as written: 0 here and 3 for the
                        // USER routes further down.
                        HOME, HOME_INDEX -> {
                            gotoHomeActivity(context, 0)
                        }
                        // The CMS list routes work only when the caller is a HomeActivity. From
                        // any other context the helpers return without opening anything and
                        // without a toast.
                        CMS_NEWS_FB_LIST -> {
                            gotoBrokenNewsListFragment(context, 0)
                        }
                        CMS_NEWS_BK_LIST -> {
                            gotoBrokenNewsListFragment(context, 1)
                        }
                        CMS_FOCUS_LIST -> {
                            gotoBrokenNewsTab(context, 1)
                        }
                        CMS_DAILY_LIST -> {
                            gotoBrokenNewsTab(context, 2)
                        }
                        CMS_FOCUS_DETAIL -> {
                            // The number is the indexType passed through to the detail page. A
                            // missing articleId makes the helper return silently.
                            gotoCmsDetailActivity(context, paraMap, 4)
                        }
                        CMS_DAILY_DETAIL -> {
                            gotoCmsDetailActivity(context, paraMap, 1)
                        }
                        FB_MATCH_LIST_RESULT -> {
                            // The match-list routes ignore context and only post a
                            // HomeTabChangeEvent. The first argument is 0 for the FB group and 1
                            // for the BK group. The second picks the same tab order in both
                            // groups: result 0, today 1, process 2, follow 3.
                            goToMatchList(0, 0)
                        }
                        FB_MATCH_LIST_TODAY -> {
                            goToMatchList(0, 1)
                        }
                        FB_MATCH_LIST_PROCESS -> {
                            goToMatchList(0, 2)
                        }
                        FB_MATCH_LIST_FOLLOW -> {
                            goToMatchList(0, 3)
                        }
                        BK_MATCH_LIST_RESULT -> {
                            goToMatchList(1, 0)
                        }
                        BK_MATCH_LIST_TODAY -> {
                            goToMatchList(1, 1)
                        }
                        BK_MATCH_LIST_PROCESS -> {
                            goToMatchList(1, 2)
                        }
                        BK_MATCH_LIST_FOLLOW -> {
                            goToMatchList(1, 3)
                        }
                        USER, USER_INDEX -> {
                            gotoHomeActivity(context, 3)
                        }
                        REGISTER -> {
                            val intent = Intent(context, RegisterActivity::class.java)
                            // A phone query parameter is forwarded so the register page gets it
                            // under KEY_PHONE; without it the page opens with no extra.
                            if (paraMap.containsKey("phone")) {
                                intent.putExtra(BaseLoginRegisterActivity.KEY_PHONE, paraMap["phone"])
                            }
                            context.startActivity(intent)
                        }
                        LOGIN -> {
                            val intent = Intent(context, LoginActivity::class.java)
                            // phone is checked first. username is only a fallback and goes under
                            // the same KEY_PHONE extra, so ?username=abc reaches the page exactly
                            // as ?phone=abc would. If both are present, phone wins.
                            if (paraMap.containsKey("phone")) {
                                intent.putExtra(BaseLoginRegisterActivity.KEY_PHONE, paraMap["phone"])
                            } else if (paraMap.containsKey("username")) {
                                intent.putExtra(BaseLoginRegisterActivity.KEY_PHONE, paraMap["username"])
                            }
                            context.startActivity(intent)
                        }
                        FINDPWD -> {
                            val intent = Intent(context, LoginByVerificationCodeActivity::class.java)
                            context.startActivity(intent)
                        }

                        RECHARGE_GAME -> {
                            val intent = Intent(context, GetFishBallActivity::class.java)
                            context.startActivity(intent)
                        }

                        ORDERLIST_GAME -> {
                            // The target comes from config. If it is empty, gotoH5Activity shows
                            // its "url不能为空" toast instead of opening a page.
                            gotoH5Activity(context, TtjjConfigUtil.getValue(ConfigKey.GAME_ORDER_LIST_URL))
                        }
                        USER_FOLLOW_FB -> {
                            val intent = Intent(context, MyFocusActivity::class.java)
                            intent.putExtra(MyFocusActivity.KEY_INIT_TAB_INDEX, 0)
                            context.startActivity(intent)
                        }
                        USER_FOLLOW_BK -> {
                            val intent = Intent(context, MyFocusActivity::class.java)
                            intent.putExtra(MyFocusActivity.KEY_INIT_TAB_INDEX, 1)
                            context.startActivity(intent)
                        }
                        COUPONS -> {
                            context.startActivity(Intent(context, CouponActivity::class.java))
                        }
                        ACCOUNT_GAME -> {
                            context.startActivity(Intent(context, FishBallDetailActivity::class.java))
                        }
                        USER_INFO -> {
                            context.startActivity(Intent(context, AccountInfoActivity::class.java))
                        }
                        MODIFYPWD -> {
                            context.startActivity(Intent(context, ChangePasswordActivity::class.java))
                        }
                        LUCKY_DRAW -> {
                            // Opens only while the GAME_REDEEM_ENTRY switch is on; otherwise the
                            // generic "not supported" toast is shown.
                            if (TtjjConfigUtil.isOpen(ConfigKey.GAME_REDEEM_ENTRY)) {
                                gotoH5Activity(context, TtjjConfigUtil.getValue(ConfigKey.GAME_LUCKY_LOTTERY_URL))
                            } else {
                                showNotSupportToast()
                            }
                        }
                        FEEDBACK -> {
                            val intent = Intent(context, FeedbackActivity::class.java)
                            // The textTemplate value is forwarded unchanged, under a literal key
                            // rather than a constant.
                            if (paraMap.containsKey("textTemplate")) {
                                intent.putExtra("textTemplate", paraMap["textTemplate"])
                            }
                            context.startActivity(intent)
                        }
                        ABOUT_US -> {
                            context.startActivity(Intent(context, AboutUsActivity::class.java))
                        }
                        ABOUT_8WIN -> {
                            // The title joins the fixed prefix with the product name. An empty
                            // ABOUT_US_URL shows the "not supported" toast rather than opening an
                            // empty WebActivity.
                            var about8winUrl = TtjjConfigUtil.getValue(ConfigKey.ABOUT_US_URL)
                            if (!TextUtils.isEmpty(about8winUrl)) {
                                var strTitle = "关于" + ProductConfigUtil.getProductName()
                                gotoNomalWebActivity(context, strTitle, about8winUrl!!)
                            } else {
                                showNotSupportToast()
                            }
                        }
                        DATACENTER_FB_ODDSEURO -> {
                            // Each FB data-center route passes a fixed tab index between 0 and 6
                            // to FbDataCenterActivity. A missing or empty unionMatchId shows a
                            // toast and nothing is opened.
                            gotoDataCenterFbActivity(context, paraMap, 4, false)
                        }
                        DATACENTER_FB_HANDICAP -> {
                            gotoDataCenterFbActivity(context, paraMap, 5, false)
                        }
                        DATACENTER_FB_NEWS -> {
                            gotoDataCenterFbActivity(context, paraMap, 3, false)
                        }
                        DATACENTER_FB_TIPS -> {
                            gotoDataCenterFbActivity(context, paraMap, 0, false)
                        }
                        DATACENTER_FB_LEAGUETABLE -> {
                            gotoDataCenterFbActivity(context, paraMap, 2, false)
                        }
                        DATACENTER_FB_BIG_SMALL -> {
                            gotoDataCenterFbActivity(context, paraMap, 6, false)
                        }
                        DATACENTER_FB_LIVE -> {
                            gotoDataCenterFbActivity(context, paraMap, 1, false)
                        }

                        DATACENTER_BK_RECORD -> {
                            // The BK routes use BkDataCenterActivity's own tab constants. Without
                            // unionMatchId the helper opens nothing and shows no message, unlike
                            // the FB side.
                            gotoDataCenterBkActivity(context, paraMap, BkDataCenterActivity.BK_TAB_GAI_KUAN, false)
                        }
                        DATACENTER_BK_NEWS -> {
                            gotoDataCenterBkActivity(context, paraMap, BkDataCenterActivity.BK_TAB_BAO_LIAO, false)
                        }
                        DATACENTER_BK_POINTS -> {
                            gotoDataCenterBkActivity(context, paraMap, BkDataCenterActivity.BK_TAB_RANK, false)
                        }
                        DATACENTER_BK_SF -> {
                            gotoDataCenterBkActivity(context, paraMap, BkDataCenterActivity.BK_TAB_SHENG_FU, false)
                        }
                        DATACENTER_BK_RF -> {
                            gotoDataCenterBkActivity(context, paraMap, BkDataCenterActivity.BK_TAB_RANG_FEN, false)
                        }
                        DATACENTER_BK_DX -> {
                            gotoDataCenterBkActivity(context, paraMap, BkDataCenterActivity.BK_TAB_DA_XIAO, false)
                        }

                        DATACENTER_FB_AUTO -> {
                            // The auto routes reuse the first tab (0 on FB, BK_TAB_GAI_KUAN on BK)
                            // and add isAuto=true. The non-auto calls never put that extra at all.
                            gotoDataCenterFbActivity(context, paraMap, 0, true)
                        }

                        DATACENTER_BK_AUTO -> {
                            gotoDataCenterBkActivity(context, paraMap, BkDataCenterActivity.BK_TAB_GAI_KUAN, true)
                        }

                        EXECUTE_OPENURL -> {
                            // Both values may be null. A missing url does nothing, and a missing
                            // openMode counts as "not 1", so the link opens externally.
                            openUrl(context, paraMap["url"], paraMap["openMode"])
                        }

                        WEBVIEW_RELOAD -> {
                            // Broadcasts a reload to whatever is subscribed to WebReloadEvent at
                            // that moment; context is not used.
                            EventBus.getDefault().post(WebReloadEvent(1))
                        }

                        WEBVIEW_CLOSE -> {
                            // Acts on the current top activity, not on context, and only when it
                            // is a WebActivity or an H5WebCommonActivity. In any other case this
                            // route does nothing.
                            var topActivity = ActivityUtils.getTopActivity()
                            if (topActivity != null &&
                                    (topActivity is WebActivity || topActivity is H5WebCommonActivity)) {
                                //关闭当前页面
                                topActivity.finish()
                            }
                        }

                        EXECUTE_SHARE -> {
                            // The referrer is passed on as the share referrer.
                            gotoShare(context, paraMap, referrer)
                        }

                        else -> {
                            // Any path without a branch, including one listed in URL_ALL, ends
                            // here with the "页面不支持" toast.
                            showNotSupportToast()
                        }
                    }

                }
            } catch (e: Exception) {
                // Any exception thrown while parsing or dispatching is printed and swallowed. The
                // user stays where they are and sees no message.
                e.printStackTrace()
            }
        }


        private fun showNotSupportToast() {
            // This is the single toast used for unknown routes and for routes that config has
            // turned off.
            ToastUtils.showShort("页面不支持")
        }

        /**
         * If the caller already is a HomeActivity, the tab is switched in place and no new
         * activity is started. Otherwise HomeActivity is started with the index under
         * KEY_NEW_TAB_INDEX.
         */
        private fun gotoHomeActivity(context: Context, tabIndex: Int) {
            if (context is HomeActivity) {
                context.setCurrentTab(tabIndex)
            } else {
                var intent = Intent(context, HomeActivity::class.java)
                intent.putExtra(HomeActivity.KEY_NEW_TAB_INDEX, tabIndex)
                context.startActivity(intent)
            }
        }

        /**
         * unionMatchId is required, while matchId and lotteryType are optional. For a map
         * {unionMatchId=77} the intent gets unionMatchId="77", lotteryType="1", the index and no
         * matchId. The isAuto extra is added only when isAuto is true.
         */
        private fun gotoDataCenterFbActivity(context: Context, paraMap: HashMap<String, String>, index: Int, isAuto: Boolean) {
            val matchId = paraMap["matchId"]
            val unionMatchId = paraMap["unionMatchId"]
            val lotteryType = paraMap["lotteryType"]
            if (TextUtils.isEmpty(unionMatchId)) {
                Toast.makeText(context, "unionMatchId不能为空", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(context, FbDataCenterActivity::class.java)
                if (!TextUtils.isEmpty(matchId)) {
                    intent.putExtra("matchId", matchId)
                }
                if (!TextUtils.isEmpty(unionMatchId)) {
                    intent.putExtra("unionMatchId", unionMatchId)
                }
                // The default is chosen by a null check, not an empty check. An absent lotteryType
                // becomes "1", but ?lotteryType= passes "" through.
                if (null != lotteryType) {
                    intent.putExtra("lotteryType", lotteryType)
                } else {
                    intent.putExtra("lotteryType", "1")
                }
                intent.putExtra("index", index)
                if (isAuto) {
                    intent.putExtra("isAuto", true)
                }
                context.startActivity(intent)
            }
        }

        /**
         * Without a unionMatchId the intent is built but never started. With one, the match id and
         * the tab index are sent under BkDataCenterActivity's keys.
         */
        private fun gotoDataCenterBkActivity(context: Context, paraMap: HashMap<String, String>, index: Int, isAuto: Boolean) {
            val unionMatchId = paraMap["unionMatchId"]
            val intent = Intent(context, BkDataCenterActivity::class.java)
            if (!TextUtils.isEmpty(unionMatchId)) {
                intent.putExtra(BkDataCenterActivity.BK_UNION_MATCH_ID, unionMatchId)
                intent.putExtra(BkDataCenterActivity.BK_TAB_INDEX, index)
                if (isAuto) {
                    intent.putExtra("isAuto", true)
                }
                context.startActivity(intent)
            }
        }

        /**
         * openMode "1" opens the link inside the app through gotoH5Activity. Any other value, null
         * included, hands it to an external app through gotoBrower.
         */
        fun openUrl(context: Context, url: String?, openMode: String?) {
            if (url != null) {
                if ("1" == openMode) {
                    gotoH5Activity(context, url)
                } else {
                    gotoBrower(context, url)
                }
            }
        }

        /**
         * Opens H5WebCommonActivity and reads title options from a zy-action query parameter,
         * which holds JSON. Null or empty urls show a toast. Any exception, including a zy-action
         * value that cannot be parsed, is logged and the page is not opened.
         */
        fun gotoH5Activity(context: Context, url: String?, sensorTag: String = "") {
            try {
                if (url != null && !TextUtils.isEmpty(url)) {
                    var urlTemp = url
                    // After every "#" is replaced, a zy-action written after the fragment marker
                    // becomes part of the query, so getQueryParameter can find it. The copy is
                    // used only for this lookup.
                    if (url.contains("#")) {
                        urlTemp = url.replace("#", "ff")
                    }
                    var zyAction: String? = Uri.parse(urlTemp).getQueryParameter("zy-action")
                    val intent = Intent(context, H5WebCommonActivity::class.java)
                    if (!TextUtils.isEmpty(sensorTag)) {
                        intent.putExtra(H5WebCommonActivity.KEY_SENSOR_TAG, sensorTag)
                    }
                    // The page receives the original url, with its "#" kept, not the rewritten
                    // copy.
                    intent.putExtra(H5WebCommonActivity.KEY_H5, url)

                    if (zyAction != null && !TextUtils.isEmpty(zyAction)) {
                        // The JSON is read as a plain map, so values keep whatever types the JSON
                        // converter gives them.
                        var actionMap = JsonUtil.getInstance().convertString2Bean(zyAction, HashMap::class.java)!!
                        // showTitle is compared by its string form, so the string "1" matches. If
                        // the title is shown, a non-empty titleName is sent as KEY_TITLE;
                        // otherwise only the SHOW_TITLE marker is set.
                        if (actionMap.containsKey("showTitle") && "${actionMap["showTitle"]}" == "1") {
                            var titleName: String? = actionMap["titleName"] as String?
                            if (TextUtils.isEmpty(titleName)) {
                                intent.putExtra(H5WebCommonActivity.SHOW_TITLE, "showTitle")
                            } else {
                                intent.putExtra(H5WebCommonActivity.KEY_TITLE, titleName)
                            }
                        }
                    }
                    context.startActivity(intent)
                } else {
                    ToastUtils.showShort("url不能为空")
                }
            } catch (e: Exception) {
                Log.e("gotoH5ERROR", "Uri Parse Error")
            }

        }

        /**
         * shareInfo is a JSON string in the query and is converted to a ShareInfoResponse before
         * sharing. Nothing happens unless context is a FragmentActivity. processShare runs on a
         * newly started thread, so this method returns before the share is processed.
         */
        fun gotoShare(context: Context, paraMap: HashMap<String, String>, share_refer: String?) {
            val shareInfo = paraMap["shareInfo"]
            val shareInfoBean = JsonUtil.getInstance().convertString2Bean(shareInfo, ShareInfoResponse::class.java)
            if (context is FragmentActivity) {
                Thread(Runnable {
                    ShareUtil.processShare(context, shareInfoBean, share_refer, 1, null, null, null, null)
                }).start()
            }
        }

        /**
         * The action and category strings are the standard ACTION_VIEW, DEFAULT and BROWSABLE
         * values. The system therefore picks an app that can view the link's scheme, usually a
         * browser for http(s).
         */
        fun gotoBrower(context: Context, url: String?) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.addCategory("android.intent.category.BROWSABLE")
            val uri = Uri.parse(url)
            intent.data = uri
            context.startActivity(intent)
        }

        /**
         * Only posts an event and starts nothing, so it has an effect only if a HomeTabChangeEvent
         * subscriber is registered at the moment of posting.
         */
        fun goToMatchList(type: Int, tabIndex: Int) {
            val homeTabChangeEvent = HomeTabChangeEvent(1)
            homeTabChangeEvent.sportType = type
            homeTabChangeEvent.matchTabIndex = tabIndex
            EventBus.getDefault().post(homeTabChangeEvent)
        }

        /**
         * Opens the first CMS tab with tabIndex as the inner list index. From any context other
         * than HomeActivity it does nothing.
         */
        fun gotoBrokenNewsListFragment(context: Context, tabIndex: Int) {
            if (context is HomeActivity) {
                context.gotoCms(0, tabIndex)
            }
        }

        /**
         * Selects the CMS tab itself and passes null for the inner index. From any context other
         * than HomeActivity it does nothing.
         */
        fun gotoBrokenNewsTab(context: Context, tabIndex: Int) {
            if (context is HomeActivity) {
                context.gotoCms(tabIndex, null)
            }
        }

        /**
         * Asks ActivityUtils about HomeActivity's class name within the app's own package.
         */
        fun isHomeActivityExist(): Boolean {
            return ActivityUtils.isActivityExists(AppUtils.getAppPackageName(), HomeActivity::class.java.name)
        }

        /**
         * @param indexType  1每日更新 4聚焦板块
         */
        fun gotoCmsDetailActivity(context: Context, paraMap: HashMap<String, String>, indexType: Int) {
            // articleId is sent as a String, unparsed. When it is absent, nothing is opened.
            val articleId = paraMap["articleId"]
            if (null != articleId) {
                val intent = Intent(context, ZYBritishTraderDetailsActivity::class.java)
                intent.putExtra("articleId", articleId)
                intent.putExtra("indexType", indexType)
                context.startActivity(intent)
            }
        }

        /**
         * linkType is added only when given. title and url are always put, so callers must supply
         * both as non-null strings.
         */
        fun gotoNomalWebActivity(context: Context, title: String, url: String, linkType: String? = null) {
            val intent = Intent(context, WebActivity::class.java)
            if (linkType != null) {
                intent.putExtra(WebActivity.KEY_LINK_TYPE, linkType)
            }
            intent.putExtra(WebActivity.KEY_TITLE, title)
            intent.putExtra(WebActivity.KEY_URL, url)
            context.startActivity(intent)
        }

    }
}
