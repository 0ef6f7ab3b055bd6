/*
 * Sends numbered API commands to one backend through Retrofit and OkHttp, and hands each decoded
 * reply or error to a MapiNetworkServiceCallBack. Each public start method builds a request object
 * and calls startRequest. startRequest wraps it in a RequestQueneBean and runs
 * startRequestPriorityFirst. If no access token is stored there, the request waits in a queue
 * while one token fetch runs, and the queue is replayed once the fetch succeeds. Before sending,
 * checkAndRequestUserToeknInfos holds back commands that need a login, refreshing the session
 * token or reporting a re-login instead. An OkHttp interceptor encodes and signs each body, adds
 * the auth headers, turns non-2xx replies into ApiResponseException and checks the reply
 * signature. Tokens live in PrefUtils, while the queue and the fetch flag are shared state guarded
 * by the instance's monitor.
 */
package com.zenvavex.httpclient.mapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.common.base.Charsets;
import com.google.common.collect.Lists;
import com.google.common.hash.Hashing;
import com.zenvavex.httpclient.api.HttpApiService;
import com.zenvavex.httpclient.api.HttpExtraRequestInfo;
import com.zenvavex.httpclient.config.CommandConstant;
import com.zenvavex.httpclient.config.CommandDefine;
import com.zenvavex.httpclient.config.Constant;
import com.zenvavex.httpclient.exceptions.ApiResponseException;
import com.zenvavex.httpclient.exceptions.ZYAccessTokenNullException;
import com.zenvavex.httpclient.model.httprequest.ApplyAccessTokenRequest;
import com.zenvavex.httpclient.model.httprequest.BuyPropsRequest;
import com.zenvavex.httpclient.model.httprequest.FishBallPayChannelRequest;
import com.zenvavex.httpclient.model.httprequest.FollowOperationRequest;
import com.zenvavex.httpclient.model.httprequest.MessageBackRequest;
import com.zenvavex.httpclient.model.httprequest.MetaDataInfo;
import com.zenvavex.httpclient.model.httprequest.PushVendorDataItem;
import com.zenvavex.httpclient.model.httprequest.RechargeProgressRequest;
import com.zenvavex.httpclient.model.httprequest.RedPackageDetailRequest;
import com.zenvavex.httpclient.model.httprequest.RefrashSessionRequest;
import com.zenvavex.httpclient.model.httprequest.RequestClientInfoWrapper;
import com.zenvavex.httpclient.model.httprequest.RequestDataWrapper;
import com.zenvavex.httpclient.model.httprequest.RequestPageWrapper;
import com.zenvavex.httpclient.model.httprequest.ShareConfigRequest;
import com.zenvavex.httpclient.model.httprequest.UploadDeviceInfoRequest;
import com.zenvavex.httpclient.model.httprequest.UserAccountDetailRequest;
import com.zenvavex.httpclient.model.httprequest.UserApplyBindingSmsCodeRequest;
import com.zenvavex.httpclient.model.httprequest.UserApplySmsCodeRequest;
import com.zenvavex.httpclient.model.httprequest.UserChangeNewBindingSmsCodeRequest;
import com.zenvavex.httpclient.model.httprequest.UserCheckBindingSmsCodeRequest;
import com.zenvavex.httpclient.model.httprequest.UserFeedbackRequest;
import com.zenvavex.httpclient.model.httprequest.UserLoginRequest;
import com.zenvavex.httpclient.model.httprequest.UserModifyBankInfoRequest;
import com.zenvavex.httpclient.model.httprequest.UserModifyBindPhoneRequest;
import com.zenvavex.httpclient.model.httprequest.UserModifyPassRequest;
import com.zenvavex.httpclient.model.httprequest.UserPaymentRequest;
import com.zenvavex.httpclient.model.httprequest.UserPaymentUniversalRequest;
import com.zenvavex.httpclient.model.httprequest.UserRegisterRequest;
import com.zenvavex.httpclient.model.httprequest.UserSetIdInfoRequest;
import com.zenvavex.httpclient.model.httprequest.UserSetNameRequest;
import com.zenvavex.httpclient.model.httprequest.UserThirdBandingAndUnBindingRequest;
import com.zenvavex.httpclient.model.httprequest.UserThirdLoginRequest;
import com.zenvavex.httpclient.model.httprequest.UserThirdRegisterBindingRequest;
import com.zenvavex.httpclient.model.httprequest.UserWithdrawProgressRequest;
import com.zenvavex.httpclient.model.httprequest.ZYActivationCouponRequest;
import com.zenvavex.httpclient.model.httprequest.ZYAdsRequest;
import com.zenvavex.httpclient.model.httprequest.ZYFishBallDetailRequest;
import com.zenvavex.httpclient.model.httprequest.ZYUserCenterCouponListRequest;
import com.zenvavex.httpclient.model.httpresponse.RechargeAction;
import com.zenvavex.httpclient.model.httpresponse.RefrashSessionResponse;
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper;
import com.zenvavex.httpclient.model.user.UserLoginResponse;
import com.zenvavex.httpclient.utils.CoreCodecUtils;
import com.zenvavex.httpclient.utils.CoreStringUtils;
import com.zenvavex.httpclient.utils.JsonUtil;
import com.zenvavex.httpclient.utils.PrefUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Normally reached through getInstance, which also fills the login whitelist. The constructor is
 * public as well.
 */
public class MapiNetworkService {

    private final String TAG = MapiNetworkService.class.getSimpleName();

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static MapiNetworkService instance;

    /**
     * The application context is kept so the instance does not hold an Activity alive. It serves
     * every PrefUtils read and write and the string resources.
     */
    private Context context;

    /**
     * Commands that may go out without a login even when their CommandDefine asks for a user
     * token. In this class these are the commands of startInfoAdsRequest, startUserConfigRequest,
     * startGetCouponCountRequest, startUrlConfigRequest, startHomeNavEntry and
     * startHomeBannerAndGameInfo. The list is static and is filled only when getInstance creates
     * the instance.
     */
    private static List<String> loginWhiteList = null;

    /**
     * Retrofit proxy for HttpApiService. Each execute call returns a cold Observable that sends
     * one HTTP call per subscription.
     */
    private HttpApiService excuteCommandApi;

    /**
     * Requests waiting for an access token, in replay order. isAccessTokenNull appends to it, or
     * prepends when isPriorityFirst is set. getAccessToken replays or fails every entry and then
     * clears the list. Each use in this class holds the instance's monitor.
     */
    private List<RequestQueneBean> requestQueneList = new ArrayList<>();


    /**
     * In-memory copy of the access token; when it is empty, isAccessTokenNull reloads it from
     * PrefUtils. getAccessToken sets it on success, and processDefaultException resets it to null
     * together with the stored copy for the 403000001 to 403000003 codes.
     */
    private String newAccessToken = null;

    /**
     * Builds the single OkHttp client carrying the signing interceptor. Retrofit gets Gson for
     * bodies and the RxJava call adapter, so execute returns Observables.
     */
    public MapiNetworkService(Context context) {
        this.context = context.getApplicationContext();
        this.newAccessToken = null;

        OkHttpClient client = initBuilderClient();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Constant.API_BASE_URL)
                .build();

