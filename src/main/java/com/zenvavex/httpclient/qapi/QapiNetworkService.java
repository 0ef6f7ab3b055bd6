package com.zenvavex.httpclient.qapi;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.zenvavex.httpclient.R;
import com.zenvavex.httpclient.api.HttpApiService;
import com.zenvavex.httpclient.config.Constant;
import com.zenvavex.httpclient.mapi.MapiNetworkService;
import com.zenvavex.httpclient.model.httpresponse.ActualMoment;
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData;
import com.zenvavex.httpclient.model.httpresponse.HttpResult;
import com.zenvavex.httpclient.utils.PrefUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *     QAPI网络请求
 * <p>
 */

public class QapiNetworkService {

    private final String TAG = QapiNetworkService.class.getSimpleName();
    /**
     * Lazily created single instance; getInstance has no synchronization, so two threads calling
     * it at first use can each build a client.
     */
    private static QapiNetworkService instance;
    private Context context;
    public HttpApiService excuteCommandApi;

    public QapiNetworkService(Context context) {
        // Only the application context is kept, because this object outlives any Activity that
        // first asks for it.
        this.context = context.getApplicationContext();//避免内存泄漏

        OkHttpClient client = initBuilderClient();

        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(Constant.getQapiBaseUrl())
                .build();

        excuteCommandApi = retrofit.create(HttpApiService.class);
    }

    /**
     * The context passed on later calls is ignored once the instance exists.
     */
    public static QapiNetworkService getInstance(Context context) {
        if (instance == null) {
            instance = new QapiNetworkService(context);
        }
        return instance;
    }

