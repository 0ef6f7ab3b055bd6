/*
 * Loads six overview requests for one match in parallel, merges them into a single ZyOverviewData
 * and shows the result as a RecyclerView of sections, each named by a code from "1" to "7".
 * newInstance puts the match id into the arguments, and onCreate reads it back. onViewCreated sets
 * up the list and a scroll listener that pins a lineup header. startRequest runs when the fragment
 * is first unhidden or when refresh is called; its onNext calls processData, which builds the
 * section codes, and then processLineupTitleData, which fills the header tabs and the team tip
 * icons. The list of codes is shared state that the adapter, the scroll listener and the tab click
 * handlers all depend on.
 */
package com.zy.fbcenter.fragments.gaikuang

import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessBean
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbNewsIconDetailBean
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbNewsIconInfoBean
import com.zenvavex.httpclient.model.httpresponse.DataAnalystCompanyResponseBean
import com.zenvavex.httpclient.model.httpresponse.DataAnalystShangtingResponseBean
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData
import com.zenvavex.httpclient.model.httpresponse.HttpResult
import com.zenvavex.httpclient.model.httpresponse.ZYLineupDataBean
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.belromex.commons.eventbus.sensorEvents.ButtonClickSensorEvent
import com.belromex.commons.eventbus.subscriber.RxBus
import com.belromex.commons.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.zy.fbcenter.R
import com.zy.fbcenter.activitys.FbDataCenterActivity
import com.zy.fbcenter.adapters.gaikuang.ZyFbOverviewAdapter
import com.zy.fbcenter.beans.ZyOverviewData
import com.zy.fbcenter.dialogs.ZyFbNewsDialog
import com.zy.fbcenter.fragments.FbBaseFragment
import com.zy.fbcenter.interfaces.SwipeRefreshInterface

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func6
import rx.schedulers.Schedulers

/**
 * Also acts as the news dialog's item listener and as the refresh target for
 * SwipeRefreshInterface.
 */
class ZyFbOverviewFragment : FbBaseFragment(), ZyFbNewsDialog.OnNewsItemClickListener, SwipeRefreshInterface{

    /**
     * Created on the first result that has at least one section; later results reuse it through
     * setData instead of making a new adapter.
     */
    private var mAdapter: ZyFbOverviewAdapter? = null
    /**
     * Stays null when the fragment has no arguments, and refresh then starts no request.
     */
    private var mUnionMatchId: String? = null
    /**
     * Holds the zipped request so onDestroyView can cancel it before its callbacks reach a view
     * that no longer exists.
     */
    private var mSubscription: Subscription? = null

    /**
     * True until the first request ends with a result or an error; while true, the loading spinner
     * is shown and unhiding the fragment starts a request.
     */
    private var isFrist = true
    /**
     * Section codes in display order, so entry i describes adapter position i; the scroll listener
     * and the tab handlers rely on that match, and processData rebuilds it on every result.
     */
    private var list = ArrayList<String>()

    companion object {
        private val ARG_PARAM1 = "unionMatchId"

        // Keeps the id in the arguments Bundle rather than a field, so onCreate can read it again
        // when the fragment is recreated.
        fun newInstance(unionMatchId: String): ZyFbOverviewFragment {
            val fragment = ZyFbOverviewFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, unionMatchId)
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mUnionMatchId = arguments?.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fb_fragment_overview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        // Cancels the pending zip before the view is torn down, so onNext and onError do not run
        // view!! lookups afterwards.
        mSubscription?.unsubscribe()
        super.onDestroyView()
    }

