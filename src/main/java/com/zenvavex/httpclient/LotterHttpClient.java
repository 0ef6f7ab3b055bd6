/*
 * Acts as the single entry point the app uses to reach two request services. Market and content
 * queries (odds lists, trend charts, articles, calendars, basketball analyses) go to
 * QapiNetworkService with a QapiNetworkServiceCallBack. Account calls (login, registration,
 * password, bank card, balances, records, third-party binding) go to MapiNetworkService with a
 * MapiNetworkServiceCallBack. Every instance method fetches the matching service singleton using
 * the stored application context and forwards its arguments in order. Three record-list methods
 * are the exception: each inserts a fixed page size of 20. CURRENTENVIRONMENT is process-wide
 * static state that initWithEnvironment overwrites.
 */
package com.zenvavex.httpclient;

import android.content.Context;

import com.zenvavex.httpclient.config.Environment;
import com.zenvavex.httpclient.mapi.MapiNetworkService;
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack;
import com.zenvavex.httpclient.qapi.QapiNetworkService;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;

public class LotterHttpClient {
    /**
     * Created on the first getInstance call and reused afterwards, so it holds whichever context
     * arrived first.
     */
    private static LotterHttpClient client;
    /**
     * Application-wide context that every forwarding method hands to the service getInstance
     * calls.
     */
    private Context context;
    /**
     * Starts as DEV until initWithEnvironment runs; it is public and non-final, so any code can
     * read or reassign it directly.
     */
    public static Environment CURRENTENVIRONMENT = Environment.DEV;

    /**
     * Only the first call's context reaches the constructor; contexts passed on later calls are
     * ignored because the existing instance is returned.
     */
    public static LotterHttpClient getInstance(Context context) {
        if (client == null) {
            client = new LotterHttpClient(context);
        }
        return client;
    }

    /**
     * 2=测试,3=预发布环境,else=正式
     *
     * @param httpEnvironment
     */
    public static void initWithEnvironment(String httpEnvironment) {
        // Calls equals on the argument, so a null value throws NullPointerException. "3" selects
        // SANDBOX and "2" selects DEV; any other value, such as "1", selects ONLINE.
        if (httpEnvironment.equals("3")) {
            CURRENTENVIRONMENT = Environment.SANDBOX;
        } else if (httpEnvironment.equals("2")) {
            CURRENTENVIRONMENT = Environment.DEV;
        } else {
            CURRENTENVIRONMENT = Environment.ONLINE;
        }
    }