        this.excuteCommandApi = retrofit.create(HttpApiService.class);
    }


    /**
     * The first call creates the instance and fills the whitelist. Later calls ignore the context
     * argument and return that same instance.
     */
    public static MapiNetworkService getInstance(Context context) {
        if (instance == null) {
            instance = new MapiNetworkService(context);

            loginWhiteList = new ArrayList<String>();

            loginWhiteList.add("300010");
            loginWhiteList.add("600002");
            loginWhiteList.add("100145");
            loginWhiteList.add("600001");
            loginWhiteList.add("600004");
            loginWhiteList.add("600003");
        }

        return instance;
    }

    /**
     * True from the moment one request starts the access-token fetch until getAccessToken succeeds
     * or fails. While it is true, other requests that find no token only wait in the queue.
     */
    private boolean isGettingAccessToken;

    public synchronized boolean isGettingAccessToken() {
        return isGettingAccessToken;
    }

    public synchronized void setGettingAccessToken(boolean isGetting) {
        this.isGettingAccessToken = isGetting;
    }

    /**
     * Every public start method ends here. A null requestObj becomes an empty Object, which Gson
     * writes as {}, so the interceptor always has a body to encode and sign. The request joins the
     * back of the token queue when it has to wait (isPriorityFirst false).
     */
    public void startRequest(String command, Object requestObj, RequestPageWrapper requestPageableData,
                             String referrer, final MapiNetworkServiceCallBack subscribeCallBack) {

        final Object finalRequestBody;
        if (requestObj == null) finalRequestBody = new Object();
        else finalRequestBody = requestObj;

        RequestQueneBean requestQueneBean = new RequestQueneBean();
        requestQueneBean.setCommand(command);
        requestQueneBean.setReferrer(referrer);
        requestQueneBean.setPageWrapper(requestPageableData);
        requestQueneBean.setRequestObj(finalRequestBody);
        requestQueneBean.setCallBack(subscribeCallBack);

        this.startRequestPriorityFirst(requestQueneBean, false);
    }

    /**
     * Replaces the wrapper's encoded data with the decoded text first, so the callback sees plain
     * JSON in getData. It is called from the main-thread subscribers of excuteCommond and
     * startRequestPriorityFirst.
     */
    protected void dealWithResult(ResponseDataWrapper responseDataWrapper, MapiNetworkServiceCallBack subscribeCallBack, String command) {
        String responseData = decodeResponseDataWrapper(responseDataWrapper);
        responseDataWrapper.setData(responseData);
        LogUtils.iTag(TAG, "command -- dealWithResult==========" + command + "=====" + "responseData ======" + responseData);
        // These are the commands of startUserLoginRequest, startUserRegisterRequest,
        // startAuthCodeLoginRequest and startThirdRegisterRequest. Their reply carries the user
        // token, session token and open id that later requests need.
        if (command.equals("100001") ||
                command.equals("100101") ||
                command.equals("100106") ||
                command.equals("105007")) {
            UserLoginResponse userLoginResponse = JsonUtil.getInstance().convertString2Bean(responseData, UserLoginResponse.class);
            // An unparsable login reply reports error 8 and returns. In that case
            // onMapiServiceFinished is not called and the stored tokens are left as they were.
            if (userLoginResponse == null) {
                if (subscribeCallBack != null) {
                    subscribeCallBack.onMapiServiceError(8, null);
                }
                return;
            }
            PrefUtils.setUserToken(context, userLoginResponse.getUserToken());
            PrefUtils.setSessionToken(context, userLoginResponse.getSessionToken());
            PrefUtils.setUserOpenID(context, userLoginResponse.getUserOpenId());
        } else if (command.equals("100002")) {
            cleanUserInfoAndSession();
        }

        if (subscribeCallBack != null) {
            subscribeCallBack.onMapiServiceFinished(responseDataWrapper);
        }
    }


    /**
     * Builds, but does not subscribe, the Retrofit call for the flatMap in
     * startRequestPriorityFirst. It returns null when checkAndRequestUserToeknInfos has taken the
     * request over. That request's outcome then comes from the posted re-login path or from
     * refrashSessionToken.
     */
    protected Observable<ResponseDataWrapper> doCommandRequestChain(RequestQueneBean requestQueneBean) {
        LogUtils.iTag(TAG, "---doCommandRequestChain----" + requestQueneBean.getCommand());
        Observable<ResponseDataWrapper> observable = null;
        boolean isNeedReturn = checkAndRequestUserToeknInfos(requestQueneBean);
        if (isNeedReturn) return observable;
        RequestPageWrapper requestPageWrapper = requestQueneBean.getPageWrapper();
        String referrer = requestQueneBean.getReferrer();

        HttpExtraRequestInfo httpExtraRequestInfo = new HttpExtraRequestInfo();
        httpExtraRequestInfo.referrer = referrer;
        httpExtraRequestInfo.page = requestPageWrapper;
        // Page and referrer travel as one JSON string. The interceptor reads them back from the
        // HttpExtraRequestInfo header, moves the values into the body wrapper and removes that
        // header.
        String HttpExtraRequestInfo = JsonUtil.getInstance().converData2String(httpExtraRequestInfo);
        observable = excuteCommandApi.execute(requestQueneBean.getCommand(), requestQueneBean.getRequestObj(), HttpExtraRequestInfo);
        return observable;
    }

    /**
     * Sends a request at once, skipping the access-token check; getAccessToken uses it to replay
     * the queue after storing a token. It subscribes the call itself, so subscribing the returned
     * Observable again would send a second HTTP call.
     */
    protected Observable<ResponseDataWrapper> excuteCommond(final RequestQueneBean requestQueneBean) {
        Observable<ResponseDataWrapper> observable = null;
        boolean isNeedReturn = checkAndRequestUserToeknInfos(requestQueneBean);
        if (isNeedReturn) return observable;

        RequestPageWrapper requestPageWrapper = requestQueneBean.getPageWrapper();
        String referrer = requestQueneBean.getReferrer();

        HttpExtraRequestInfo httpExtraRequestInfo = new HttpExtraRequestInfo();
        httpExtraRequestInfo.referrer = referrer;
        httpExtraRequestInfo.page = requestPageWrapper;
        String HttpExtraRequestInfo = JsonUtil.getInstance().converData2String(httpExtraRequestInfo);
        observable = excuteCommandApi.execute(requestQueneBean.getCommand(), requestQueneBean.getRequestObj(), HttpExtraRequestInfo);
        // The call runs on an io thread, and its result reaches dealWithResult or
        // dealWithThrowable on the main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDataWrapper>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dealWithThrowable(throwable, requestQueneBean);
                    }

                    @Override
                    public void onNext(ResponseDataWrapper responseDataWrapper) {
                        LogUtils.iTag(TAG, "===excuteCommond==responseDataWrapper====" + "getRequest==observable===" + requestQueneBean.getCommand());
                        dealWithResult(responseDataWrapper, requestQueneBean.getCallBack(), requestQueneBean.getCommand());
                    }
                });
        return observable;
    }

    /**
     * Returns true when the request must not be sent now because a login-related path has taken it
     * over. A command needing a user token, with a user token and open id stored but a blank
     * session token, starts refrashSessionToken and returns true. The same command with no user
     * token, not whitelisted, posts a re-login and returns true. A command with no user-token need
     * returns false.
     */
    protected boolean checkAndRequestUserToeknInfos(final RequestQueneBean requestQueneBean) {
        boolean flag = false;
        String command = requestQueneBean.getCommand();
        MapiNetworkServiceCallBack subscribeCallBack = requestQueneBean.getCallBack();
        CommandDefine commandDefine = CommandConstant.getCommandDefine(command);
        boolean isNeedUserToken = commandDefine.isUserTokenRequired();
        if (isNeedUserToken) {
            String userToken = PrefUtils.getUserToken(context);
            String registerOpenID = PrefUtils.getUserOpenID(context);
            if (StringUtils.isBlank(userToken) || StringUtils.isBlank(registerOpenID)) {
                // Whitelisted commands go ahead without a login. checkCommandNeedUserLoginToken
                // then keeps the user headers out of the request.
                if (isLoginWhiteList(command)) return flag;
                // answered on the main thread, as every other request is
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Logging out while already logged out is answered locally with code 0
                        // instead of a re-login error.
                        if (command.equals("100002")) {
                            ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
                            responseDataWrapper.setCode(0);
                            if (subscribeCallBack != null) {
                                subscribeCallBack.onMapiServiceFinished(responseDataWrapper);
                            }
                        } else {
                            onNeedReLogin("用户没有登录", requestQueneBean);
                        }
                    }
                });

                return true;
            }

            // With the login data present, only a missing session token needs a round trip.
            // refrashSessionToken fetches one and then replays this request through startRequest.
            String sessionToken = PrefUtils.getSessionToken(context);
            if (StringUtils.isBlank(sessionToken)) {
                refrashSessionToken(requestQueneBean);
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Maps a failed call onto the callback. Server errors go through processDefaultException. A
     * TimeoutException and other failures become error 2 with a string resource. A
     * NullPointerException produces no callback at all.
     */
    private void dealWithThrowable(Throwable throwable, RequestQueneBean requestQueneBean) {
        MapiNetworkServiceCallBack subscribeCallBack = requestQueneBean.getCallBack();
        if (throwable instanceof ApiResponseException) {
            ApiResponseException apiResponseException = (ApiResponseException) throwable;
            this.processDefaultException(apiResponseException, requestQueneBean);
        } else if (throwable instanceof TimeoutException) {
            if (subscribeCallBack != null) {
                subscribeCallBack.onMapiServiceError(2, context.getResources().getString(com.zenvavex.httpclient.R.string.network_timeout));
            }
        } else if (!(throwable instanceof NullPointerException)) {
            if (subscribeCallBack != null) {
                subscribeCallBack.onMapiServiceError(2, context.getResources().getString(com.zenvavex.httpclient.R.string.network_failure));
            }
        }
    }

    /**
     * Registers a new access token with the server. The client makes a random UUID, encrypts it
     * with RSA under the app's public key, hex-encodes it and sends it with command 000001 and no
     * extra info. When the call succeeds, the UUID itself becomes the token; the reply body is not
     * read. retry(3) resubscribes up to three times, so at most four HTTP attempts run before the
     * error path.
     */
    protected Observable<String> getAccessToken() {
        final String accessToken = UUID.randomUUID().toString();
        String data = accessToken;
        String dataEncrypted = CoreCodecUtils.encryptHEX(CoreCodecUtils.encryptWithRSAByPublicKey(data.getBytes(Charsets.UTF_8), Constant.PUBLIC_KEY));
        ApplyAccessTokenRequest applyAccessTokenRequest = new ApplyAccessTokenRequest();
        // Sent as versionName/versionCode: a name of 2.1.0 and a code of 35 give 2.1.0/35.
        applyAccessTokenRequest.setClientVersion(PrefUtils.getVersionName(context)+"/"+PrefUtils.getVersionCode(context));
        applyAccessTokenRequest.setEncryptedData(dataEncrypted);
        LogUtils.iTag(TAG, "=========" + "getRequest==" + "APPLY_ACCESS_TOKEN_COMMAND===" + "000001");
        // On success the new token is stored and every queued request is replayed
        Observable<String> observable = excuteCommandApi.execute("000001", applyAccessTokenRequest, null).retry(3).map(new Func1<ResponseDataWrapper, String>() {
            public String call(ResponseDataWrapper responseDataWrapper) {
                // Runs on the network thread inside the retryWhen of the request that started the
                // fetch. The lock stops new requests from adding themselves to the queue while it
                // is replayed and cleared.
                synchronized (MapiNetworkService.this) {
                    newAccessToken = accessToken;
                    PrefUtils.setAccessToken(MapiNetworkService.this.context, newAccessToken);
                    setGettingAccessToken(false);
                    for (RequestQueneBean requestQueneBean : requestQueneList) {
                        // Replayed requests skip the token check because the token was just
                        // stored. The request that triggered the fetch is not in the list;
                        // retryWhen resends it when this map emits.
                        excuteCommond(requestQueneBean);
                    }
                    requestQueneList.clear();
                    return newAccessToken;
                }
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.iTag(TAG, "=========" + "setGettingAccessToken-----" + throwable.getLocalizedMessage());
                // Every queued request fails with error 2 and a null message. The request that
                // triggered the fetch instead gets the fetch's own error through its subscriber.
                synchronized (MapiNetworkService.this) {
                    setGettingAccessToken(false);
                    for (RequestQueneBean requestQueneBean : requestQueneList) {
                        MapiNetworkServiceCallBack subscribeCallBack = requestQueneBean.getCallBack();
                        if (subscribeCallBack != null) {
                            subscribeCallBack.onMapiServiceError(2, null);
                        }
                    }
                    requestQueneList.clear();
                }
            }
        });
        return observable;
    }

    /**
     * Gets a new session token with command 100000, built from the stored user token and open id.
     * On success it stores the token and restarts the original request from startRequest, so the
     * access-token and login checks run again. With no open id it goes straight to reLoginTip.
     */
    protected void refrashSessionToken(final RequestQueneBean requestQueneBean) {
        String userToken = PrefUtils.getUserToken(context);
        String registerOpenID = PrefUtils.getUserOpenID(context);
        if (StringUtils.isEmpty(registerOpenID)) {
            reLoginTip("用户没有登录", requestQueneBean);
            return;
        }

        RefrashSessionRequest refrashSessionRequest = new RefrashSessionRequest();
        refrashSessionRequest.setUserToken(userToken);
        refrashSessionRequest.setUserOpenId(registerOpenID);

        excuteCommandApi.execute("100000", refrashSessionRequest, null)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDataWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors of the refresh call are reported against the original request, so
                        // its callback is the one that hears about them.
                        dealWithThrowable(throwable, requestQueneBean);
                    }

                    @Override
                    public void onNext(ResponseDataWrapper responseDataWrapper) {

                        // The session reply is encoded like any other and is decoded with the same
                        // level rules as in dealWithResult.
                        String responseData = decodeResponseDataWrapper(responseDataWrapper);

                        RefrashSessionResponse refrashSessionResponse = JsonUtil.getInstance().convertString2Bean(responseData, RefrashSessionResponse.class);
                        if (refrashSessionResponse != null) {
                            PrefUtils.setSessionToken(context, refrashSessionResponse.getSessionToken());
                            startRequest(requestQueneBean.getCommand(), requestQueneBean.getRequestObj(), requestQueneBean.getPageWrapper(), requestQueneBean.getReferrer(), requestQueneBean.getCallBack());
                        } else {
                            // This runs on the main thread, where Looper.prepare in onNeedReLogin
                            // throws and its catch calls reLoginTip.
                            onNeedReLogin("会话失效，需要重新登录", requestQueneBean);
                        }

                    }
                });


    }

    /**
     * Looper.prepare throws a RuntimeException on a thread that already has a Looper, such as the
     * main thread where both callers here run. The catch then calls reLoginTip, so reLoginTip runs
     * once either way.
     */
    protected void onNeedReLogin(String errorMsg, final RequestQueneBean requestQueneBean) {
        try {
            Looper.prepare();
            reLoginTip(errorMsg, requestQueneBean);
        } catch (Exception e) {
            e.printStackTrace();
            reLoginTip(errorMsg, requestQueneBean);
        }
    }

    /**
     * Wipes the stored login and passes a locally built 401000001 exception to
     * processDefaultException. That code maps to type 0, so the callback gets error 16 with the
     * exception carrying errorMsg.
     */
    protected void reLoginTip(String errorMsg, RequestQueneBean requestQueneBean) {
        cleanUserInfoAndSession();
        ApiResponseException exception = new ApiResponseException();
        exception.setErrorCode("401000001");
        exception.setErrorMessage(errorMsg);
        processDefaultException(exception, requestQueneBean);
    }

    /**
     * Clears the user token, open id and session token. The access token is left untouched.
     */
    protected void cleanUserInfoAndSession() {
        PrefUtils.setUserToken(context, null);
        PrefUtils.setUserOpenID(context, null);
        PrefUtils.setSessionToken(context, null);
    }

    /**
     * Turns a server error code into one of three reactions. 401000001 and 401000006 clear the
     * login and report error 16. 401000002 and 401000003 refresh the session and replay the
     * request. 403000001 to 403000003 drop the access token and resend the request after a new
     * fetch. Any other code reports error 16, and a missing exception or code reports error 2 with
     * an empty message.
     */
    protected void processDefaultException(ApiResponseException exception, RequestQueneBean requestQueneBean) {
        MapiNetworkServiceCallBack subscribeCallBack = requestQueneBean.getCallBack();
        int type = -1;
        if (exception != null && exception.getErrorCode() != null) {
            String errorCode = exception.getErrorCode();
            String errorMessage = exception.getErrorMessage();
            LogUtils.iTag(TAG, "errorCode=" + errorCode + ",errorMessage=" + errorMessage);
            // For example, 401000003 sets type 3, which shares the session refresh with type 2. A
            // code not listed, such as 500000000, leaves type at -1 and falls to the default
            // branch.
            switch (errorCode) {
                case "401000001":
                    type = 0;
                    break;
                case "401000006":
                    type = 1;
                    break;
                case "401000002":
                    type = 2;
                    break;
                case "401000003":
                    type = 3;
                    break;
                case "403000001":
                    type = 4;
                    break;
                case "403000002":
                    type = 5;
                    break;
                case "403000003":
                    type = 6;
                    break;

            }
            switch (type) {
                case 0:
                case 1:
                    cleanUserInfoAndSession();
                    if (subscribeCallBack != null) {
                        subscribeCallBack.onMapiServiceError(16, exception);
                    }
                    break;
                case 2:
                case 3:
                    refrashSessionToken(requestQueneBean);
                    break;
                case 4:
                case 5:
                case 6:
                    // Clearing both copies makes isAccessTokenNull find no token, so this request
                    // is queued for a new fetch.
                    newAccessToken = null;
                    PrefUtils.setAccessToken(context, newAccessToken);
                    // If a fetch is already running, isPriorityFirst puts this request at the head
                    // of the queue so it is replayed first. Otherwise this request starts the
                    // fetch itself.
                    startRequestPriorityFirst(requestQueneBean, true);
                    break;
                default:
                    if (subscribeCallBack != null) {
                        subscribeCallBack.onMapiServiceError(16, exception);
                    }
                    break;
            }
        } else {
            if (subscribeCallBack != null) {
                subscribeCallBack.onMapiServiceError(2, "");
            }
        }
    }

    /**
     * Sends a request once an access token exists, fetching one first when needed.
     * Observable.just(null).flatMap delays the token check until subscription, which happens on an
     * io thread. A ZYAccessTokenNullException makes retryWhen run getAccessToken; when the fetch
     * emits, the chain resubscribes, the check passes and the request goes out. Results reach
     * dealWithResult or dealWithThrowable on the main thread.
     */
    protected void startRequestPriorityFirst(final RequestQueneBean requestQueneBean, final boolean isPriorityFirst) {
        String command = requestQueneBean.getCommand();
        LogUtils.iTag(TAG, "=========" + "getRequest=====" + command);
        Observable.error(new RuntimeException());
        Observable.just(null)
                .flatMap(new Func1<Object, Observable<ResponseDataWrapper>>() {
                    public Observable<ResponseDataWrapper> call(Object t) {
                        // The first requests of the app's start come at once, each on its own thread: the
                        // token check, the queue and the flag are one step, so only one fetches the token.
                        synchronized (MapiNetworkService.this) {
                            Observable<ResponseDataWrapper> observable = null;
                            // Also loads newAccessToken from PrefUtils when the in-memory copy is
                            // empty, and queues the request when both copies are empty.
                            boolean isNull = isAccessTokenNull(requestQueneBean, isPriorityFirst);
                            if (isNull) {
                                if (isGettingAccessToken()) {
                                    // Another request is already fetching the token. This one
                                    // stays queued and ends here without a callback (see
                                    // dealWithThrowable).
                                    observable = Observable.error(new NullPointerException("AccessToken Null"));
                                } else {
                                    setGettingAccessToken(true);
                                    // this request goes again by the retry below, not from the queue
                                    requestQueneList.remove(requestQueneBean);
                                    observable = Observable.error(new ZYAccessTokenNullException());
                                }
                            } else {
                                observable = doCommandRequestChain(requestQueneBean);
                            }
                            return observable;
                        }
                    }
                })
                // A missing access token triggers fetching a new one before the request is retried
                .retryWhen(new Func1<rx.Observable<? extends Throwable>, rx.Observable<String>>() {
                    @Override
                    public rx.Observable<String> call(rx.Observable<? extends Throwable> throwableObservable) {
                        // Each upstream error maps either to the token fetch or to the same error.
                        // An emission from the fetch tells retryWhen to resubscribe; a
                        // passed-through error ends the chain and reaches onError.
                        return throwableObservable.flatMap(new Func1<Throwable, Observable<String>>() {
                            @Override
                            public Observable<String> call(Throwable throwable) {
                                Observable<String> obsrvable = null;
                                if (throwable instanceof ZYAccessTokenNullException) {
                                    LogUtils.iTag(TAG, "=========" + "getRequest==" + "throwable===" + "ZYAccessTokenNullException" + "----------" + throwable.getLocalizedMessage());
                                    // If the fetch fails, its error ends this chain too, after the
                                    // doOnError in getAccessToken has failed the queued requests.
                                    obsrvable = getAccessToken();
                                } else {
                                    LogUtils.iTag(TAG, "=========" + "getRequest==" + "throwable===" + throwable.getLocalizedMessage());
                                    obsrvable = Observable.error(throwable);
                                }
                                return obsrvable;
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDataWrapper>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dealWithThrowable(throwable, requestQueneBean);
                    }

                    @Override
                    public void onNext(ResponseDataWrapper responseDataWrapper) {
                        LogUtils.iTag(TAG, "===excuteCommond==responseDataWrapper====" + "getRequest==observable===" + requestQueneBean.getCommand());
                        dealWithResult(responseDataWrapper, requestQueneBean.getCallBack(), requestQueneBean.getCommand());
                    }
                });

    }

    /**
     * Returns true only when neither newAccessToken nor the stored token has a value. A non-empty
     * in-memory copy returns false without reading PrefUtils. For example, newAccessToken null
     * with an empty stored token gives true and queues the request; a stored token gives false and
     * is cached in newAccessToken. The caller in this class holds the instance's monitor.
     */
    protected boolean isAccessTokenNull(RequestQueneBean requestQueneBean, boolean isPriorityFirst) {
        boolean flag = false;
        if (StringUtils.isEmpty(newAccessToken)) {
            newAccessToken = PrefUtils.getAccessToken(context);
            flag = StringUtils.isEmpty(newAccessToken);
            if (requestQueneBean != null && flag) {
                if (isPriorityFirst) requestQueneList.add(0, requestQueneBean);
                else requestQueneList.add(requestQueneBean);
            }
        }

        return flag;
    }

    /**
     * Returns null for a null or empty referrer, and the body wrapper then carries no metadata.
     */
    protected MetaDataInfo getMetaDataInfo(String refarrer) {
        MetaDataInfo metaDataInfo = null;
        if (StringUtils.isEmpty(refarrer)) return metaDataInfo;
        metaDataInfo = new MetaDataInfo();
        metaDataInfo.referrer = refarrer;
        return metaDataInfo;
    }

    /**
     * Builds the client whose interceptor turns each Retrofit call into the signed, encoded
     * envelope and checks the reply. Connect and read timeouts are 15 seconds. Cookies persist in
     * SharedPreferences, so they outlive the process.
     */
    private OkHttpClient initBuilderClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request originalRequest = chain.request();

                        String command = originalRequest.header("API-Execute-Command");
                        // Every call must carry a command known to CommandConstant, because its
                        // CommandDefine sets the encrypt level and which tokens enter the
                        // signature.
                        CommandDefine commandDefine = CommandConstant.getCommandDefine(command);

                        // Seconds since the epoch, truncated: 1234567 ms gives 1234.
                        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                        // A new nonce for each call; it is reused below to check the reply
                        // signature.
                        String nonce = CoreStringUtils.uniqueId(Constant.APP_ID);

                        String originalMetaDataString = originalRequest.header("HttpExtraRequestInfo");
                        HttpExtraRequestInfo httpExtraRequestInfo = JsonUtil.getInstance().convertString2Bean(originalMetaDataString, HttpExtraRequestInfo.class);

                        String bodyString = null;
                        if (originalRequest.body() != null) {
                            // The body is written to a buffer and read as UTF-8 text, which for a
                            // Gson-converted request is the request object's JSON.
                            Request requestCopy = originalRequest.newBuilder().build();
                            Buffer buffer = new Buffer();
                            requestCopy.body().writeTo(buffer);
                            String requestBodyOriginal = buffer.readUtf8();
                            byte[] originalBytes = requestBodyOriginal.getBytes(Charsets.UTF_8);
                            // The level picks the encoding. L1 and L2 use the stored access
                            // token's UTF-8 bytes as the DESede or AES key and then apply Base64.
                            // L0, L3 and any other level are Base64 only.
                            // decodeResponseDataWrapper mirrors this for replies.
                            String encrypt = commandDefine.getEncrypt();
                            if (encrypt.equals(CommandDefine.EPT_L0)) {
                                bodyString = CoreCodecUtils.encryptBASE64(originalBytes);
                            } else if (encrypt.equals(CommandDefine.EPT_L1)) {
                                byte[] byteDataOfToken = PrefUtils.getAccessToken(context).getBytes(Charsets.UTF_8);
                                bodyString = CoreCodecUtils.encryptBASE64(CoreCodecUtils.encryptWithDESedeByKey(originalBytes, byteDataOfToken));
                            } else if (encrypt.equals(CommandDefine.EPT_L2)) {
                                byte[] byteDataOfToken = PrefUtils.getAccessToken(context).getBytes(Charsets.UTF_8);
                                bodyString = CoreCodecUtils.encryptBASE64(CoreCodecUtils.encryptWithAESByKey(originalBytes, byteDataOfToken));
                            } else if (encrypt.equals(CommandDefine.EPT_L3)) {
                                bodyString = CoreCodecUtils.encryptBASE64(originalBytes);
                            } else {
                                bodyString = CoreCodecUtils.encryptBASE64(originalBytes);
                            }
                        }
                        // Tokens left null are omitted from the signature by sign.
                        String accessToken = null;
                        String userToken = null;
                        if (!commandDefine.isAccessTokenIgnore()) {
                            accessToken = PrefUtils.getAccessToken(context);
                        }
                        if (commandDefine.isUserTokenRequired()) {
                            userToken = PrefUtils.getUserToken(context);
                        }
                        // The signature covers the encoded body string, not the plain JSON.
                        String signature = sign(accessToken, userToken, timestamp, nonce, bodyString);

                        // The original JSON body is replaced by this wrapper. It holds the encoded
                        // data, the encrypt level, the client info, and the page and metadata
                        // taken from the extra-info header.
                        RequestDataWrapper requestDataWrapper = new RequestDataWrapper();
                        requestDataWrapper.setData(bodyString);
                        requestDataWrapper.setEncrypt(commandDefine.getEncrypt());
                        requestDataWrapper.setClientInfo(getFilledClientInfoWrapper(context));

                        if (httpExtraRequestInfo != null) {
                            requestDataWrapper.setPage(httpExtraRequestInfo.page);
                            requestDataWrapper.setMetaData(getMetaDataInfo(httpExtraRequestInfo.referrer));
                        }
                        String body = JsonUtil.getInstance().converData2String(requestDataWrapper);

                        LogUtils.iTag(TAG, "command body: " + body);


                        // The builder keeps the original URL and headers, adds the auth headers,
                        // removes the internal extra-info header and posts the wrapper JSON as the
                        // new body.
                        Request.Builder requestBuilder = originalRequest.newBuilder();
                        requestBuilder
                                .addHeader("API-APP-ID", Constant.APP_ID)
                                .addHeader("API-Client-ID", PrefUtils.getClientId(context))
                                .addHeader("API-Request-Timestamp", String.valueOf(timestamp))
                                .addHeader("API-Request-Nonce", nonce)
                                .addHeader("API-Request-Signature", signature)
                                .addHeader("Accept", "application/vnd.8win.v1+json")
                                .addHeader("Content-Type", "application/json")
                                .addHeader("User-Agent", "ZY_JKSC_Android_" + AppUtils.getAppVersionName() + "/" + AppUtils.getAppVersionCode())
                                .removeHeader("HttpExtraRequestInfo")
                                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
                        String sessionTokenString = PrefUtils.getSessionToken(context);
                        String userOpenIDString = PrefUtils.getUserOpenID(context);
                        // User headers go only with commands needing a user token, and for
                        // whitelisted commands only when both values are present.
                        if (checkCommandNeedUserLoginToken(commandDefine, command, userOpenIDString, sessionTokenString)) {
                            requestBuilder.addHeader("API-User-OpenID", userOpenIDString)
                                    .addHeader("API-Session-Token", sessionTokenString);
                        }

                        Request request = requestBuilder.build();
                        Response response = chain.proceed(request);
                        // Integer division keeps the hundreds digit: 200 and 204 give 2 and pass,
                        // while 401 gives 4 and throws.
                        if (response.code() / 100 != 2) {
                            String errorCode = response.header("API-Error-Code");
                            String errorMessage = response.header("API-Error-Message");
                            String errorDetail = response.header("API-Error-Detail");
                            // The raw error body is joined to the detail after a &&&&& separator.
                            // Message and detail are URL-decoded, so dealWithThrowable gets
                            // everything in one ApiResponseException.
                            String originalBody = response.body().string();
                            errorDetail = errorDetail + "&&&&&" + originalBody;
                            if (StringUtils.isNotBlank(errorMessage)) errorMessage = URLDecoder.decode(errorMessage, Charsets.UTF_8.name());
                            if (StringUtils.isNotBlank(errorDetail)) errorDetail = URLDecoder.decode(errorDetail, Charsets.UTF_8.name());
                            throw new ApiResponseException(errorCode, errorMessage, errorDetail);
                        }

                        // A response body can be read only once. The text is therefore kept, and a
                        // new ResponseBody with the same content type is built for Retrofit's Gson
                        // converter.
                        MediaType contentType = response.body().contentType();
                        String responseBodyString = response.body().string();
                        ResponseDataWrapper wrapper = JsonUtil.getInstance().convertString2Bean(responseBodyString, ResponseDataWrapper.class);

                        LogUtils.iTag(TAG, " command response " + responseBodyString);
                        Response mapiResponse = null;
                        // A reply without a signature header passes unchecked. With one, the local
                        // signature uses the request's tokens and nonce but the reply's timestamp
                        // and encoded data. A mismatch fails the call with a RuntimeException.
                        String returnSignature = response.header("API-Response-Signature");
                        if (returnSignature == null) {
                            mapiResponse = response.newBuilder().body(ResponseBody.create(contentType, responseBodyString)).build();
                        } else {
                            String localSignature = sign(accessToken, userToken, String.valueOf(wrapper.getTimestamp()), nonce, wrapper.getData());
                            if (!localSignature.equals(returnSignature)) {
                                LogUtils.iTag(TAG, "接口调用响应签名验证不匹配, response=" + returnSignature + "-------local=" + localSignature);
                                throw new RuntimeException("接口调用响应签名验证不匹配");
                            } else {
                                mapiResponse = response.newBuilder().body(ResponseBody.create(contentType, responseBodyString)).build();
                            }
                        }
                        return mapiResponse;
                    }
                });

        ClearableCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        builder.cookieJar(cookieJar);

        return builder.build();

    }

    /**
     * Decides whether the open-id and session headers are added. It returns false when the command
     * needs no user token, and false for a whitelisted command missing either value; otherwise it
     * returns true. For example, a whitelisted command with an open id but an empty session token
     * gives false.
     */
    protected boolean checkCommandNeedUserLoginToken(CommandDefine commandDefine, String command, String userOpenIDString,
                                                     String sessionTokenString) {
        boolean flag = true;
        if (commandDefine.isUserTokenRequired()) {
            if (isLoginWhiteList(command)) {
                if (StringUtils.isEmpty(userOpenIDString) || StringUtils.isEmpty(sessionTokenString)) {
                    flag = false;
                }
            }
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * False for an empty command or an empty list; otherwise true only when the command is in the
     * list.
     */
    protected boolean isLoginWhiteList(String command) {
        return (!StringUtils.isEmpty(command) && loginWhiteList.size() != 0 && loginWhiteList
                .indexOf(command) != -1);
    }

    /**
     * Collects the app id, client id, app secret, timestamp and nonce, plus the access token, user
     * token and body when they are not null. It sorts them as strings and hashes their
     * concatenation with SHA-1 as lowercase hex. Sorting makes the adding order irrelevant: 9z, a1
     * and 10 sort to 10, 9z, a1 and join to 109za1.
     */
    protected String sign(String accessToken, String userToken, String timestamp, String nonce, String requestBody) throws RuntimeException {
        List<String> signValueList = new ArrayList<String>();
        signValueList.add(Constant.APP_ID);
        signValueList.add(PrefUtils.getClientId(context));
        signValueList.add(Constant.APP_SECRET);
        signValueList.add(timestamp);
        signValueList.add(nonce);
        if (accessToken != null) {
            signValueList.add(accessToken);
        }
        if (userToken != null) {
            signValueList.add(userToken);
        }
        if (requestBody != null) {
            signValueList.add(requestBody);
        }
        Collections.sort(signValueList);
        String needSha1String = StringUtils.join(signValueList, "");
        String encodeS ;

        encodeS = Hashing.sha1().hashString( needSha1String, Charsets.UTF_8 ).toString();

        return encodeS;
    }

    /**
     * Creates a new wrapper for each call and fills it through RequestClientInfoWrapper.fillInfo.
     * The interceptor puts it into every request body.
     */
    protected static RequestClientInfoWrapper getFilledClientInfoWrapper(Context context) {
        RequestClientInfoWrapper clientInfoWrapper = new RequestClientInfoWrapper();
        RequestClientInfoWrapper.fillInfo(context, clientInfoWrapper);
        return clientInfoWrapper;
    }

    /**
     * The same client info that requests carry, returned as a string encoded by
     * CoreCodecUtils.encryptObjectBASE64.
     */
    public static String getClientInfo(Context context) {
        RequestClientInfoWrapper clientInfoWrapper = getFilledClientInfoWrapper(context);
        return CoreCodecUtils.encryptObjectBASE64(clientInfoWrapper);
    }

    /**
     * Reverses the interceptor's encoding, using the level the reply names. L1 and L2 use the
     * currently stored access token as the key; every other level is plain Base64.
     */
    protected String decodeResponseDataWrapper(ResponseDataWrapper responseDataWrapper) {
        String responseData = null;
        if (responseDataWrapper.getEncrypt().equals(CommandDefine.EPT_L0)) {
            responseData = new String(CoreCodecUtils.decryptBASE64(responseDataWrapper.getData()), Charsets.UTF_8);
        } else if (responseDataWrapper.getEncrypt().equals(CommandDefine.EPT_L1)) {
            byte[] byteDataOfToken = PrefUtils.getAccessToken(context).getBytes(Charsets.UTF_8);
            byte[] originData = CoreCodecUtils.decryptBASE64(responseDataWrapper.getData());
            responseData = new String(CoreCodecUtils.decryptWithDESedeByKey(originData, byteDataOfToken), Charsets.UTF_8);
        } else if (responseDataWrapper.getEncrypt().equals(CommandDefine.EPT_L2)) {
            byte[] byteDataOfToken = PrefUtils.getAccessToken(context).getBytes(Charsets.UTF_8);
            byte[] originData = CoreCodecUtils.decryptBASE64(responseDataWrapper.getData());
            responseData = new String(CoreCodecUtils.decryptWithAESByKey(originData, byteDataOfToken), Charsets.UTF_8);
        } else if (responseDataWrapper.getEncrypt().equals(CommandDefine.EPT_L3)) {
            responseData = new String(CoreCodecUtils.decryptBASE64(responseDataWrapper.getData()), Charsets.UTF_8);
        }else {
            responseData = new String(CoreCodecUtils.decryptBASE64(responseDataWrapper.getData()), Charsets.UTF_8);
        }
        return responseData;
    }

    /**
     * On success, dealWithResult stores the returned user token, session token and open id.
     */
    public void startUserLoginRequest(String userName, String password, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserLoginRequest data = new UserLoginRequest();
        data.setUsername(userName);
        data.setPassword(password);
        this.startRequest("100001", data, null, referrer, subscribeCallBack);

    }

    /**
     * Sends no body. A user who is not logged in gets code 0 locally from
     * checkAndRequestUserToeknInfos; a logged-in user has the stored login wiped in
     * dealWithResult.
     */
    public void startUserLogoutRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        this.startRequest("100002", null, null, referrer, subscribeCallBack);
    }

    /**
     * Another command whose reply dealWithResult stores as login data.
     */
    public void startUserRegisterRequest(String userName, String passWord, String userPhone, String verifyCode, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserRegisterRequest data = new UserRegisterRequest();
        data.setPassword(passWord);
        data.setPhone(userPhone);
        data.setUsername(userName);
        data.setVerifyCode(verifyCode);
        this.startRequest("100101", data, null, referrer, subscribeCallBack);
    }

    public void startGetUserInfoRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        this.startRequest("100111", null, null, referrer, subscribeCallBack);
    }

    public void startChangePassWordRequest(String oldPassWord, String newPassWord, String verifyCode, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserModifyPassRequest data = new UserModifyPassRequest();
        data.setPassword(oldPassWord);
        data.setToPassword(newPassWord);
        data.setVerifyCode(verifyCode);
        this.startRequest("100113", data, null, referrer, subscribeCallBack);
    }

    /**
     * openingBank is sent as the bank name and openingLoc as the bank branch.
     */
    public void startChangeBankCardNumRequest(String province, String city, String openingBank, String openingLoc, String bankNum, String updateBankCard, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserModifyBankInfoRequest data = new UserModifyBankInfoRequest();
        data.setBankCard(bankNum);
        data.setBankName(openingBank);
        data.setProvince(province);
        data.setCity(city);
        data.setBankBranch(openingLoc);
        this.startRequest("100114", data, null, referrer, subscribeCallBack);
    }

    public void startRegisterRealNameVerifyRequest(String mName, String idCard, String userPhone, String verifyCode, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserSetIdInfoRequest data = new UserSetIdInfoRequest();
        data.setPhone(userPhone);
        data.setVerifyCode(verifyCode);
        data.setRealName(mName);
        data.setIdCard(idCard);
        this.startRequest("100115", data, null, referrer, subscribeCallBack);
    }

    /**
     * A missing or non-numeric page index becomes 0, so null or abc gives page 0 while 3 gives
     * page 3. The page size is fixed at 20.
     */
    public void startGetAccountDetailsInfoRequest(String logType, String pageIndex, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        if (StringUtils.isEmpty(pageIndex)) {
            pageIndex = "0";
        } else if (!StringUtils.isNumeric(pageIndex)) {
            pageIndex = "0";
        }
        UserAccountDetailRequest data = new UserAccountDetailRequest();
        RequestPageWrapper pageWrapper = new RequestPageWrapper();
        pageWrapper.setPageIndex(Integer.parseInt(pageIndex));
        pageWrapper.setPageSize(20);
        data.setLogType(logType);
        this.startRequest("100123", data, pageWrapper, referrer, subscribeCallBack);
    }

    /**
     * An empty Object body, sent the same way as passing null to startRequest.
     */
    public void startGetAccountBalanceRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        Object mData = new Object();
        this.startRequest("100124", mData, null, referrer, subscribeCallBack);
    }


    /**
     * The event id and event data are sent only when an action is given.
     */
    public void startCommonChargeRequest(long amount, String chargeData, int channelType, int mode, RechargeAction action, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserPaymentUniversalRequest mData = new UserPaymentUniversalRequest();
        mData.setAmount(amount);
        mData.setData(chargeData);
        mData.setChannelType(channelType);
        mData.setMode(mode);
        if(action!=null) {
            mData.setEventId(action.getEventId());
            mData.setEventData(action.getEventData());
        }
        this.startRequest("100422", mData, null, referrer, subscribeCallBack);
    }


    /**
     * Same request type as the other H5 payment starters below; only the command differs.
     */
    public void startCaifutongh5Request(String payAmount, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserPaymentRequest data = new UserPaymentRequest();
        data.setAmount(payAmount);
        this.startRequest("100151", data, null, referrer, subscribeCallBack);
    }

    public void startAlipayH5Request(String payAmount, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserPaymentRequest data = new UserPaymentRequest();
        data.setAmount(payAmount);
        this.startRequest("100153", data, null, referrer, subscribeCallBack);
    }

    public void startUnionpayH5Request(String payAmount, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserPaymentRequest data = new UserPaymentRequest();
        data.setAmount(payAmount);
        this.startRequest("100154", data, null, referrer, subscribeCallBack);
    }

    public void startShengfutongH5Request(String payAmount, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserPaymentRequest data = new UserPaymentRequest();
        data.setAmount(payAmount);
        this.startRequest("100155", data, null, referrer, subscribeCallBack);
    }

    /**
     * Only paging is sent; the null body becomes an empty Object in startRequest.
     */
    public void startBackSubmitListRequest(int pageIndex, int pageSize, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        RequestPageWrapper requestPageWrapper = new RequestPageWrapper();
        requestPageWrapper.setPageIndex(pageIndex);
        requestPageWrapper.setPageSize(pageSize);
        this.startRequest("100420", null, requestPageWrapper, referrer, subscribeCallBack);
    }

    /**
     * The union id stays unset when it is empty.
     */
    public void startBingThirdRequest(String thirdPtyType, String code, String thirdPartyOpenId, String accessToken, String unionID, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserThirdLoginRequest data = new UserThirdLoginRequest();
        data.setThirdPartyType(thirdPtyType);
        data.setCode(code);
        data.setThirdPartyOpenId(thirdPartyOpenId);
        data.setAccessToken(accessToken);
        if (!TextUtils.isEmpty(unionID)) {
            data.setUnionId(unionID);
        }

        this.startRequest("105000", data, null, referrer, subscribeCallBack);
    }

    /**
     * Status 0 sends only the third-party type. Any other status also sends the code, open id and
     * access token.
     */
    public void startBindOrUnBindUserRequest(String status, String thirdPartyType, String code, String thirdPartyOpenId, String accessToken, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserThirdBandingAndUnBindingRequest data = new UserThirdBandingAndUnBindingRequest();
        data.setStatus(status);
        if (status.equals("0")) {
            data.setThirdPartyType(thirdPartyType);
        } else {
            data.setCode(code);
            data.setThirdPartyType(thirdPartyType);
            data.setThirdPartyOpenId(thirdPartyOpenId);
            data.setAccessToken(accessToken);
        }

        this.startRequest("105005", data, null, referrer, subscribeCallBack);
    }

    public void doUserFeedBackRequest(String feedBackConent, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserFeedbackRequest request = new UserFeedbackRequest();
        request.setContent(feedBackConent);
        startRequest("420520", request, null, referrer, subscribeCallBack);
    }

    /**
     * Sends an empty body with the caller's page index and size.
     */
    public void startGetChargeRecordListRequest(final int pageIndex, final int pageSize, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        RequestPageWrapper requestPageWrapper = new RequestPageWrapper();
        requestPageWrapper.setPageIndex(pageIndex);
        requestPageWrapper.setPageSize(pageSize);
        startRequest("420540", new Object(), requestPageWrapper, referrer, subscribeCallBack);

    }

    /**
     * The paging comes from the caller as a ready wrapper and may be null.
     */
    public void startGetFishBallDetailRequest(int logType, RequestPageWrapper requestPageWrapper, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        ZYFishBallDetailRequest mData = new ZYFishBallDetailRequest();
        mData.setLogType(logType);
        this.startRequest("600203", mData, requestPageWrapper, referrer, subscribeCallBack);
    }

    /**
     * The log type goes in the body, and the paging in the wrapper built here.
     */
    public void startGetWithDrawRecordListReuqest(String logType, final int pageIndex, final int pageSize, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        RequestPageWrapper requestPageWrapper = new RequestPageWrapper();
        requestPageWrapper.setPageIndex(pageIndex);
        requestPageWrapper.setPageSize(pageSize);
        UserWithdrawProgressRequest userWithdrawProgressRequest = new UserWithdrawProgressRequest();
        userWithdrawProgressRequest.setLogType(logType);
        this.startRequest("420541", userWithdrawProgressRequest, requestPageWrapper, referrer, subscribeCallBack);
    }

    public void startSetUserNameRequest(String userName, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserSetNameRequest data = new UserSetNameRequest();
        data.setUsername(userName);
        startRequest("420542", data, null, referrer, subscribeCallBack);
    }

    /**
     * The category is set directly on the request's field, and the paging travels separately.
     */
    public void startRedPackageDetailListRequest(String category, final int pageIndex, int pageSize, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        RedPackageDetailRequest data = new RedPackageDetailRequest();
        data.category = category;
        RequestPageWrapper pageData = new RequestPageWrapper();
        pageData.setPageIndex(pageIndex);
        pageData.setPageSize(pageSize);
        startRequest("100121", data, pageData, referrer, subscribeCallBack);
    }

    public void startGetAvailableFishBallListRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        startRequest("600302", null, null, referrer, subscribeCallBack);
    }

    /**
     * Sends the stored open id. Only when a push device id is stored does it add one push item
     * with vendor type 2.
     */
    public void startCheckVersionAndUploadDeviceInfoRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UploadDeviceInfoRequest uploadDeviceInfoRequest = new UploadDeviceInfoRequest();
        uploadDeviceInfoRequest.setUserOpenId(PrefUtils.getUserOpenID(context));
        String deviceToken = PrefUtils.getAlibabaDeviceId(context);
        if (StringUtils.isNotBlank(deviceToken)) {
            PushVendorDataItem pushVendorDataItem = new PushVendorDataItem();
            pushVendorDataItem.setVendorType(2);
            pushVendorDataItem.setDeviceId(deviceToken);
            uploadDeviceInfoRequest.setPushItemList(Lists.<PushVendorDataItem>newArrayList(pushVendorDataItem));
        }
        startRequest("000002", uploadDeviceInfoRequest, null, referrer, subscribeCallBack);
    }

    /**
     * The caller chooses the phone, SMS type and send type.
     */
    public void startGetSmsRequest(String phone, String type, String sendType, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserApplySmsCodeRequest data = new UserApplySmsCodeRequest();
        data.setPhone(phone);
        data.setType(type);
        data.setSendType(sendType);
        this.startRequest("001001", data, null, referrer, subscribeCallBack);
    }

    public void startBindOrUnBindSmsRequest(String type, String sendType, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserApplyBindingSmsCodeRequest data = new UserApplyBindingSmsCodeRequest();
        data.setType(type);
        data.setSendType(sendType);
        this.startRequest("001002", data, null, referrer, subscribeCallBack);
    }

    public void startVerifyBindSmsRequest(String type, String verifyCode, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserCheckBindingSmsCodeRequest data = new UserCheckBindingSmsCodeRequest();
        data.setType(type);
        data.setVerifyCode(verifyCode);
        this.startRequest("001003", data, null, referrer, subscribeCallBack);
    }


    /**
     * The SMS type is fixed at 6 here, unlike startGetSmsRequest where the caller passes it.
     */
    public void startChangePhoneSmsRequest(String phone, String sendType, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserChangeNewBindingSmsCodeRequest data = new UserChangeNewBindingSmsCodeRequest();
        data.setPhone(phone);
        data.setType("6");
        data.setSendType(sendType);
        this.startRequest("001004", data, null, referrer, subscribeCallBack);
    }

    public void startSplashRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        this.startRequest("300003", null, null, referrer, subscribeCallBack);
    }

    public void startGetWithDrawBankListRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        this.startRequest("300004", null, null, referrer, subscribeCallBack);
    }

    public void startGetUserLoginToken(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        this.startRequest("100003", null, null, referrer, subscribeCallBack);
    }

    /**
     * Carries the verify token as well as the phone and code, unlike startBindingPhoneRequest.
     */
    public void startChangeBindPhone(String phone, String verifyCode, String verifyToken, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserModifyBindPhoneRequest data = new UserModifyBindPhoneRequest();
        data.setPhone(phone);
        data.setVerifyCode(verifyCode);
        data.setVerityToken(verifyToken);
        this.startRequest("100112", data, null, referrer, subscribeCallBack);
    }

    /**
     * The page size is fixed at 20, and the caller gives the page index.
     */
    public void startUserCenterCouponList(int userCouponStatus, int page, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        ZYUserCenterCouponListRequest data = new ZYUserCenterCouponListRequest(userCouponStatus);
        RequestPageWrapper pageData = new RequestPageWrapper();
        pageData.setPageSize(20);
        pageData.setPageIndex(page);
        this.startRequest("100141", data, pageData, referrer, subscribeCallBack);
    }

    public void startActivationCoupon(long couponId, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        ZYActivationCouponRequest mData = new ZYActivationCouponRequest(couponId);
        this.startRequest("100143", mData, null, referrer, subscribeCallBack);
    }   
    /**
     * Same request type as startActivationCoupon; only the command differs.
     */
    public void startExchangeCoupon(long couponId, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        ZYActivationCouponRequest mData = new ZYActivationCouponRequest(couponId);
        this.startRequest("100144", mData, null, referrer, subscribeCallBack);
    }

    /**
     * The position is fixed at 2. The command is whitelisted, so it goes out without a login.
     */
    public void startInfoAdsRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        ZYAdsRequest request = new ZYAdsRequest();
        request.position = "2";
        this.startRequest("300010", request, null, referrer, subscribeCallBack);
    }

    /**
     * Whitelisted command, sent with no body other than an empty Object.
     */
    public void startUrlConfigRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {

        this.startRequest("600001", null, null, referrer, subscribeCallBack);
    }

    /**
     * Whitelisted command, sent with no body other than an empty Object.
     */
    public void startUserConfigRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        this.startRequest("600002", null, null, referrer, subscribeCallBack);
    }

    public void startMessageBackRequest(String messageData, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        MessageBackRequest request = new MessageBackRequest();
        request.setMessageData(messageData);
        startRequest("420521", request, null, referrer, subscribeCallBack);
    }


    /**
     * Reuses the register request type with only the phone and code. dealWithResult stores the
     * reply as login data.
     */
    public void startAuthCodeLoginRequest(String phone, String verifyCode, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserRegisterRequest data = new UserRegisterRequest();
        data.setPhone(phone);
        data.setVerifyCode(verifyCode);
        this.startRequest("100106", data, null, referrer, subscribeCallBack);
    }

    /**
     * dealWithResult stores the reply as login data, as it does for login and register.
     */
    public void startThirdRegisterRequest(String thirdPartyType, String verifyToken, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserThirdRegisterBindingRequest data = new UserThirdRegisterBindingRequest();
        data.setThirdPartyType(thirdPartyType);
        data.setVerifyToken(verifyToken);
        this.startRequest("105007", data, null, referrer, subscribeCallBack);
    }

    /**
     * Same request type as startChangeBindPhone but without a verify token, under another command.
     */
    public void startBindingPhoneRequest(String phone, String verifyCode, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserModifyBindPhoneRequest data = new UserModifyBindPhoneRequest();
        data.setPhone(phone);
        data.setVerifyCode(verifyCode);
        this.startRequest("100116", data, null, referrer, subscribeCallBack);
    }

    /**
     * Reuses the login request type to carry the username and password.
     */
    public void startSetUserNamePassWordRequest(String username, String password, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        UserLoginRequest data = new UserLoginRequest();
        data.setUsername(username);
        data.setPassword(password);
        this.startRequest("100117", data, null, referrer, subscribeCallBack);
    }

    public void startShareRequest(int category, HashMap<String, String> datas, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        ShareConfigRequest data = new ShareConfigRequest();
        data.setCategory(category);
        data.setData(datas);
        this.startRequest("300014", data, null, referrer, subscribeCallBack);
    }

    /**
     * Whitelisted command, so the count can be asked for without a login.
     */
    public void startGetCouponCountRequest(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        Object object = new Object();
        this.startRequest("100145", object, null, referrer, subscribeCallBack);
    }

    /**
     * Sets only the operation; startUserFollowOrRemindRequest and startUserCancelFollowRequest
     * fill other fields of the same type.
     */
    public void startFollowOperationRequest(String operation, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        FollowOperationRequest request = new FollowOperationRequest();
        request.setOperation(operation);

        this.startRequest("100426", request, null, referrer, subscribeCallBack);
    }

    public void startUserFollowOrRemindRequest(String category, String operation, String sportType, String unionMatchId, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        FollowOperationRequest request = new FollowOperationRequest();
        request.setCategory(category);
        request.setSportType(sportType);
        request.setUnionMatchId(unionMatchId);
        request.setOperation(operation);
        this.startRequest("100425", request, null, referrer, subscribeCallBack);
    }

    public void startUserCancelFollowRequest(String sportType, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        FollowOperationRequest request = new FollowOperationRequest();
        request.setSportType(sportType);
        this.startRequest("100427", request, null, referrer, subscribeCallBack);
    }

    /**
     * Whitelisted command, sent with an empty body.
     */
    public void startHomeBannerAndGameInfo(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        startRequest("600003", new Object(), null, referrer, subscribeCallBack);
    }

    /**
     * Whitelisted command, sent with an empty body.
     */
    public void startHomeNavEntry(String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        startRequest("600004", new Object(), null, referrer, subscribeCallBack);
    }

    /**
     * The order id is set directly on the request's field.
     */
    public void startFishBallPayChannels(String orderId, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        FishBallPayChannelRequest request = new FishBallPayChannelRequest();
        request.orderId = orderId;
        this.startRequest("600304", request, null ,referrer, subscribeCallBack);
    }

    public void startBuyProps(String itemId, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        BuyPropsRequest request = new BuyPropsRequest();
        request.itemId = itemId;
        this.startRequest("600303", request, null ,referrer, subscribeCallBack);
    }

    public void startQueryBuyPropsProgress(String orderId, String referrer, MapiNetworkServiceCallBack subscribeCallBack) {
        RechargeProgressRequest request = new RechargeProgressRequest();
        request.orderId = orderId;
        this.startRequest("600305", request, null ,referrer, subscribeCallBack);
    }

    /**
     * With no referrer, the body wrapper carries no metadata.
     */
    public void queryUserRecordNum(MapiNetworkServiceCallBack subscribeCallBack) {
        startRequest("600301", null, null, null, subscribeCallBack);
    }

    /**
     * One pending command with everything needed to resend it. startRequest, the token queue, the
     * session refresh and the replays all pass this same object, so its callback is the one that
     * gets the final answer. Being an inner class, each instance also refers to the service.
     */
    class RequestQueneBean {
        protected String command;
        protected Object requestObj;
        MapiNetworkServiceCallBack callBack;
        protected String referrer;
        protected RequestPageWrapper pageWrapper;


        public String getReferrer() {
            return referrer;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }

        public MapiNetworkServiceCallBack getCallBack() {

            return callBack;
        }

        public void setCallBack(MapiNetworkServiceCallBack callBack) {
            this.callBack = callBack;
        }

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public Object getRequestObj() {
            return requestObj;
        }

        public void setRequestObj(Object requestObj) {
            this.requestObj = requestObj;
        }

        public RequestPageWrapper getPageWrapper() {
            return pageWrapper;
        }

        public void setPageWrapper(RequestPageWrapper pageWrapper) {
            this.pageWrapper = pageWrapper;
        }

    }
}
