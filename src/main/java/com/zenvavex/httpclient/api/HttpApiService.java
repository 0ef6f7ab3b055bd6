package com.zenvavex.httpclient.api;

import com.zenvavex.httpclient.model.ahp.ZYAhpTrendBean;
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoResponseBean;
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoTrendResponseBean;
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuResponseBean;
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuTrendBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkBaoLiaoResponseBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkHistoryResultResponseBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkRankResponseBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkRecentResultResponseBen;
import com.zenvavex.httpclient.model.bkdatacenter.BkShangJinResponseBean;
import com.zenvavex.httpclient.model.bkdatacenter.BkZhenRongResponseBean;
import com.zenvavex.httpclient.model.cpe.ZYCpeBean;
import com.zenvavex.httpclient.model.cpe.ZYCpeTrendCopyBean;
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbBigSmallListBean;
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessBean;
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbNewsIconDetailBean;
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbNewsIconInfoBean;
import com.zenvavex.httpclient.model.httpresponse.ActualMoment;
import com.zenvavex.httpclient.model.httpresponse.DataAnalystCompanyResponseBean;
import com.zenvavex.httpclient.model.httpresponse.DataAnalystShangtingResponseBean;
import com.zenvavex.httpclient.model.httpresponse.DataAnalystpPointResponseBean;
import com.zenvavex.httpclient.model.httpresponse.DataNewsResponseBean;
import com.zenvavex.httpclient.model.httpresponse.DataRankListResponseBean;
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData;
import com.zenvavex.httpclient.model.httpresponse.HttpResult;
import com.zenvavex.httpclient.model.httpresponse.InfoCalendarResponseBeanBao;
import com.zenvavex.httpclient.model.httpresponse.InfoColumnDetailResponseBean;
import com.zenvavex.httpclient.model.httpresponse.InfoNewsListResponseBean;
import com.zenvavex.httpclient.model.httpresponse.MatchCalenderInfoResponse;
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper;
import com.zenvavex.httpclient.model.httpresponse.ZYAhpCopyResponseBean;
import com.zenvavex.httpclient.model.httpresponse.ZYBritishDetailsBean;
import com.zenvavex.httpclient.model.httpresponse.ZYLineupDataBean;
import com.zenvavex.httpclient.model.score.ZyMatchCenterResultResponse;
import com.zenvavex.httpclient.model.score.ZyMatchCenterTodayResponse;
import com.zenvavex.httpclient.model.ttjj.HomeMatchListResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * <pre>
 *      A Definition of Http API Service
 * </pre>
 */

public interface HttpApiService {

    /**
     * 调用接口
     * @param command   命令符
     * @param data      请求数据
     * @param extraRequestInfo 请求相关信息
     */
    @POST("command/execute")
    Observable<ResponseDataWrapper> execute(@Header("API-Execute-Command") String command,
                                                        @Body Object data,
                                                        @Header("HttpExtraRequestInfo") String extraRequestInfo);

    /**
     * app 首页 比赛列表
     */
    @GET("command/execute?command=600001")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<HomeMatchListResponse>> homeMatchList(@Query("recommendationBatchNo") String recommendationBatchNo,
                                                                @Query("dataPart") String dataPart);

    /**
     * 竞彩足球 足球比分列表 (赛果或赛程)
     */
    @GET("command/execute?command=200051")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZyMatchCenterResultResponse>> fbMatchResultOrSchedule(@Query("matchDate") String matchDate,
                                                                                       @Query("category") int category);

    /**
     * 竞彩足球 足球比分今日开售、关注match列表
     */
    @GET("command/execute?command=200052")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZyMatchCenterTodayResponse>> fbMatchTodayOrFollow(@Query("category") int category);

    /**
     * 竞彩篮球 篮球比分列表 (赛果或赛程)
     */
    @GET("command/execute?command=200053")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZyMatchCenterResultResponse>> bkMatchResultOrSchedule(@Query("matchDate") String matchDate,
                                                                                       @Query("category") int category);

    /**
     * 竞彩篮球 篮球比分今日开售、关注match列表
     */
    @GET("command/execute?command=200054")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZyMatchCenterTodayResponse>> bkMatchTodayOrFollow(@Query("category") int category);

    /**
     * 数据中心 足球 情报Basic Info
     */
    @GET("command/execute?command=200061")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<FbCenterBaseData>> fbAgainstInfomation(@Query("unionMatchId") String unionMatchId);

    /**
     * 数据中心 足球 情报 历史交锋,近期战绩
     */
    @GET("command/execute?command=200062")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZyFbHistoryAndProcessBean>>fbHistoryAndProcess(@Query("unionMatchId") String unionMatchId);