    /**
     * 创建业务请求 REST API Client
     */
    protected OkHttpClient initBuilderClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);
        // Headers are added on every request, not once, so the open ID header follows login and
        // logout without rebuilding the client.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder originalBuilder = chain.request().newBuilder();

                originalBuilder.addHeader("API-Client-Info", MapiNetworkService.getClientInfo(context));
                originalBuilder.addHeader("User-Agent", "ZY_JKSC_Android_" + AppUtils.getAppVersionName() + "/" + AppUtils.getAppVersionCode());
                // The open ID header is sent only when a non-empty ID is stored; anonymous
                // requests carry no such header at all.
                if (!TextUtils.isEmpty(PrefUtils.getUserOpenID(context))) {
                    originalBuilder.addHeader("API-User-OpenID", PrefUtils.getUserOpenID(context));
                }

                Request request = originalBuilder.build();
                LogUtils.iTag(TAG, "-qapi--request url -----" + request.url());
                return chain.proceed(request);
            }
        });

        // Cookies are stored in SharedPreferences, so the server session survives app restarts
        // until the jar is cleared.
        ClearableCookieJar cookieJar =
                new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(context));
        builder.cookieJar(cookieJar);

        return builder.build();
    }

    /**
     * Maps any failure to ERROR_NETWORK and picks only the message by exception type; the stack
     * trace is printed even when there is no callback.
     */
    private void dealWithThrowable(Throwable throwable, QapiNetworkServiceCallBack callBack) {
        if (callBack != null) {
            if (throwable instanceof ConnectException) {
                callBack.onQapiServiceError(QapiNetworkServiceCallBack.ERROR_NETWORK, context.getString(R.string.no_network));
            } else if (throwable instanceof TimeoutException) {
                callBack.onQapiServiceError(QapiNetworkServiceCallBack.ERROR_NETWORK, context.getString(R.string.network_timeout));
            } else {
                callBack.onQapiServiceError(QapiNetworkServiceCallBack.ERROR_NETWORK, context.getString(R.string.network_failure));
            }
        }
        throwable.printStackTrace();
    }

    /**
     * 统一网络配置调用
     *
     * @param observable
     * @param callBack
     */
    protected void handleRequest(Observable observable, final QapiNetworkServiceCallBack callBack) {

        observable.subscribeOn(Schedulers.io()) // step 1 responsible to the http request
                .observeOn(AndroidSchedulers.mainThread()) //  step 2 responsible to response the callback
                .subscribe(new Subscriber<HttpResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dealWithThrowable(e, callBack);
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        if (callBack != null) {
                            // Code 0 from the server means success and passes result.data to the
                            // callback; any other code is passed through as the error code with
                            // the server's message.
                            if (result.code == 0) {
                                callBack.onQapiServiceFinished(result.data);
                            } else {
                                callBack.onQapiServiceError(result.code, result.message);
                            }
                        }
                    }
                });

    }

    /**
     * 足球首页 请求前戏数据信息
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void fbAgainstInfomation(String unionMatchId, QapiNetworkServiceCallBack<FbCenterBaseData> callBack) {
        handleRequest(excuteCommandApi.fbAgainstInfomation(unionMatchId), callBack);
    }

    public void actualMoment(String unionMatchId, QapiNetworkServiceCallBack<ActualMoment> callBack) {
        handleRequest(excuteCommandApi.actualMoment(unionMatchId), callBack);
    }

    /**
     * 请求联赛积分榜 信息
     *
     * @param unionMatchId 联赛ID
     * @param matchType    赛季（当前，上一个，下一个）
     * @param type         类型（总数，主场，客场）
     * @param callBack
     */
    public void startRequestLeagueScorerTablesInfomation(String unionMatchId, String matchType, String type, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.leagueSorerTablesInfomation(unionMatchId, matchType, type), callBack);
    }

    /**
     * 亚析赔率 列表信息
     *
     * @param unionMatchId   联赛ID
     * @param matchId        球队ID
     * @param ensureEuropype 初始即时
     * @param indexPage      Page
     */
    public void startRequestAhpOddListInfomation(String unionMatchId, String matchId, String ensureEuropype, int indexPage, QapiNetworkServiceCallBack callBack) {
        // The page number is sent as a string, for example 2 becomes "2".
        handleRequest(excuteCommandApi.ahpOddListInfomation(unionMatchId, matchId, ensureEuropype, "" + indexPage), callBack);
    }

    /**
     * 亚析赔率 走势图 信息
     *
     * @param unionMatchId 联赛ID
     * @param matchId      球队ID
     * @param oddVal       盘口ID
     * @param companyId    公司ID
     */
    public void startRequestAhpTrendInfomation(String unionMatchId, String matchId, String oddVal, String companyId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.ahpTrendInfomation(unionMatchId, matchId, oddVal, companyId), callBack);
    }

    /**
     * 欧赔 走势图 信息
     *
     * @param unionMatchId 联赛ID
     * @param matchId      球队ID
     * @param oddVal       盘口ID
     * @param companyId    公司ID
     * @param callBack
     */
    public void startRequestCpeTrendInfomation(String unionMatchId, String matchId, String oddVal, String companyId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.cpeTrendInfomation(unionMatchId, matchId, oddVal, companyId), callBack);
    }

    /**
     * 欧赔 列表 信息
     *
     * @param unionMatchId 联赛ID
     * @param matchId      球队ID
     * @param ensureType   初盘即时
     * @param indexPage    pageNum
     * @param callBack
     */
    public void startRequestCpeListInfomation(String unionMatchId, String matchId, String ensureType, String indexPage, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.cpeList(unionMatchId, matchId, ensureType, indexPage), callBack);
    }

    /**
     * 足球新闻_详情
     *
     * @param unionMatchId xml 联赛ID
     * @param matchId      定位球队ID
     * @param tipsType     新闻类型
     * @param callBack
     */
    public void startRequestBrokeDetailsInfomation(String unionMatchId, String matchId, String tipsType, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.brokeDetailsInfomation(unionMatchId, matchId, tipsType), callBack);
    }

    /**
     * 文章列表
     * <p>
     * {@link Constant.PostType}
     *
     * @param infoType  H:1（足球文章列表）BK:2（篮球文章列表）
     * @param indexPage 页数
     */
    public void startRequestArticleListInfomation(final String infoType, int indexPage, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.articleListInfomation(infoType, "" + indexPage), callBack);
    }

    /**
     * 根据文章ID和Type获取文章内容
     * <p>
     * {@link Constant.PostType}
     *
     * @param timestamp 文章ID
     */
    public void startRequestArticleDetailsInfomation(String timestamp, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.articleDetailsInfomation(timestamp), callBack);
    }

    /**
     * 1:竞彩 2:北单 3:任九 4:足彩 精彩赛程
     *
     * @param type      body -> json -> matchStart ->列表日期0：今天，-1：昨天
     * @param matchType 根据联赛取赛程信息1:足球 2:篮球 null:全部联赛
     * @param callBack
     */
    public void startRequestCalendarInfomation(String type, String matchType, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.calendarInfomation(type, matchType), callBack);
    }

    /**
     * 篮球前戏 胜负 列表
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void startRequestBKShengfuListInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkShengfuList(unionMatchId), callBack);
    }

    /**
     * 篮球前戏 让分 列表
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void startRequestBKRangfenListInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkRangdfenList(unionMatchId), callBack);
    }

    /**
     * 篮球前戏 大小分 列表
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void startRequestBKDaxiaofenListInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkDaxiaofenList(unionMatchId), callBack);
    }

    /**
     * 篮球 胜负走势  数据
     *
     * @param unionMatchId 联赛ID
     * @param UdVal        盘口ID
     * @param callBack
     */
    public void startRequestBKShengfuTrendInfomation(String unionMatchId, String UdVal, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkShengfentrend(unionMatchId, UdVal), callBack);
    }

    /**
     * 篮球 让分走势  数据
     *
     * @param unionMatchId 联赛ID
     * @param UdVal        盘口ID
     * @param callBack
     */
    public void startRequestBKRangfenTrendInfomation(String unionMatchId, String UdVal, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkRangfenTrend(unionMatchId, UdVal), callBack);
    }

    /**
     * 篮球 大小走势  数据
     *
     * @param unionMatchId 联赛ID
     * @param UdVal        盘口ID
     * @param callBack
     */
    public void startRequestBKDaxiaoTrendInfomation(String unionMatchId, String UdVal, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkDaxiaoTrend(unionMatchId, UdVal), callBack);
    }

    /**
     * 金气战绩 列表 信息
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void startRequestBkJinQiZhanJiInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkJinQiZhanJi(unionMatchId), callBack);
    }

    /**
     * 历史交锋 列表 信息
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void startRequestBkLiShiJiaoFengInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkLiShiJiaoFeng(unionMatchId), callBack);
    }

    /**
     * 受伤情况 列表 信息
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void startRequestBkShangJinInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkShangJin(unionMatchId), callBack);
    }

    /**
     * NBA 篮球排名 列表 信息
     *
     * @param substationId 联赛ID
     * @param callBack
     */
    public void startRequestBkNBARankInfomation(String substationId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkNBARank(substationId), callBack);
    }

    /**
     * 其他篮球排名 列表 信息
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void startRequestBkOtherRankInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkOtherRank(unionMatchId), callBack);
    }

    /**
     * 球队对比 信息
     *
     * @param matchId 联赛ID
     * @param callBack
     */
    public void startRequestBkAgainstInfoInfomation(String matchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkBasicInfo(matchId), callBack);
    }

    /**
     * 得分场均 信息
     *
     * @param matchId 联赛ID
     * @param callBack
     */
    public void startRequestZhenRongInfomation(String matchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkZhenRongInfo(matchId), callBack);
    }

    /**
     * 本场平均 信息
     *
     * @param matchId 联赛ID
     * @param callBack
     */
    public void startRequestBenChangCountInfomation(String matchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkBenChangCount(matchId), callBack);
    }

    /**
     * 总场平均 信息
     *
     * @param matchId 联赛ID
     * @param callBack
     */
    public void startRequestSaiJiCountInfomation(String matchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkSaiJiCount(matchId), callBack);
    }

    /**
     * 球员报料 信息
     *
     * @param unionMatchId 联赛ID
     * @param callBack
     */
    public void startRequestBkBaoLiaoInfomation(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkBaoLiao(unionMatchId), callBack);
    }

    /**
     * 篮球 日历
     *
     * @param substationType 联赛id
     * @param date           日期
     */
    public void startRequestMatchCalendarInfomation(String substationType, String date, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.matchCalendarInfomation(substationType, date), callBack);
    }

    /**
     * 足彩 赛果 赛程
     *
     * @param date        日期
     * @param lotteryType 足彩类型
     */
    public void startRequestFbMatchResultOrSchedule(String date, int lotteryType, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.fbMatchResultOrSchedule(date, lotteryType), callBack);
    }

    /**
     * 网络请求篮球赛事分 赛程 赛果数据 刷新数据接口
     *
     * @param data            数据(1:代表赛程 2:代表赛果)
     * @param substationLotId 彩种(0(北单),1(胜负彩),2(任九),3(足彩),4(竞彩))
     */
    public void startRequestBkMatchResultOrSchedule(String data, int substationLotId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkMatchResultOrSchedule(data, substationLotId), callBack);
    }

    /**
     * 获取全部/关注的赛事
     *
     * @param typeId 请求的赛事类型0(全部/默认),1(只获取关注的赛事)
     * @param callBack
     */
    public void startRequestFbMatchTodayOrFollow(int typeId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.fbMatchTodayOrFollow(typeId), callBack);
    }

    /**
     * 获取全部/关注的赛事
     *
     * @param typeId 请求的赛事类型0(全部),1(只获取关注的赛事)
     * @param callBack
     */
    public void startRequestBkMatchTodayOrFollow(int typeId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkMatchTodayOrFollow(typeId), callBack);
    }

    /* ************** 足球大小分 ******************/
    public void startRequestFbBigSmallList(String unionMatchId, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.fbBigSmallList(unionMatchId), callBack);
    }

    /**
     * 总场新闻  ICON
     * 近期交战  ICON
     * 联赛积分  ICON
     * 主客场新闻 ICON
     * 历史交战 ICON
     */
    public void startRequestFbNewsIconDetailList(String id, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.fbNewsIconDetailList(id), callBack);
    }

    /**
     * tab3首页新闻-赛程
     *
     * @param unionMatchId 联赛ID  足球可以不用传，篮球说必传
     * @param date         日期
     * @param callBack
     */
    public void startHomeMatchList(String unionMatchId, String date, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.homeMatchList(unionMatchId, date), callBack);
    }

    /**
     * home首页 新闻-赛程-足球新闻-时间赛事
     *
     * @param date 返回对应时间的比赛
     */
    public void startFbMatchNewList(String date, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.fbMatchNewsList(date), callBack);
    }

    /**
     * home首页 新闻-赛程-篮球新闻-时间赛事
     *
     * @param date 返回对应时间的比赛
     * @param callBack
     */
    public void startBkMatchNewList(String date, QapiNetworkServiceCallBack callBack) {
        handleRequest(excuteCommandApi.bkMatchNewsList(date), callBack);
    }

    /***
     * 获取url对应的跳转地址
     * @param url
     * @param callBack
     */
    public void getWebUrl(String url, final QapiNetworkServiceCallBack<String> callBack) {
        // Uses a fresh plain client, so none of the QAPI headers, timeouts or cookies apply to
        // this request.
        OkHttpClient okHttpClient = new OkHttpClient();
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Called on an OkHttp background thread.
                ToastUtils.showShort(e.getMessage());
                dealWithThrowable(e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                JSONObject result = null;
                try {
                    result = new JSONObject(responseStr);
                    // optString returns an empty string when the key "url" is absent, so callers
                    // can receive "" as the target URL.
                    String targetUrl = result.optString("url");
                    callBack.onQapiServiceFinished(targetUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
    }
}
