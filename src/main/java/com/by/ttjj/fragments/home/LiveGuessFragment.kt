/*
 * Builds a home screen made of a banner, a horizontal strip of game entries, and lists of ongoing
 * matches, recommended matches and hot tips. Two requests feed it. startBannerAndGame fills the
 * banner and game entries through processBannerGuessData. startMatchListRequest fetches the match
 * list, and its type code picks which sections processMatchListData redraws: 0 for all three, 1
 * for ongoing only, 2 for recommendations only. Both requests rerun whenever the fragment becomes
 * visible or is pulled to refresh, while an RxJava interval refreshes only the ongoing section.
 * The last responses and the recommendation batch number stay in fields for later clicks and
 * requests.
 */
package com.by.ttjj.fragments.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.by.ttjj.R
import com.by.ttjj.adapters.home.HomeGuessAdapter
import com.by.ttjj.adapters.home.HomeNewsAdapter
import com.by.ttjj.adapters.home.HomeOnGoingAdapter
import com.by.ttjj.adapters.home.HomeRecommendationAdapter
import com.by.ttjj.eventbus.HomeTabChangeEvent
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.by.ttjj.views.BannerImageLoader
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.ttjj.HomeBannerGameResponse
import com.zenvavex.httpclient.model.ttjj.HomeFullscreenInfo
import com.zenvavex.httpclient.model.ttjj.HomeInfo
import com.zenvavex.httpclient.model.ttjj.HomeMatchListResponse
import com.zenvavex.httpclient.model.ttjj.HomeOngoingMatchInfo
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.zenvavex.httpclient.utils.JsonUtil
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.utils.DensityUtils
import com.belromex.commons.views.Banner
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.zy.fbcenter.activitys.FbDataCenterActivity
import com.zy.zybkdatacenter.activity.BkDataCenterActivity

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the click listener for the section headers. startFollow and gotoDataCenter are public;
 * inside this class only gotoDataCenter is called, from the recommendation item click.
 */