    private LotterHttpClient(Context context) {
        // Storing the application context rather than the caller's keeps this long-lived singleton
        // from holding a shorter-lived component such as an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 亚赔列表
     */
    public void getAhpOddListInfomation(String unionMatchId, String matchId,
                                        String lotteryType, int indexPage, QapiNetworkServiceCallBack callBack) {
        // indexPage is an int here, while getCpeListInfomation takes its page as a String; both
        // are passed on unchanged.
        QapiNetworkService.getInstance(context).
                startRequestAhpOddListInfomation(unionMatchId, matchId, lotteryType, indexPage, callBack);
    }

    /**
     * 获取亚标升降走势图
     */
    public void getAhpTrendInfomation(String unionMatchId, String matchId,
                                      String lotteryType, String companyId, QapiNetworkServiceCallBack callBack) {
        // companyId selects one company's line, alongside the same three match identifiers used by
        // the list calls.
        QapiNetworkService.getInstance(context).
                startRequestAhpTrendInfomation(unionMatchId, matchId, lotteryType, companyId, callBack);
    }

    /**
     * 获取欧赔升降走势图
     */
    public void getCpeTrendInfomation(String unionMatchId, String matchId,
                                      String lotteryType, String companyId, QapiNetworkServiceCallBack callBack) {
        QapiNetworkService.getInstance(context).
                startRequestCpeTrendInfomation(unionMatchId, matchId, lotteryType, companyId, callBack);
    }

    /**
     * 获取欧赔列表
     */
    public void getCpeListInfomation(String unionMatchId, String matchId,
                                     String lotteryType, String pageIndex, QapiNetworkServiceCallBack callBack) {
        // pageIndex stays a String all the way to the service call.
        QapiNetworkService.getInstance(context).
                startRequestCpeListInfomation(unionMatchId, matchId, lotteryType, pageIndex, callBack);
    }

    /**
     * 文章列表
     */
    public void getArtticleListInfomation(String articleType, int pageIndex, QapiNetworkServiceCallBack callBack) {
        // articleType and pageIndex are the only filters; no match identifiers are involved.
        QapiNetworkService.getInstance(context).
                startRequestArticleListInfomation(articleType, pageIndex, callBack);
    }

    /**
     * 文章详情
     */
    public void getArtticleDetailsInfomation(String articleId, QapiNetworkServiceCallBack callBack) {
        QapiNetworkService.getInstance(context).
                startRequestArticleDetailsInfomation(articleId, callBack);
    }

    /**
     * 获取赛事日历
     */
    public void getCalenderInfomation(String calendarType, String sportType, QapiNetworkServiceCallBack callBack) {
        // calendarType is passed before sportType, matching the service method's parameter order.
        QapiNetworkService.getInstance(context).
                startRequestCalendarInfomation(calendarType, sportType, callBack);
    }

    /**
     * 用户登录
     *
     * @param username
     * @param password
     * @param referrerImei
     */
    public void doUserLogin(String username, String password, String referrerImei, MapiNetworkServiceCallBack callBack) {
        // Account requests use MapiNetworkService, whose callback type differs from the Qapi one,
        // so callers must supply the matching interface.
        MapiNetworkService.getInstance(context).startUserLoginRequest(username, password, referrerImei, callBack);
    }

    /**
     * 用户退出
     *
     * @param referrerToken
     */
    public void doUserLogout(String referrerToken, MapiNetworkServiceCallBack callBack) {
        // The client keeps no login state; each account call receives its token (here
        // referrerToken) from the caller.
        MapiNetworkService.getInstance(context).startUserLogoutRequest(referrerToken, callBack);
    }

    /**
     * 注册用户
     *
     * @param username
     * @param password
     * @param msgValicode
     * @param registerChannel
     * @param msgSessionId
     */
    public void doUserRegister(String username, String password, String msgValicode,
                               String registerChannel, String msgSessionId, MapiNetworkServiceCallBack callBack) {
        // All five registration values are forwarded in declaration order, ahead of the callback.
        MapiNetworkService.getInstance(context).startUserRegisterRequest(username, password,
                msgValicode, registerChannel, msgSessionId, callBack);
    }

    /**
     * 获取用户信息
     *
     * @param token
     */
    public void doGetUserInfo(String token, MapiNetworkServiceCallBack callBack) {
        // The token passed here is the only input the user-info request gets from this class.
        MapiNetworkService.getInstance(context).startGetUserInfoRequest(token, callBack);
    }

    /**
     * 更换密码
     *
     * @param password
     * @param newPassword
     * @param validationCode
     * @param token
     */
    public void doChangePassword(String password, String newPassword,
                                 String validationCode, String token, MapiNetworkServiceCallBack callBack) {
        // The old password, new password, validation code and token are forwarded in that order;
        // swapping the first two would change which value the service treats as current.
        MapiNetworkService.getInstance(context).startChangePassWordRequest(password, newPassword, validationCode,
                token, callBack);
    }


    /**
     * 更换银行卡
     *
     * @param province
     * @param city
     * @param bank
     * @param branch
     * @param cardNumber
     * @param newBankCardNo
     * @param token
     */
    public void doChangeBankCardNum(String province, String city, String bank, String branch,
                                    String cardNumber, String newBankCardNo, String token, MapiNetworkServiceCallBack callBack) {
        // Both cardNumber and newBankCardNo are forwarded, after the four location and bank fields
        // and before the token.
        MapiNetworkService.getInstance(context).startChangeBankCardNumRequest(province, city, bank, branch,
                cardNumber, newBankCardNo, token, callBack);
    }

    /**
     * 注册实名认证
     *
     * @param realName
     * @param idCardNo
     * @param mobile
     * @param validationCode
     * @param token
     */
    public void doRegisterRealNameVerify(String realName, String idCardNo, String mobile,
                                         String validationCode, String token, MapiNetworkServiceCallBack callBack) {
        // The identity fields, mobile and validation code all precede the token.
        MapiNetworkService.getInstance(context).startRegisterRealNameVerifyRequest(realName, idCardNo,
                mobile, validationCode, token, callBack);
    }


    /**
     * 获取交易明细
     *
     * @param logTime
     * @param page
     * @param token
     */
    public void doGetAccountDetailsInfo(String logTime, String page, String token, MapiNetworkServiceCallBack callBack) {
        // logTime and page are Strings passed straight through with the token.
        MapiNetworkService.getInstance(context).startGetAccountDetailsInfoRequest(logTime, page, token, callBack);
    }


    /**
     * 获取账户资金
     *
     * @param token
     */
    public void doGetAccountBalance(String token, MapiNetworkServiceCallBack callBack) {
        MapiNetworkService.getInstance(context).startGetAccountBalanceRequest(token, callBack);
    }

    /**
     * 每页固定20条
     */
    public void doGetBackSubmitList(int indexPage, String token,
                                    MapiNetworkServiceCallBack callBack) {
        // The page size 20 is set here rather than by the caller. The same literal appears in
        // doGetChargeRecordList and doGetWithDrawRecordList, so changing the size means editing
        // all three.
        MapiNetworkService.getInstance(context).startBackSubmitListRequest
                (indexPage, 20, token, callBack);
    }

    /**
     * 第三方信息绑定
     * @param thirdPartyType
     * @param appType
     * @param thirdPartyOpenId
     * @param thirdPartyAccessToken
     * @param thirdPartyUnionId
     * @param callBack
     */
    public void doBingThird(String thirdPartyType,String appType,
                                 String thirdPartyOpenId,
                                    String thirdPartyAccessToken,
                            String thirdPartyUnionId,
                            String token,
                                    MapiNetworkServiceCallBack callBack) {
        // The argument order is thirdPartyType, appType, openId, accessToken, unionId, then token.
        MapiNetworkService.getInstance(context).startBingThirdRequest
                (thirdPartyType, appType, thirdPartyOpenId,
                        thirdPartyAccessToken, thirdPartyUnionId, token,callBack);
    }

    /**
     * 第三方信息绑定或解绑
     * @param bindType
     * @param thirdPartyType
     * @param appType
     * @param thirdPartyOpenId
     * @param thirdPartyAccessToken
     * @param token
     * @param callBack
     */
    public void doBindOrUnBindUser(String bindType,
                                   String thirdPartyType,
                                    String appType,
            String thirdPartyOpenId,
            String thirdPartyAccessToken,
            String token,
                    MapiNetworkServiceCallBack callBack) {
        // bindType is forwarded first, ahead of the third-party fields. Unlike doBingThird, no
        // union id is sent.
        MapiNetworkService.getInstance(context).startBindOrUnBindUserRequest
                (bindType,thirdPartyType, appType, thirdPartyOpenId,
                        thirdPartyAccessToken, token,callBack);
    }


    /**
     * 充值明细，每页20条
     * @param indexPage
     * @param token
     * @param callBack
     */
    public void doGetChargeRecordList(int indexPage, String token,
                                 MapiNetworkServiceCallBack callBack) {
        // Fixed page size 20 again; only indexPage and the token come from the caller.
        MapiNetworkService.getInstance(context).startGetChargeRecordListRequest
                (indexPage,20,token, callBack);
    }

    /**
     * 提款明细，每页20条
     * @param record
     * @param indexPage
     * @param token
     * @param callBack
     */
    public void doGetWithDrawRecordList(String record,int indexPage, String token,
                                      MapiNetworkServiceCallBack callBack) {
        // record goes ahead of the page index and the fixed size 20.
        MapiNetworkService.getInstance(context).startGetWithDrawRecordListReuqest
                (record,indexPage,20 ,token, callBack);
    }

    /**获取可提款鱼丸余额
     * @param token
     * @param callBack
     */
    public void doGetAvailableFishBallList(String token,
                                      MapiNetworkServiceCallBack callBack) {
        // The token is the only request input.
        MapiNetworkService.getInstance(context).startGetAvailableFishBallListRequest
                (token ,callBack);
    }

    /**获取提现银行列表
     * @param token
     * @param callBack
     */
    public void doGetWithDrawBankList(String token,
                                           MapiNetworkServiceCallBack callBack) {
        // The token is the only request input.
        MapiNetworkService.getInstance(context).startGetWithDrawBankListRequest
                (token ,callBack);
    }


    /***
     * 篮球专用 - 获取胜负走势图
     * @param unionMatchId
     * @param companyId
     */
    public void getBKShengfuTrendInfomation(String unionMatchId, String companyId, QapiNetworkServiceCallBack callBack){
        // The basketball trend calls take only unionMatchId and companyId, with no matchId or
        // lotteryType, unlike the football trend methods.
        QapiNetworkService.getInstance(context)
                .startRequestBKShengfuTrendInfomation(unionMatchId,companyId,callBack);
    }

    /** 篮球专用 - 获取让分胜负走势图
     * @param unionMatchId
     * @param companyId
     */
    public void getBKRangfenTrendInfomation(String unionMatchId, String companyId, QapiNetworkServiceCallBack callBack){
        QapiNetworkService.getInstance(context)
                .startRequestBKRangfenTrendInfomation(unionMatchId,companyId,callBack);
    }

    /** 篮球专用 - 获取大小分走势图
     * @param unionMatchId
     * @param companyId
     */
    public void getBKDaxiaofenTrendInfomation(String unionMatchId, String companyId, QapiNetworkServiceCallBack callBack){
        // This method forwards to startRequestBKDaxiaoTrendInfomation, while the list method below
        // uses startRequestBKDaxiaofenListInfomation; check the target name when editing either
        // one.
        QapiNetworkService.getInstance(context)
                .startRequestBKDaxiaoTrendInfomation(unionMatchId,companyId,callBack);
    }

    /** 篮球专用 - 获取盈亏分析-胜负列表
     * @param unionMatchId
     */
    public void getBKShengfuListInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack){
        // The basketball list calls need only unionMatchId.
        QapiNetworkService.getInstance(context)
                .startRequestBKShengfuListInfomation(unionMatchId,callBack);
    }

    /** 篮球专用 - 获取盈亏分析-让分胜负列表
     * @param unionMatchId
     */
    public void getBKRangfenListInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack){
        QapiNetworkService.getInstance(context)
                .startRequestBKRangfenListInfomation(unionMatchId,callBack);
    }

    /** 篮球专用 - 获取盈亏分析-大小分列表
     * @param unionMatchId
     */
    public void getBKDaxiaoListInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack){
        QapiNetworkService.getInstance(context)
                .startRequestBKDaxiaofenListInfomation(unionMatchId,callBack);
    }

}
