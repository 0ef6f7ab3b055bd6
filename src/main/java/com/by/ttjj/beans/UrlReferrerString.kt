/*
 * Declares the app's route paths as top-level string constants, grouped by home and CMS content,
 * data center, match lists, user pages and execute actions. URL_ALL collects them into one list
 * and USER_LOGIN_LIST picks a subset of user paths. Both lists hold the constants' values, so a
 * new path is declared once and then added to each list that should contain it.
 */
package com.by.ttjj.beans

//首页
val HOME = "/home"
/**
 * A section root and its index are separate strings, so HOME and HOME_INDEX, like USER and
 * USER_INDEX, each need their own entry in URL_ALL.
 */
val HOME_INDEX = "/home/index"
val CMS_NEWS_FB_LIST = "/cms/news/football/list"//足球新闻列表
val CMS_NEWS_BK_LIST = "/cms/news/basketball/list" //篮球新闻列表
val CMS_FOCUS_LIST = "/cms/focus/list"//焦点列表
val CMS_FOCUS_DETAIL = "/cms/focus/detail"//焦点详情
val CMS_DAILY_LIST = "/cms/daily/list"//动态列表
val CMS_DAILY_DETAIL = "/cms/daily/detail"//动态详情

//数据中心
val DATACENTER_FB_ODDSEURO = "/data_center/football/odds_euro"//足球欧赔
val     DATACENTER_FB_HANDICAP = "/data_center/football/handicap"//足球让球
val     DATACENTER_FB_NEWS = "/data_center/football/news"//足球新闻
val     DATACENTER_FB_TIPS = "/data_center/football/tips"//足球小贴士
val     DATACENTER_FB_LEAGUETABLE = "/data_center/football/league_table"//足球联赛走势
val     DATACENTER_FB_BIG_SMALL = "/data_center/football/big_small"//足球大小球

val     DATACENTER_FB_LIVE = "/data_center/football/live"//足球直播
val     DATACENTER_BK_SF = "/data_center/basketball/sf"//篮球胜负
val     DATACENTER_BK_RF = "/data_center/basketball/rf"//篮球让分
val     DATACENTER_BK_DX = "/data_center/basketball/dx"//篮球大小分
val     DATACENTER_BK_RECORD = "/data_center/basketball/record"//篮球交战记录
val     DATACENTER_BK_NEWS = "/data_center/basketball/news"//篮球新闻
val     DATACENTER_BK_POINTS = "/data_center/basketball/points"//篮球技术分析
val    DATACENTER_FB_AUTO = "/data_center/football/auto"//足球独赢
val    DATACENTER_BK_AUTO = "/data_center/basketball/auto"//篮球独赢
//比赛

val    FB_MATCH_LIST_RESULT = "/game/football/result"//足球赛果
/**
 * Football and basketball match lists share the /game prefix and the same four endings: result,
 * today, process and follow.
 */
val    FB_MATCH_LIST_TODAY = "/game/football/today"//足球今日赛事
val     FB_MATCH_LIST_PROCESS = "/game/football/process"//足球滚球
val     FB_MATCH_LIST_FOLLOW = "/game/football/follow"//足球关注赛

val     BK_MATCH_LIST_RESULT = "/game/basketball/result"//篮球赛果
val     BK_MATCH_LIST_TODAY = "/game/basketball/today"//篮球今日赛事
val    BK_MATCH_LIST_PROCESS = "/game/basketball/process"//篮球滚球
val     BK_MATCH_LIST_FOLLOW = "/game/basketball/follow"//篮球关注赛

//用户
val     USER = "/user"
val     USER_INDEX = "/user/index"
val     REGISTER = "/user/register"
val     LOGIN = "/user/login"
/**
 * FINDPWD extends the LOGIN path and MODIFYPWD extends USER_INFO, so a prefix test on
 * "/user/login" would also match "/user/login/findPwd"; only an exact string comparison keeps each
 * pair apart.
 */
val     FINDPWD = "/user/login/findPwd"
val     RECHARGE_GAME = "/user/recharge/game"
val     ORDERLIST_GAME = "/user/orderList/game"
val     USER_FOLLOW_FB = "/user/follow/football"
val     USER_FOLLOW_BK = "/user/follow/basketball"
val     COUPONS = "/user/coupons"
val     ACCOUNT_GAME = "/user/account/game"
val     USER_INFO = "/user/userinfo"
val     MODIFYPWD = "/user/userinfo/modifyPwd"
val    LUCKY_DRAW = "/user/lucky_draw"
val     FEEDBACK = "/user/feedback"
val    ABOUT_US = "/user/about_us"//服务条款
val     ABOUT_8WIN = "/user/about_8win"//关于

val   EXECUTE_OPENURL = "/execute/openUrl"
val   EXECUTE_SHARE = "/execute/share"

/**
 * The webview actions nest under /execute/webview, next to EXECUTE_OPENURL and EXECUTE_SHARE, and
 * both appear in URL_ALL.
 */
val   WEBVIEW_RELOAD = "/execute/webview/reload"
val   WEBVIEW_CLOSE = "/execute/webview/close"

/**
 * Entries are listed without the grouping used above. Every path in USER_LOGIN_LIST below also
 * appears here and starts with "/user/", so a path in the login subset is always in this full list
 * as well.
 */
val  URL_ALL = listOf(
        HOME,
        HOME_INDEX,
        USER,
        USER_INDEX,
        REGISTER,
        LOGIN,
        FINDPWD,
        RECHARGE_GAME,
        ORDERLIST_GAME,
        COUPONS,
        ACCOUNT_GAME,
        USER_INFO,
        LUCKY_DRAW,
        ABOUT_US,
        ABOUT_8WIN,
        MODIFYPWD,
        FEEDBACK,
        EXECUTE_OPENURL,
        EXECUTE_SHARE,
        DATACENTER_FB_ODDSEURO,
        DATACENTER_FB_HANDICAP,
        DATACENTER_FB_NEWS ,
        DATACENTER_FB_TIPS ,
        DATACENTER_FB_LEAGUETABLE ,
        DATACENTER_FB_BIG_SMALL,

        DATACENTER_FB_LIVE,
        DATACENTER_BK_SF ,
        DATACENTER_BK_RF ,
        DATACENTER_BK_DX ,
        DATACENTER_BK_RECORD,
        DATACENTER_BK_NEWS ,
        DATACENTER_BK_POINTS,
        CMS_NEWS_FB_LIST,
        CMS_NEWS_BK_LIST,
        CMS_FOCUS_LIST,
        CMS_FOCUS_DETAIL,
        CMS_DAILY_LIST,
        CMS_DAILY_DETAIL,
        FB_MATCH_LIST_RESULT,
        FB_MATCH_LIST_TODAY,
        FB_MATCH_LIST_PROCESS,
        FB_MATCH_LIST_FOLLOW,
        BK_MATCH_LIST_RESULT,
        BK_MATCH_LIST_TODAY,
        BK_MATCH_LIST_PROCESS,
        BK_MATCH_LIST_FOLLOW,
        WEBVIEW_RELOAD,
        USER_FOLLOW_FB,
        USER_FOLLOW_BK,
        WEBVIEW_CLOSE

)
//需要登录的地址
val  USER_LOGIN_LIST = listOf(
        RECHARGE_GAME,
        ORDERLIST_GAME,
        COUPONS,
        ACCOUNT_GAME,
        USER_INFO,
        LUCKY_DRAW,
        MODIFYPWD,
        FEEDBACK,
        USER_FOLLOW_FB,
        USER_FOLLOW_BK

)
