/*
 * Shows a basketball match's overview sections in a RecyclerView. Five requests keyed by the match
 * id run together, and their results are zipped into one combined data object that decides which
 * sections appear. The id is put into the arguments by newInstance and read in onCreate. Loading
 * starts when the fragment becomes visible while isFirstLoad is set, or on refresh. The first
 * result creates the adapter and later results are handed to it, while onDestroyView clears the
 * pending subscriptions so late results are dropped.
 */
package com.zy.zybkdatacenter.fragment.zhanji

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean
import com.zenvavex.httpclient.model.bkdatacenter.BkHistoryResultResponseBean
import com.zenvavex.httpclient.model.bkdatacenter.BkRecentResultResponseBen
import com.zenvavex.httpclient.model.bkdatacenter.BkShangJinResponseBean
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbNewsIconDetailBean
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbNewsIconInfoBean
import com.zenvavex.httpclient.model.httpresponse.DataCenterNews
import com.zenvavex.httpclient.model.httpresponse.HttpResult
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.eventbus.sensorEvents.ButtonClickSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.belromex.commons.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.zy.fbcenter.adapters.gaikuang.BkZhanJiAdapter
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.activity.BkDataCenterActivity
import com.zy.zybkdatacenter.beans.BkZhanJiData
import com.zy.zybkdatacenter.dialogs.BkNewsDialog
import com.zy.zybkdatacenter.fragment.BkBaseFragment
import com.zy.zybkdatacenter.interfaces.SwipeRefreshInterface
import kotlinx.android.synthetic.main.bk_fragment_zhanji.*
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func5
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class BkZhanJiFragment : BkBaseFragment(), SwipeRefreshInterface {


    private var unionMatchId: String? = null

   internal var mBkZhanJiAdapter:BkZhanJiAdapter? = null

    /**
     * Section keys "1" to "5" in display order. processData clears and refills this list, and the
     * same list instance is given to the adapter.
     */
    private val zhanJiList = ArrayList<String>()

    /**
     * While true, the next load shows the loading state and runs when the fragment is shown.
     * startRequest clears it, and it is set again when no adapter exists at view destruction or on
     * a failed request.
     */
    private var isFirstLoad = true

    /**
     * Holds the zipped request so onDestroyView can cancel it before the view it writes to is
     * gone.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            unionMatchId = it.getString(ARG_UNION_MATCH_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bk_fragment_zhanji, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * isFirstLoad is reset only when no result has built an adapter yet, so the next showing loads
     * again. Once data has arrived it stays false.
     */
    override fun onDestroyView() {
        subscriptions.clear()
        if (mBkZhanJiAdapter == null) {
            isFirstLoad = true
        }
        super.onDestroyView()
    }



    /**
     * Sets a vertical list with 8dp light-grey dividers. The adapter is attached later, in
     * processData, once data arrives.
     */
    override fun initViews() {
        super.initViews()
        rv_zhanji.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        rv_zhanji.addItemDecoration(HorizontalDividerItemDecoration.Builder(rv_zhanji.context)
                .color(Color.parseColor("#f3f3f3")).size(DensityUtils.dp2px(context, 8f)).build())

    }

    /**
     * Sends a click event, then fetches news for tipsId. A dialog opens only for a non-empty list,
     * and the error callback does nothing. An item click casts the host to BkDataCenterActivity
     * and switches it to tab 1, so the host must be that activity.
     */
    fun startNewsIconRequest(tipsId: String) {
        RxBus.getDefault().send(ButtonClickSensorEvent("比赛详情页-篮球-概况-料"))
        QapiNetworkService.getInstance(context).startRequestFbNewsIconDetailList(tipsId, object : QapiNetworkServiceCallBack<ZyFbNewsIconDetailBean> {
            override fun onQapiServiceFinished(mData: ZyFbNewsIconDetailBean?) {
                val dataList: ArrayList<DataCenterNews>? = mData?.dataList
                if (dataList != null && dataList.size > 0) {
                    BkNewsDialog.newInstance(dataList).let {
                        it.setOnItemListener(object : BkNewsDialog.OnNewsItemClickListener {
                            override fun onItemClick(tipsId: String) {
                                (activity as BkDataCenterActivity).switchTab(1)
                            }
                        })
                        it.show(fragmentManager, "")
                    }
                }
            }

            override fun onQapiServiceError(errorCode: Int, msg: String?) {
            }

        })

    }

    /**
     * Loading is driven by visibility: becoming shown triggers a request only while isFirstLoad is
     * still true.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (isFirstLoad) {
                startRequest()
            }
        }
    }

    /**
     * Only the first load (or one after a reset) shows the loading state, while refresh calls
     * fetch silently. The flag is cleared before the request, so a second showing during the load
     * does not start another.
     */
    private fun startRequest() {
        if (isFirstLoad) {
            isFirstLoad = false
            showProgress(ProgressStatus.Loading)
        }


        /**
         * 基本信息接口
         */
        val obBasicInfo = QapiNetworkService.getInstance(context).excuteCommandApi.bkBasicInfo(unionMatchId)

        /**
         * 近期战绩
         */
        val obZhanJi = QapiNetworkService.getInstance(context).excuteCommandApi.bkJinQiZhanJi(unionMatchId)

        /**
         * 历史交锋
         */
        val obHistory = QapiNetworkService.getInstance(context).excuteCommandApi.bkLiShiJiaoFeng(unionMatchId)
        /**
         * 伤病情况
         */
        val obShangBing = QapiNetworkService.getInstance(context).excuteCommandApi.bkShangJin(unionMatchId)
        /**
         * 资料新闻icon
         */
        val obNewsIcon = QapiNetworkService.getInstance(context).excuteCommandApi.fbNewsIconInfo(unionMatchId).subscribeOn(Schedulers.io())


        /**
         * 合并5个请求的数据
         */
        subscriptions.add(Observable.zip(obBasicInfo, obZhanJi, obHistory, obShangBing, obNewsIcon, object : Func5<HttpResult<BkBasicInfoResponseBean>, HttpResult<BkRecentResultResponseBen>, HttpResult<BkHistoryResultResponseBean>, HttpResult<BkShangJinResponseBean>, HttpResult<ZyFbNewsIconInfoBean>, BkZhanJiData> {
            // zip waits for one item from each of the five requests. Each result is dereferenced
            // with !!, so a null result throws inside the combiner and arrives at onError instead
            // of onNext. Only the news icon request has its own subscribeOn, and the other four
            // follow the zip's io scheduler.
            override fun call(bkBasicInfoResponseBean: HttpResult<BkBasicInfoResponseBean>?, bkRecentResultResponseBen: HttpResult<BkRecentResultResponseBen>?, bkHistoryResultResponseBean: HttpResult<BkHistoryResultResponseBean>?, bkShangJinResponseBean: HttpResult<BkShangJinResponseBean>?, zyFbNewsIconInfoBean: HttpResult<ZyFbNewsIconInfoBean>?): BkZhanJiData {
                val bkZhanJiData = BkZhanJiData()
                bkZhanJiData.baseData = bkBasicInfoResponseBean!!.data
                bkZhanJiData.recentData = bkRecentResultResponseBen!!.data
                bkZhanJiData.historyData = bkHistoryResultResponseBean!!.data
                bkZhanJiData.injuryData = bkShangJinResponseBean!!.data
                bkZhanJiData.newsIcon = zyFbNewsIconInfoBean!!.data
                return bkZhanJiData
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<BkZhanJiData>(){
            override fun onCompleted() {
                showProgress(ProgressStatus.Complete)
            }

            // After processData, an empty adapter list means no section qualified. The NoData
            // switch is posted because onCompleted runs right after onNext and sets Complete.
            // Posting makes NoData run later, so it stays on screen.
            override fun onNext(bkZhanJiData: BkZhanJiData) {
                processData(bkZhanJiData)
                if (mBkZhanJiAdapter?.getData() != null && mBkZhanJiAdapter?.getData()?.size!! <= 0){
                    Handler().post {
                        showProgress(ProgressStatus.NoData)
                    }
                }
            }

            override fun onError(e: Throwable) {
                // On error the existing content is kept unless the adapter holds an empty list.
                // With no adapter yet, the no-data state is shown and the next showing loads again.
                if (mBkZhanJiAdapter == null) {
                    isFirstLoad = true
                    showProgress(ProgressStatus.NoData)
                }
                if (mBkZhanJiAdapter?.getData() != null && mBkZhanJiAdapter?.getData()?.size!! <= 0){
                    Handler().post {
                        showProgress(ProgressStatus.NoData)
                    }
                }
            }

        }))
    }

    /**
     * Builds the keys from the combined data. Key 1 needs arena or referee, key 2 needs both
     * predictions, key 3 needs either recent list, key 4 needs history entries, and key 5 checks
     * only the home injury list. Example: arena set, no predictions, two recent home games, empty
     * history and one home injury give ["1","3","5"].
     */
    internal fun processData(bkZhanJiData: BkZhanJiData){
        zhanJiList.clear()
        bkZhanJiData.baseData?.let {
            if (!TextUtils.isEmpty(it.arenaName) || !TextUtils.isEmpty(it.referee)) {
                zhanJiList.add("1")

            }
            if (!TextUtils.isEmpty(it.awayPrediction) && !TextUtils.isEmpty(it.homePrediction)) {
                zhanJiList.add("2")

            }
        }
        bkZhanJiData.recentData?.let {
            if ((it.home != null && it.home.size > 0) || (it.away != null && it.away.size > 0)) {
                zhanJiList.add("3")

            }
        }
        bkZhanJiData.historyData?.let {
            if (it.dataList != null && it.dataList.size > 0) {
                zhanJiList.add("4")

            }
        }
        bkZhanJiData.injuryData?.let {
            if (it.home != null && it.home.size > 0) {
                zhanJiList.add("5")
            }
        }

        // The first call creates the adapter with this fragment and the shared list. Later calls
        // pass the refilled list and new data to setData instead of replacing the adapter.
        if (mBkZhanJiAdapter == null){
            mBkZhanJiAdapter = BkZhanJiAdapter(this, zhanJiList, bkZhanJiData)
            rv_zhanji.adapter = mBkZhanJiAdapter
        }else{
            mBkZhanJiAdapter?.setData(zhanJiList,bkZhanJiData)
        }
    }


    /**
     * Swipe refresh reuses startRequest. With isFirstLoad already false, no loading state is
     * shown.
     */
    override fun refresh() {
        startRequest()
    }

    companion object {
        private const val ARG_UNION_MATCH_ID = "unionMatchId"

        /**
         * A null id leaves the key out, so onCreate reads null and every request is made with a
         * null id.
         */
        fun newInstance(unionMatchId: String?) =
                BkZhanJiFragment().apply {
                    arguments = Bundle().apply {
                        unionMatchId?.let { putString(ARG_UNION_MATCH_ID, it) }
                    }
                }
    }
}