    /**
     * 数据中心 足球 情报 大小分主客，客场及平均
     */
    @GET("command/execute?command=200063")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZyFbBigSmallListBean>> fbBigSmallList(@Query("unionMatchId") String unionMatchId);

    /**
     * 数据中心 足球 足球情报Icon状态
     */
    @GET("command/execute?command=200064")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZyFbNewsIconInfoBean>> fbNewsIconInfo(@Query("unionMatchId") String unionMatchId);

    /**
     * 数据中心 足球 足球情报Icon状态详情
     */
    @GET("command/execute?command=200065")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZyFbNewsIconDetailBean>> fbNewsIconDetailList(@Query("tipsId") String tipsId);


    /**
     * 爆料 爆料情况
     */
    @GET("command/execute?command=200014")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<DataNewsResponseBean>> brokeDetailsInfomation(@Query("unionMatchId") String unionMatchId,
                                                                        @Query("matchId") String matchId,
                                                                        @Query("lotteryType") String lotteryType);

    /**
     * 数据 升降
     */
    @GET("command/execute?command=200013")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<DataAnalystCompanyResponseBean>> currentTrendInfomation(@Query("unionMatchId") String unionMatchId,
                                                                                  @Query("matchId") String matchId,
                                                                                  @Query("lotteryType") String lotteryType);

    /**
     * 数据 积分榜
     */
    @GET("command/execute?command=200005")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<DataAnalystpPointResponseBean>> currentleagueTablesInfomation(@Query("unionMatchId") String unionMatchId,
                                                                                        @Query("matchId") String matchId,
                                                                                        @Query("lotteryType") String lotteryType);

    /**
     * 数据 排名
     */
    @GET("command/execute?command=200004")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<DataRankListResponseBean>> leagueTablesInfomation(@Query("unionMatchId") String unionMatchId,
                                                                            @Query("matchId") String matchId,
                                                                            @Query("lotteryType") String lotteryType);

    /**
     * 数据 射手榜
     */
    @GET("command/execute?command=200006")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<DataRankListResponseBean>> leagueSorerTablesInfomation(@Query("unionMatchId") String unionMatchId,
                                                                                 @Query("matchId") String matchId,
                                                                                 @Query("lotteryType") String lotteryType);

    /**
     * 数据 对阵
     */
    @GET("command/execute?command=200003")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYLineupDataBean>> lineUpInfomation(@Query("unionMatchId") String unionMatchId,
                                                              @Query("matchId") String matchId,
                                                              @Query("lotteryType") String lotteryType,
                                                              @Query("pageIndex") String pageIndex);

    /**
     * 数据 即时比分
     */
    @GET("command/execute?command=200066")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ActualMoment>> actualMoment(@Query("unionMatchId") String unionMatchId);

    /**
     * 亚赔列表 – 200009
     */
    @GET("command/execute?command=200009")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYAhpCopyResponseBean>> ahpOddListInfomation(@Query("unionMatchId") String unionMatchId,
                                                                       @Query("matchId") String matchId,
                                                                       @Query("lotteryType") String lotteryType,
                                                                       @Query("pageIndex") String pageIndex);

    /**
     * 获取亚标升降走势图 -200010
     */
    @GET("command/execute?command=200010")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYAhpTrendBean>> ahpTrendInfomation(@Query("unionMatchId") String unionMatchId,
                                                              @Query("matchId") String matchId,
                                                              @Query("lotteryType") String lotteryType,
                                                              @Query("companyId") String companyId);

    /**
     * 获取欧赔列表– 200011
     */
    @GET("command/execute?command=200011")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYCpeBean>> cpeList(@Query("unionMatchId") String unionMatchId,
                                              @Query("matchId") String matchId,
                                              @Query("lotteryType") String lotteryType,
                                              @Query("pageIndex") String pageIndex);

    /**
     * 获取欧赔升降走势图 -200012
     */
    @GET("command/execute?command=200012")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYCpeTrendCopyBean>> cpeTrendInfomation(@Query("unionMatchId") String unionMatchId,
                                                                  @Query("matchId") String matchId,
                                                                  @Query("lotteryType") String lotteryType,
                                                                  @Query("companyId") String companyId);

    /**
     * 文章列表 200020
     */
    @GET("command/execute?command=200020")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYBritishDetailsBean>> articleListInfomation(@Query("articleType") String articleType,
                                                                       @Query("pageIndex") String pageIndex);

    /**
     * 文章详情 200021
     */
    @GET("command/execute?command=200021")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<InfoColumnDetailResponseBean>> articleDetailsInfomation(@Query("articleId") String articleId);