    /**
     * Within this class, startRequest is called only from here and from refresh; the check on
     * isFrist means only the first show triggers a load.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isFrist) {
            startRequest()
        }
    }

    override fun initViews() {
        super.initViews()
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = linearLayoutManager
        // Puts an 8dp light grey gap between rows, converted to pixels for the current screen
        // density.
        view!!.findViewById<RecyclerView>(R.id.rv).addItemDecoration(HorizontalDividerItemDecoration.Builder(view!!.findViewById<RecyclerView>(R.id.rv).context)  //
                .color(Color.parseColor("#f3f3f3"))  //
                .size(DensityUtils.dp2px(context, 8f))  //
                .build())

        // Pins the three_title header at the top while the lineup section ("3") is the first
        // visible row, and moves it up as that row scrolls away.
        view!!.findViewById<RecyclerView>(R.id.rv).setOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // This index is used directly in list, which only works while list entries line up
                // with adapter positions.
                val index = linearLayoutManager.findFirstVisibleItemPosition()
                // Child 0 is the top-most attached row, taken here to be the row at index.
                val view = this@ZyFbOverviewFragment.view!!.findViewById<RecyclerView>(R.id.rv).getChildAt(0)
                // Example: header height 40, row bottom 25 gives top = 25 - 40 = -15, so the
                // header slides up 15px and its bottom meets the row's bottom; a row bottom of 40
                // or more keeps top at 0.
                if (list[index] == "3") {
                    this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).visibility = View.VISIBLE
                    val bottom = view.bottom
                    var top = 0
                    if (bottom < this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).height) {
                        top = bottom - this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).height
                    }

                    // Lays the header out again only when its position really changed, which
                    // avoids a layout pass on every scroll event.
                    if (this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).top
                            != top) {
                        this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).layout(0, top, this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).width, top + this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).height)
                    }

                } else if(list[index] == "2" || list[index] == "1"){
                    // With a venue or odds row at the top, the header is hidden once that row's
                    // visible bottom is shorter than the header; otherwise its visibility is left
                    // as it was.
                    val bottom = view.bottom
                    if (bottom < this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).height) {
                        this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).visibility = View.GONE
                    }
                } else {
                    // Any other section at the top hides the header.
                    this@ZyFbOverviewFragment.view!!.findViewById<ConstraintLayout>(R.id.three_title).visibility = View.GONE
                }
            }

        })
    }

    /**
     * 切换tab效果
     */
    fun changeTabStatus(tabIndex: Int) {
        // Index 0 selects the left (home) name and shows its underline; any other value selects
        // the right side.
        if (tabIndex == 0) {
            view!!.findViewById<TextView>(R.id.tv_left_name).isSelected = true
            view!!.findViewById<TextView>(R.id.tv_right_name).isSelected = false
            view!!.findViewById<View>(R.id.v_left).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.v_right).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tv_left_name).isSelected = false
            view!!.findViewById<TextView>(R.id.tv_right_name).isSelected = true
            view!!.findViewById<View>(R.id.v_left).visibility = View.GONE
            view!!.findViewById<View>(R.id.v_right).visibility = View.VISIBLE
        }
    }

    fun startRequest() {
        // Only the first load shows the spinner; later refreshes update silently.
        if (isFrist) {
            view!!.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.VISIBLE
        }

        // 阵容
        val lineupObservable = QapiNetworkService.getInstance(context).excuteCommandApi.lineUpInfomation(mUnionMatchId, "", "1", "1").subscribeOn(Schedulers.io())
        // 伤停
        val layoffObservable = QapiNetworkService.getInstance(context).excuteCommandApi.layoffInfomation(mUnionMatchId, "", "1").subscribeOn(Schedulers.io())
        // 赛事走势
        val trendObservable = QapiNetworkService.getInstance(context).excuteCommandApi.currentTrendInfomation(mUnionMatchId, "", "1").subscribeOn(Schedulers.io())
        // 历史与近况
        val historyObservable = QapiNetworkService.getInstance(context).excuteCommandApi.fbHistoryAndProcess(mUnionMatchId).subscribeOn(Schedulers.io())
        // 球队动态
        val newsIconObservable = QapiNetworkService.getInstance(context).excuteCommandApi.fbNewsIconInfo(mUnionMatchId).subscribeOn(Schedulers.io())
        // 对位
        val againstObservable = QapiNetworkService.getInstance(context).excuteCommandApi.fbAgainstInfomation(mUnionMatchId).subscribeOn(Schedulers.io())


        // zip emits once after every source has emitted one item; an error in any one source goes
        // to onError, and nothing from the other five is shown.
        mSubscription = Observable.zip(lineupObservable, layoffObservable, trendObservable, historyObservable, newsIconObservable, againstObservable,
                Func6<HttpResult<ZYLineupDataBean>, HttpResult<DataAnalystShangtingResponseBean>, HttpResult<DataAnalystCompanyResponseBean>,
                        HttpResult<ZyFbHistoryAndProcessBean>, HttpResult<ZyFbNewsIconInfoBean>, HttpResult<FbCenterBaseData>, ZyOverviewData> { lineupResult, shangtingResult, companyResult, historyResult, newsIconResult, centerBaseResult ->
                    val zyLineupData = ZyOverviewData()
                    // Each data field may be null; processData and processLineupTitleData check
                    // for null before using a field.
                    zyLineupData.lineup = lineupResult.data
                    zyLineupData.shangTing = shangtingResult.data
                    zyLineupData.company = companyResult.data
                    zyLineupData.history = historyResult.data
                    zyLineupData.newsIcon = newsIconResult.data
                    zyLineupData.centerBaseData = centerBaseResult.data
                    zyLineupData
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<ZyOverviewData>() {
                    override fun onCompleted() {
                        // The safe call copes with a layout that has no pb_loading view, but
                        // view!! still requires the view to exist.
                        view!!.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
                    }

                    // A failed refresh keeps any sections already shown; the empty view appears
                    // only when nothing was ever loaded.
                    override fun onError(e: Throwable) {
                        isFrist = false
                        view!!.findViewById<ProgressBar>(R.id.pb_loading)?.visibility = View.GONE
                        if (list.size == 0) {
                            view!!.findViewById<LinearLayout>(R.id.zy_kongView)?.visibility = View.VISIBLE
                        }
                    }

                    // processData must run first, because processLineupTitleData looks up the
                    // position of "3" in the list it builds.
                    override fun onNext(zyLineupData: ZyOverviewData?) {
                        isFrist = false
                        processData(zyLineupData!!)
                        processLineupTitleData(zyLineupData)
                    }

                })


    }

    /**
     * Each section code is added only when its data has something to show, and the order of the
     * adds decides the order of the rows.
     */
    private fun processData(data:ZyOverviewData) {
        list.clear()
        // 位置1 场馆，天气，裁判
        if (data.centerBaseData != null) {
            val centerBaseData = data.centerBaseData
            val bbhName = centerBaseData.arenaName
            if (bbhName.isNullOrEmpty()) {
                val referee = centerBaseData.referee
                if (referee.isNullOrEmpty()) {
                    val weather = centerBaseData.weather
                    if (!weather.isNullOrEmpty()) {
                        list.add("1")
                    }
                } else {
                    list.add("1")
                }
            } else {
                list.add("1")
            }
        }

        // 位置2 赔率
        if (data.company != null && data.company.data.size>0) {
            val companyBeens = data.company.data
            for (companyBeen in companyBeens) {
                if (companyBeen.companyId == "7") {
                    list.add("2")
                }
            }
        }

        // 位置3 阵容
        if (data.lineup != null) {
            val lineupData = data.lineup
            if (lineupData.home != null) {
                if (lineupData.away != null) {
                    list.add("3")
                }
            }
        }

        // 位置4-7 历史与近况
        if (data.history != null) {
            // The history checks add "4", "5", "7" and then "6", so the future-matches row comes
            // after the fight row.
            if (data.history.vs != null && data.history.vs.size>0) {
                list.add("4")
            }

            if ((data.history.home != null && data.history.home.size>0) || (data.history.away != null && data.history.away.size>0)) {
                list.add("5")
            }

            if ((data.history.homeFight != null && data.history.homeFight.size>0) || (data.history.awayFight != null && data.history.awayFight.size>0)) {
                list.add("7")
            }

            if ((data.history.homeFuture != null && data.history.homeFuture.size>0) || (data.history.awayFuture != null && data.history.awayFuture.size>0)) {
                list.add("6")
            }

        }

        // If no section qualifies, the empty view is shown and the adapter is told the list changed.
        if (list.size>0) {
            view!!.findViewById<LinearLayout>(R.id.zy_kongView)?.visibility = View.GONE
            // The first non-empty result creates the adapter and attaches it to the RecyclerView;
            // later results pass the new list and data through setData.
            if (mAdapter == null) {
                mAdapter = ZyFbOverviewAdapter(list, data, this)
                view!!.findViewById<RecyclerView>(R.id.rv).adapter = mAdapter
            } else {
                mAdapter?.setData(list, data)
            }
        } else {
            view!!.findViewById<LinearLayout>(R.id.zy_kongView)?.visibility = View.VISIBLE
            // mAdapter is still null if no result has had a section yet, and then this call does
            // nothing.
            mAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * 处理阵容数据显示
     */
    fun processLineupTitleData(data: ZyOverviewData) {
        // Does nothing unless lineup, home and away are all present, which matches the condition
        // under which processData adds "3".
        if (data.lineup != null) {
            if (data.lineup.home != null) {
                if (data.lineup.away != null) {
                    var homeTeamName = data.lineup.home.teamName
                    view!!.findViewById<TextView>(R.id.tv_left_name).text = homeTeamName
                    val awayTeamName = data.lineup.away.teamName
                    view!!.findViewById<TextView>(R.id.tv_right_name).text = awayTeamName
                    changeTabStatus(0)

                    // Position of the lineup row; the fallback of 0 is not reached in practice,
                    // because this branch runs only when "3" was added. It is worked out again on
                    // each result.
                    val position = list.withIndex().firstOrNull {
                        it.value == "3"
                    }?.index ?: 0

                    // Header tab clicks update the pinned header and pass the same tab index to
                    // the adapter's lineup view holder, so both tab strips stay in step.
                    this.view!!.findViewById<ConstraintLayout>(R.id.cl_left).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            changeTabStatus(0)

                            if (mAdapter != null) {
                                mAdapter?.changeTabStatus(view!!.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(position) as ZyFbOverviewAdapter.ThreeViewHolder, 0, data)
                            }
                        }
                    })
                    this.view!!.findViewById<ConstraintLayout>(R.id.cl_right).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            changeTabStatus(1)
                            if (mAdapter != null) {
                                mAdapter?.changeTabStatus(view!!.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(position) as ZyFbOverviewAdapter.ThreeViewHolder, 1, data)
                            }
                        }
                    })


                    // 处理主客队料图标数据
                    var homeTipsId = ""
                    // Tip ids are gathered per team as comma-joined strings; teamType "1" counts
                    // as home and any other value as away.
                    var awayTipsId = ""
                    val newsIconadnfo = data.newsIcon
                    if (newsIconadnfo?.modeB != null) {
                        val teamTipsList = newsIconadnfo.modeB
                        for (teamTagsBean in teamTipsList) {
                            if (teamTagsBean.teamType == "1") {
                                homeTipsId += teamTagsBean.tipsId + ","
                            } else {
                                awayTipsId += teamTagsBean.tipsId + ","
                                view!!.findViewById<ImageView>(R.id.iv_right_team_liao).visibility = View.VISIBLE
                            }
                        }
                    }

                    if (homeTipsId.length>0) {
                        view!!.findViewById<ImageView>(R.id.iv_left_team_liao).visibility = View.VISIBLE
                        // Drops the trailing comma. Example: tips "a" and "b" build "a,b,", which
                        // becomes "a,b".
                        val id = homeTipsId.substring(0, homeTipsId.length - 1)
                        view!!.findViewById<ImageView>(R.id.iv_left_team_liao).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                startNewsIconRequest(id)
                            }
                        })
                    }

                    if (awayTipsId.length>0) {
                        view!!.findViewById<ImageView>(R.id.iv_right_team_liao).visibility = View.VISIBLE
                        // Same trimming for the away side; each icon's click listener captures its
                        // own id string.
                        val id = awayTipsId.substring(0, awayTipsId.length - 1)
                        view!!.findViewById<ImageView>(R.id.iv_right_team_liao).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(p0: View?) {
                                startNewsIconRequest(id)
                            }

                        })
                    }
                }
            }
        }
    }

    /**
     * Sends the click tracking event before the request; request errors are ignored, and the
     * dialog opens only when dataList is non-empty.
     */
    fun startNewsIconRequest(tipsId: String) {
        newIconTrackClickEvent()
        QapiNetworkService.getInstance(context).startRequestFbNewsIconDetailList(tipsId, object : QapiNetworkServiceCallBack<ZyFbNewsIconDetailBean> {
            override fun onQapiServiceError(errorCode: Int, msg: String?) {

            }

            override fun onQapiServiceFinished(result: ZyFbNewsIconDetailBean?) {
                if (result != null && result.dataList != null && result.dataList.size>0) {
                    val dataList = result.dataList
                    val dialogFragment = ZyFbNewsDialog.newInstance(dataList)
                    // Registers this fragment so the dialog's item clicks reach onItemClick.
                    dialogFragment.setOnItemListener(this@ZyFbOverviewFragment)
                    dialogFragment.show(fragmentManager,"")
                }
            }

        })
    }

    private fun newIconTrackClickEvent() {
        RxBus.getDefault().send(ButtonClickSensorEvent("比赛详情页-足球-概况-料"))
    }

    /**
     * Does nothing without a match id; otherwise it reloads, and the spinner stays hidden after
     * the first load.
     */
    override fun refresh() {
        if (mUnionMatchId != null) {
            startRequest()
        }
    }

    /**
     * Switches the host activity to tab 3, and does nothing when the host is not
     * FbDataCenterActivity.
     */
    override fun onItemClick(tipsId: String) {
        (activity as? FbDataCenterActivity)?.switchTab(3)
    }


}