class LiveGuessFragment :BaseFragment(),View.OnClickListener{
    companion object {
        fun newInstance():LiveGuessFragment {
            return LiveGuessFragment()
        }
    }
    /**
     * Captured in doOnSubscribe so that onDestroy can stop the interval started by startTimer.
     */
    private var timerDisposable : Disposable? = null
    private lateinit var homeGuessAdapter:HomeGuessAdapter
    private lateinit var homeOnGoingAdapter:HomeOnGoingAdapter
    private lateinit var homeRecommendationAdapter:HomeRecommendationAdapter
    private lateinit var homeNewsAdapter:HomeNewsAdapter
    /**
     * Last successful match-list response; onClick reads the ongoing entry URL from it, and it
     * stays null until the first success.
     */
    private var mHomeMatchListData:HomeMatchListResponse? = null
    /**
     * Last parsed banner/game response, overwritten on every finished request even when parsing
     * yields null; onClick reads gameEntryUrl from it.
     */
    private var mHomBannerGameData:HomeBannerGameResponse? = null
    /**
     * Mirrors onHiddenChanged, because onResume, onPause and the timer act only when the
     * user-visible hint is set and the fragment is not hidden.
     */
    private var mIsHidden:Boolean = false
    /**
     * Set while the refresh icon rotates and cleared only when the animation ends, so taps during
     * the rotation start no second request.
     */
    private var isRecommendationRefresh:Boolean = false
    /**
     * Batch number of the recommendations on screen, sent back with the next recommendation
     * refresh; null until a non-empty recommendation list arrives.
     */
    private var recommendationBatchNo:String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.tt_fragment_live_guess,container,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData looks everything up through view!!, so it must run here, after onCreateView has
        // inflated the layout.
        initData()
    }
    override fun onResume() {
        super.onResume()
        // Both flags are checked so a fragment that is resumed but off-page or hidden loads
        // nothing; type 0 redraws all three match sections.
        if (userVisibleHint && !mIsHidden) {
            view!!.findViewById<Banner>(R.id.banner)?.startAutoPlay()
            startBannerAndGame()
            startMatchListRequest(0, null, null)
        }
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stored before branching, since onResume, onPause and the timer read it later.
        mIsHidden = hidden
        if (!hidden) {
            view!!.findViewById<Banner>(R.id.banner)?.startAutoPlay()
            startBannerAndGame()
            startMatchListRequest(0, null, null)
        } else {
            view!!.findViewById<Banner>(R.id.banner)?.stopAutoPlay()
        }
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // setUserVisibleHint can be called before onCreateView, when view is still null.
            view?.findViewById<Banner>(R.id.banner)?.startAutoPlay()
            startBannerAndGame()
            startMatchListRequest(0, null, null)
        } else {
            view?.findViewById<Banner>(R.id.banner)?.stopAutoPlay()
        }
    }

    override fun initData() {
        super.initData()
        // The banner starts with an empty image list; real images arrive only through update in
        // processBannerGuessData.
        view!!.findViewById<Banner>(R.id.banner).setImages(arrayListOf())
        view!!.findViewById<Banner>(R.id.banner).setImageLoader(BannerImageLoader())
        view!!.findViewById<Banner>(R.id.banner).setIndicatorGravity(7)
        view!!.findViewById<Banner>(R.id.banner).start()

        view!!.findViewById<LinearLayout>(R.id.ll_jc).visibility = View.GONE //init visibility gone
        view!!.findViewById<LinearLayout>(R.id.ll_ongoing).visibility = View.GONE //init visibility gone
        view!!.findViewById<ConstraintLayout>(R.id.ll_recommendation).visibility = View.GONE //init visibility gone
        view!!.findViewById<ConstraintLayout>(R.id.cl_news).visibility = View.GONE //init visibility gone
        // All four clickable views route to onClick, which dispatches on the view id.
        view!!.findViewById<RelativeLayout>(R.id.rl_title_jc).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.rl_title_ongoing).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_recommendation).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_news_more).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_recommendation).setOnClickListener(this)

        initRecyclerView()
        // Pull-to-refresh reloads both requests, but only the match-list callback calls
        // finishRefresh, so the spinner stops when that request succeeds or fails.
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setOnRefreshListener {
                startBannerAndGame()
                startMatchListRequest(0, null, null)
            }
        // Started once per view creation and disposed only in onDestroy.
        startTimer()
    }

    /**
     * Sets up the four lists: white 10dp gaps between the horizontal game entries, white 15dp gaps
     * between match rows, and 0.5dp grey lines between news rows. The first three adapters are
     * bound with bindToRecyclerView, while the news adapter is assigned directly.
     */
    private fun initRecyclerView() {
        //竞彩
        homeGuessAdapter = HomeGuessAdapter(arrayListOf())
        view!!.findViewById<RecyclerView>(R.id.rv_jc).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        view!!.findViewById<RecyclerView>(R.id.rv_jc)
            .addItemDecoration(
                VerticalDividerItemDecoration.Builder(view!!.findViewById<RecyclerView>(R.id.rv_jc).context)
                    .color(Color.WHITE)
                    .size(DensityUtils.dp2px(context, 10F))
                    .build()
            )
        homeGuessAdapter.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.rv_jc))
        // The clicked item is cast to HomeInfo, and its targetTo is handed to the URL parser only
        // while a context is attached.
        homeGuessAdapter.setOnItemClickListener { adapter, view, position ->
            SensorTrackClickUtil.trackClickEvent("首页-全部竞猜-竞猜种类")
            val jcInfo: HomeInfo = adapter.data[position] as HomeInfo
            context?.let {
                TtjjUrlParseUtil.parseUrl(it, jcInfo.targetTo, null)
            }
        }


        //在进行
        homeOnGoingAdapter = HomeOnGoingAdapter(this,arrayListOf())
        view!!.findViewById<RecyclerView>(R.id.rv_ongoing).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        view!!.findViewById<RecyclerView>(R.id.rv_ongoing)
            .addItemDecoration(
                HorizontalDividerItemDecoration.Builder(view!!.findViewById<RecyclerView>(R.id.rv_ongoing).context)
                    .color(Color.WHITE)
                    .size(DensityUtils.dp2px(context, 15F))
                    .build()
            )
        homeOnGoingAdapter.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.rv_ongoing))

        //推荐赛事
        homeRecommendationAdapter = HomeRecommendationAdapter(this,arrayListOf())
        view!!.findViewById<RecyclerView>(R.id.rv_recommendation).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        view!!.findViewById<RecyclerView>(R.id.rv_recommendation)
            .addItemDecoration(
                HorizontalDividerItemDecoration.Builder(view!!.findViewById<RecyclerView>(R.id.rv_recommendation).context)
                    .color(Color.WHITE)
                    .size(DensityUtils.dp2px(context, 15F))
                    .build()
            )
        homeRecommendationAdapter.bindToRecyclerView(view!!.findViewById<RecyclerView>(R.id.rv_recommendation))
        homeRecommendationAdapter.setOnItemClickListener { adapter, view, position ->
            SensorTrackClickUtil.trackClickEvent("首页-推荐赛事-详情")
            val ongoingMatchInfo: HomeOngoingMatchInfo = adapter.data[position] as HomeOngoingMatchInfo
            // sportType 1 opens the football data center with index -1; any other value opens the
            // basketball one on the BK_TAB_GAI_KUAN tab, e.g. sportType 2 goes to
            // BkDataCenterActivity with that tab.
            gotoDataCenter(ongoingMatchInfo.sportType,ongoingMatchInfo.unionMatchId,if(ongoingMatchInfo.sportType==1){-1}else{BkDataCenterActivity.BK_TAB_GAI_KUAN});
        }

        //今日看点
        view!!.findViewById<RecyclerView>(R.id.rv_news).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv_news).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(view!!.findViewById<RecyclerView>(R.id.rv_news).context)
                .color(Color.parseColor("#d9d9d9"))
                .size(DensityUtils.dp2px(context, 0.5F))
                .build()
        )

        homeNewsAdapter = HomeNewsAdapter(arrayListOf(), this)
        view!!.findViewById<RecyclerView>(R.id.rv_news).adapter = homeNewsAdapter
    }
    private fun startBannerAndGame(){
        context?.let {
            // The data string is parsed with JsonUtil. A null parse result is still stored, but it
            // leaves the sections on screen untouched.
            MapiNetworkService.getInstance(it).startHomeBannerAndGameInfo(
                null,
                object : MapiNetworkServiceCallBack {
                    override fun onMapiServiceError(errorCode: Int, msg: Any?) {
                        UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
                    }

                    override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper?) {
                        mHomBannerGameData = JsonUtil.getInstance().convertString2Bean(dataWarpper?.data,HomeBannerGameResponse::class.java)
                        mHomBannerGameData?.let { processBannerGuessData(it) }
                        // Runs after the sections are processed, whether or not parsing produced
                        // an object.
                        UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
                    }
                })
        }

    }
    /**
     * Only the batch number and dataPart go to the server; type stays local and selects the
     * sections to redraw. The parameter shadows the field of the same name.
     */
    private fun startMatchListRequest(type:Int,recommendationBatchNo:String?,dataPart:String?){
        context?.let {
            QapiNetworkService.getInstance(it).startHomeMatchList(recommendationBatchNo,dataPart,object : QapiNetworkServiceCallBack<HomeMatchListResponse>{
                override fun onQapiServiceError(errorCode: Int, msg: String?) {
                    view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
                }

                override fun onQapiServiceFinished(result: HomeMatchListResponse?) {
                    // A null result keeps the previous data and sections; finishRefresh follows
                    // either way.
                    result?.let { mHomeMatchListData = it;processMatchListData(type,it) }
                    view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
                }

            })
        }
    }
    @SuppressLint("SetTextI18n")
    fun processMatchListData(type:Int,result:HomeMatchListResponse){
        try {
            when (type) {
                0 -> {
                    setOnGoingMatchData(result)
                    setRecommendationMatchData(result)
                    setHotTipsData(result)
                }
                1 -> {
                    setOnGoingMatchData(result)
                }
                2 -> {
                    setRecommendationMatchData(result)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun setHotTipsData(result: HomeMatchListResponse) {
        // Hides first and shows only for a non-empty list, e.g. a null or empty tipList leaves the
        // section hidden, and the adapter keeps its old items.
        view!!.findViewById<ConstraintLayout>(R.id.cl_news).visibility = View.GONE
        if(result.hotTips.tipList?.isNotEmpty() == true&&result.hotTips.tipList?.size!! >0){
            view!!.findViewById<ConstraintLayout>(R.id.cl_news).visibility = View.VISIBLE
            var tipsList= result.hotTips.tipList

            homeNewsAdapter.setData(tipsList)
        }
    }

    private fun setRecommendationMatchData(result: HomeMatchListResponse) {
        view!!.findViewById<ConstraintLayout>(R.id.ll_recommendation).visibility = View.GONE
        if(result.recommendationMatch.matchList?.isNotEmpty() == true&&result.recommendationMatch.matchList?.size!! >0){
            view!!.findViewById<ConstraintLayout>(R.id.ll_recommendation).visibility = View.VISIBLE
            // Updated only when a non-empty list arrives, so an empty response keeps the previous
            // batch number for the next refresh.
            recommendationBatchNo = result.recommendationMatch.batchNo
            homeRecommendationAdapter.setNewData(result.recommendationMatch.matchList)
        }
    }

    private fun setOnGoingMatchData(result: HomeMatchListResponse) {
        view!!.findViewById<LinearLayout>(R.id.ll_ongoing).visibility = View.GONE
        if(result.ongoingMatch.matchList?.isNotEmpty() == true&&result.ongoingMatch.matchList?.size!! >0){
            view!!.findViewById<LinearLayout>(R.id.ll_ongoing).visibility = View.VISIBLE
            // Uses the server's matchCount rather than the list size; a count of 12 reads "12场".
            view!!.findViewById<TextView>(R.id.tv_ongoing_count).text = result.ongoingMatch.matchCount.toString()+"场"
            homeOnGoingAdapter.setNewData(result.ongoingMatch.matchList)
        }
    }

    //设置banner和竞彩相关
    fun processBannerGuessData(data:HomeBannerGameResponse){

        //处理竞彩
        view!!.findViewById<LinearLayout>(R.id.ll_jc).visibility = View.GONE
        // The game strip is shown only when the SHOW_GAME_ENTRY config is open and the response
        // has at least one entry; otherwise it stays hidden from the line above.
        if(TtjjConfigUtil.isOpen(ConfigKey.SHOW_GAME_ENTRY)) {
            if (data.gameEntryList.size > 0) {
                view!!.findViewById<LinearLayout>(R.id.ll_jc).visibility = View.VISIBLE
                homeGuessAdapter.setNewData(data.gameEntryList)
            }
        }

        //处理banner
        if (data.bannerList.size > 0) {
            view!!.findViewById<Banner>(R.id.banner).update(data.bannerList)
            // The listener closes over this response, so a position indexes into the bannerList
            // that was just passed to update; each later non-empty response replaces it.
            view!!.findViewById<Banner>(R.id.banner).setOnBannerListener { position ->
                SensorTrackClickUtil.trackClickEvent("首页-banner")
                if (context != null) {
                    TtjjUrlParseUtil.parseUrl(context!!, data.bannerList[position].targetTo, null)
                }
            }

        } else {
            // An empty list is pushed so the banner drops the images of an earlier response.
            val tempList = arrayListOf<HomeFullscreenInfo>()
            view!!.findViewById<Banner>(R.id.banner).update(tempList)
        }
    }

    /**
     * Sends "0" when isSelect is true and "1" when it is false. Only on code 0 is the view's
     * selection flipped and item.followed set to match, e.g. isSelect false sends "1", and success
     * selects the view with followed = 1.
     */
    fun startFollow(isSelect:Boolean,sportType:String,unionMatchId:String,view: View,item: HomeOngoingMatchInfo){//参1：true-关注 false 取消关注 ； 参2:赛事类型1-足球2-篮球 ；参3 unionMatchId;  参4;选择的view; 参5:真正的数据对象
        MapiNetworkService.getInstance(context).startUserFollowOrRemindRequest("1",if(isSelect){"0"}else{"1"},sportType,unionMatchId,null,object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                if(dataWarpper.code==0) {
                    view.setSelected(!isSelect)//设置是否选择
                    item.followed = if(view.isSelected){1}else{0}
                }
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity,dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                UserProtocolErrorUtils.ProtocolError(this@LiveGuessFragment,errorCode,msg)
            }
        })
    }
    /**
     * Football (sportType 1) also gets lotteryType "1"; every other sportType goes to the
     * basketball activity. The index defaults to -1.
     */
    fun gotoDataCenter(sportType:Int,unionMatchId:String?,index:Int=-1){
        if(sportType==1){
            val intent = Intent(context, FbDataCenterActivity::class.java)
            intent.putExtra("lotteryType", "1")
            intent.putExtra("unionMatchId", unionMatchId)
            intent.putExtra("index", index)
            startActivity(intent)
        }else{
            val intent2 = Intent(context, BkDataCenterActivity::class.java)
            intent2.putExtra("unionMatchId", unionMatchId)
            intent2.putExtra("index", index)
            startActivity(intent2)
        }
    }
    override fun onClick(v: View?) {
        // The "more" headers open URLs from the last stored responses and pass null if nothing has
        // loaded yet. The news "more" posts a HomeTabChangeEvent to the default EventBus instead
        // of opening a page.
        when(v?.id){
            com.by.zyzq.R.id.rl_title_jc -> {
                SensorTrackClickUtil.trackClickEvent("首页-全部竞猜-更多")
                context?.let {
                    TtjjUrlParseUtil.parseUrl(it, mHomBannerGameData?.gameEntryUrl, null)
                }
            }
            com.by.zyzq.R.id.rl_title_ongoing -> {
                SensorTrackClickUtil.trackClickEvent("首页-正在进行-更多")
                context?.let {
                    TtjjUrlParseUtil.parseUrl(it, mHomeMatchListData?.ongoingMatch?.matchEntryUrl, null)
                }
            }
            com.by.zyzq.R.id.iv_recommendation -> {recommendationRefresh()}
            com.by.zyzq.R.id.tv_news_more -> {
                SensorTrackClickUtil.trackClickEvent("首页-今日看点-更多")
                EventBus.getDefault().post(HomeTabChangeEvent(2))
            }
        }
    }
    /**
     * The flag is cleared when the animation ends, not when the response arrives, so a second tap
     * after the rotation can go out while the first request is still pending.
     */
    private fun recommendationRefresh(){
        if(!isRecommendationRefresh){
            isRecommendationRefresh = true
            // Clears any leftover rotation so the new animation starts from the beginning.
            view!!.findViewById<ImageView>(R.id.iv_recommendation).clearAnimation()
            // Type 2 with dataPart "recommendationMatch" redraws only the recommendation section
            // and sends back the current batch number.
            startMatchListRequest(2,recommendationBatchNo,"recommendationMatch")
            SensorTrackClickUtil.trackClickEvent("首页-推荐赛事-刷新")
            val animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    isRecommendationRefresh = false
                }

                override fun onAnimationStart(animation: Animation?) {

                }
            })
            view!!.findViewById<ImageView>(R.id.iv_recommendation).startAnimation(animation)
        }
    }
    // refresh the ongoing matches every 30 seconds while the page is shown
    private fun startTimer(){
        // The first tick comes 30 seconds after subscribing, and ticks run on a new thread. Each
        // tick requests only the ongoing part with type 1, and only while the fragment is visible,
        // not hidden and resumed.
        Observable.interval(30, 30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .doOnSubscribe {
                timerDisposable = it
            }
            .subscribe {
                if(userVisibleHint && !mIsHidden){
                    if(isResumed) {
                        startMatchListRequest(1,null,"ongoingMatch")
                    }
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors the condition in onResume, so autoplay is stopped only where it was started.
        if(userVisibleHint&&!mIsHidden){
            view!!.findViewById<Banner>(R.id.banner).stopAutoPlay()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than onDestroyView, so the interval lives as long as the
        // fragment instance; disposing is skipped if it already happened.
        timerDisposable?.takeIf { !it.isDisposed }?.apply {
            dispose()
        }
    }
}