    /**
     * 获取赛事日历 command=200055
     */
    @GET("command/execute?command=200055")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<MatchCalenderInfoResponse>> matchCalendarInfomation(@Query("sportType") String sportType,
                                                                              @Query("category") String category);

    /**
     *翻译 赛事日历
     */
    @GET("command/execute?command=600004")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<InfoCalendarResponseBeanBao>> calendarInfomation(@Query("calendarType") String calendarType,
                                                                           @Query("sportType") String sportType);

    /**
     * 翻译 体育新闻列表（篮球）
     */
    @GET("command/execute?command=600003")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<InfoNewsListResponseBean>> bkMatchNewsList(@Query("matchDate") String matchDate);

    /**
     * 翻译 体育新闻列表（足球）
     */
    @GET("command/execute?command=600002")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<InfoNewsListResponseBean>> fbMatchNewsList(@Query("matchDate") String matchDate);

    /**
     * 获取伤停数据
     */
    @GET("command/execute?command=200023")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<DataAnalystShangtingResponseBean>> layoffInfomation(@Query("unionMatchId") String unionMatchId,
                                                                              @Query("matchId") String matchId,
                                                                              @Query("lotteryType") String lotteryType);

    /**
     * 篮彩基本资料 200201
     */
    @GET("command/execute?command=200201")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkBasicInfoResponseBean>> bkBasicInfo(@Query("unionMatchId") String unionMatchId);

    /**
     * 篮彩本场统计 200202
     */
    @GET("command/execute?command=200202")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkZhenRongResponseBean>> bkBenChangCount(@Query("matchId") String matchId);

    /**
     * 篮彩赛季战绩 200203
     */
    @GET("command/execute?command=200203")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkZhenRongResponseBean>> bkSaiJiCount(@Query("matchId") String matchId);

    /**
     * 篮彩阵容 200204
     */
    @GET("command/execute?command=200204")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkZhenRongResponseBean>> bkZhenRongInfo(@Query("matchId") String matchId);

    /**
     * 篮球近期战绩， 200206
     */
    @GET("command/execute?command=200206")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkRecentResultResponseBen>> bkJinQiZhanJi(@Query("unionMatchId") String unionMatchId);

    /**
     * 篮球历史交锋， 200207
     */
    @GET("command/execute?command=200207")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkHistoryResultResponseBean>> bkLiShiJiaoFeng(@Query("unionMatchId") String unionMatchId);

    /**
     * 篮球-盈亏分析 200208
     */
    @GET("command/execute?command=200208")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkShangJinResponseBean>> bkShangJin(@Query("unionMatchId") String unionMatchId);

    /**
     * NBA 排名 200205
     */
    @GET("command/execute?command=200205")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkRankResponseBean>> bkNBARank(@Query("unionMatchId") String unionMatchId);

    /**
     * 排名数据 其他联赛
     */
    @GET("command/execute?command=200215")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkRankResponseBean>> bkOtherRank(@Query("matchId") String matchId);

    /**
     * 胜负列表
     */
    @GET("command/execute?command=200209")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYBKShengfuResponseBean>> bkShengfuList(@Query("unionMatchId") String unionMatchId);

    /**
     * 让分
     */
    @GET("command/execute?command=200210")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYBKShengfuResponseBean>> bkRangdfenList(@Query("unionMatchId") String unionMatchId);

    /**
     * 大小分列表
     */
    @GET("command/execute?command=200211")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYBKDaxiaoResponseBean>> bkDaxiaofenList(@Query("unionMatchId") String unionMatchId);

    /**
     * 胜负走势
     */
    @GET("command/execute?command=200212")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYBKShengfuTrendBean>> bkShengfentrend(@Query("unionMatchId") String unionMatchId,
                                                                      @Query("companyId") String companyId);

    /**
     * 让分走势
     */
    @GET("command/execute?command=200213")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYBKShengfuTrendBean>> bkRangfenTrend(@Query("unionMatchId") String unionMatchId,
                                                                     @Query("companyId") String companyId);

    /**
     * 大小分走势
     */
    @GET("command/execute?command=200214")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<ZYBKDaxiaoTrendResponseBean>> bkDaxiaoTrend(@Query("unionMatchId") String unionMatchId,
                                                                       @Query("companyId") String companyId);

    /**
     * 爆料
     */
    @GET("command/execute?command=200218")
    @Headers("Cache-Control: no-cache")
    Observable<HttpResult<BkBaoLiaoResponseBean>> bkBaoLiao(@Query("unionMatchId") String unionMatchId);
}
