/*
 * Shows the user's followed football matches as collapsible groups in a pull-to-refresh expandable
 * list, with a header row pinned over the top of the list. Each refresh runs
 * startRequestMatchToday, which leads to processData on success. processData rebuilds mDatas in a
 * fixed group order, gives the list to the adapter, re-expands groups according to expandGroups
 * and reports counts to the parent activity. onScroll then reads the adapter's header state for
 * the first visible row and moves, shows or hides rl_title_aa to match. expandGroups is keyed by
 * each group's timeType, not by its position, so open or closed choices survive a reload even when
 * some groups are missing.
 */
package com.by.ttjj.fragments.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ExpandableListView

import com.by.ttjj.R
import com.by.ttjj.activitys.user.MyFocusActivity
import com.by.ttjj.adapters.match.MatchFocusAdapter
import com.by.ttjj.fragments.BaseFragment
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.score.ZyMatchCenterTodayResponse
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo
import com.zenvavex.httpclient.model.score.ZyScoreMatchList
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.views.XExpandableListView
import com.zy.fbcenter.activitys.FbDataCenterActivity
import kotlinx.android.synthetic.main.tt_fragment_my_focus.*

class MyFocusFbFragment : BaseFragment(), AbsListView.OnScrollListener, MatchFocusAdapter.OnMatchFocusListener {

    companion object {
        fun newInstance(): MyFocusFbFragment = MyFocusFbFragment()
    }

    // Set only when the host activity is a MyFocusActivity; otherwise it stays null and the tab
    // counts in processData are skipped through the safe call.
    private var mParentActivity: MyFocusActivity? = null
    var mAdapter: MatchFocusAdapter? = null
    // Indexed by timeType (0 to 3), so its size must match the largest timeType given in
    // processData; every entry starts true, so the first load opens all groups.
    private val expandGroups = booleanArrayOf(true, true, true, true)
    // Group list in display order; a group's position here is the adapter's group position, which
    // the expand and collapse listeners use to find its timeType.
    private val mDatas = ArrayList<ZyScoreMatchList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity is MyFocusActivity) {
            mParentActivity = activity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_my_focus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // The loading state is set before the request so the list and header stay hidden until a
        // result or error sets status 1 or 2.
        setViewStatus(0)
        startRequestMatchToday()
    }

    // The adapter is only built when a context is present, but the list listeners are attached in
    // either case.
    override fun initData() {
        super.initData()
        if (context != null) {
            mAdapter = MatchFocusAdapter(this.xExpandableListView, context!!, 1, ArrayList())
            mAdapter?.setCancelFollowListener(this)
            this.xExpandableListView.setAdapter(mAdapter)
        }
        this.xExpandableListView.setPullLoadEnable(false)
        this.xExpandableListView.setPullRefreshEnable(true)
        this.xExpandableListView.setGroupIndicator(null)
        this.xExpandableListView.setOnScrollListener(this)
        // A pull-to-refresh resets every group to expanded before reloading, so groups the user
        // closed open again after a refresh.
        this.xExpandableListView.setXListViewListener(object : XExpandableListView.IXListViewListener {
            override fun onRefresh() {
                expandGroups[0] = true
                expandGroups[1] = true
                expandGroups[2] = true
                expandGroups[3] = true
                startRequestMatchToday()
            }

            override fun onLoadMore() {

            }
        })
        // Maps the group's position to its timeType. For example, if there are no ongoing matches,
        // position 0 holds the delay group, so expandGroups[3] is the entry that changes.
        this.xExpandableListView.setOnGroupExpandListener { groupPosition ->
            val data = mDatas[groupPosition]
            expandGroups[data.timeType] = true
        }
        this.xExpandableListView.setOnGroupCollapseListener { groupPosition ->
            val data = mDatas[groupPosition]
            expandGroups[data.timeType] = false
        }
        // Tapping the pinned header toggles the group of the first visible row; after collapsing,
        // setSelectedGroup scrolls the list back to that group's title.
        this.rl_title_aa.setOnClickListener {
            val flatPos = this.xExpandableListView.getExpandableListPosition(this.xExpandableListView.firstVisiblePosition)
            val groupPosition = ExpandableListView.getPackedPositionGroup(flatPos)
            if (this.xExpandableListView.isGroupExpanded(groupPosition)) {
                this.xExpandableListView.collapseGroup(groupPosition)
                this.xExpandableListView.setSelectedGroup(groupPosition)
            } else {
                this.xExpandableListView.expandGroup(groupPosition)
            }
        }
    }

    private fun startRequestMatchToday() {
        QapiNetworkService.getInstance(context).startRequestFbMatchTodayOrFollow(2, object : QapiNetworkServiceCallBack<ZyMatchCenterTodayResponse> {
            override fun onQapiServiceFinished(result: ZyMatchCenterTodayResponse?) {
                processData(result)
            }

            // On failure, any list already shown stays visible (status 1); only an empty list
            // falls back to the no-data view. Refresh is stopped either way.
            override fun onQapiServiceError(errorCode: Int, msg: String) {
                setViewStatus(if (mDatas.size > 0) 1 else 2)
                this@MyFocusFbFragment.xExpandableListView.stopRefresh()
                this@MyFocusFbFragment.xExpandableListView.setRefreshTime("")
            }
        })
    }

    // Runs on each successful load and rebuilds mDatas from scratch. Any exception is printed and
    // swallowed, and the view status is still set from whatever mDatas holds at that point.
    private fun processData(result: ZyMatchCenterTodayResponse?) {
        try {
            var todayCount = 0
            var allCount = 0

            mDatas.clear()
            this@MyFocusFbFragment.mAdapter?.notifyDataSetChanged()
            if (result != null) {
                // Each section is added only if it is non-null and non-empty, and it is tagged
                // with its timeType first. Order added is ongoing 0, delay 3, future 1, history 2.
                if (result.ongoing != null && result.ongoing.matchList != null && result.ongoing.matchList.size > 0) {
                    todayCount = result.ongoing.matchList.size
                    result.ongoing.timeType = 0
                    mDatas.add(result.ongoing)
                }
                // The delay and future sizes add up to allCount. For example, 2 delayed and 5
                // future matches give allCount 7; the ongoing size alone becomes todayCount.
                if (result.delay != null && result.delay.matchList != null && result.delay.matchList.size > 0) {
                    allCount += result.delay.matchList.size
                    result.delay.timeType = 3
                    mDatas.add(result.delay)
                }
                if (result.future != null && result.future.matchList != null && result.future.matchList.size > 0) {
                    allCount += result.future.matchList.size
                    result.future.timeType = 1
                    mDatas.add(result.future)
                }
                // History matches are shown but not included in either count passed to the
                // activity.
                if (result.history != null && result.history.matchList != null && result.history.matchList.size > 0) {
                    result.history.timeType = 2
                    mDatas.add(result.history)
                }
            }

            this@MyFocusFbFragment.mAdapter?.setMatchData(mDatas)
            // Expansion must run after setMatchData so the group positions exist. Groups whose
            // expandGroups entry is false stay collapsed.
            mDatas.forEachIndexed { index, it ->
                if (expandGroups[it.timeType]) {
                    this@MyFocusFbFragment.xExpandableListView.expandGroup(index)
                }
            }
            this@MyFocusFbFragment.xExpandableListView.stopRefresh()
            this@MyFocusFbFragment.xExpandableListView.setRefreshTime("")
            // The first argument is passed as-is; the counts come from the sections above.
            mParentActivity?.setTabStatus(0, todayCount, allCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs outside the try, so the view leaves the loading state even after an exception.
        setViewStatus(if (mDatas.size > 0) 1 else 2)
    }

    // status: 0 = loading, 1 = content shown, 2 = no data
    fun setViewStatus(status: Int) {
        // Values other than 0, 1 and 2 leave the views unchanged.
        when (status) {
            0 -> {
                showProgress(ProgressStatus.Loading)
                this.rl_title_aa.visibility = View.GONE
                this.xExpandableListView.visibility = View.GONE
            }
            1 -> {
                showProgress(ProgressStatus.Complete)
                this.rl_title_aa.visibility = View.VISIBLE
                this.xExpandableListView.visibility = View.VISIBLE
            }
            2 -> {
                showProgress(ProgressStatus.NoData)
                this.rl_title_aa.visibility = View.GONE
                this.xExpandableListView.visibility = View.GONE

            }
            else -> {

            }
        }
    }


    // Opens the match data center for the tapped match, passing its unionMatchId and a fixed
    // lotteryType extra.
    override fun onGotoDataCenterClick(matchInfo: ZyScoreMatchInfo) {
        SensorTrackClickUtil.trackClickEvent("我的-关注-比赛详情")
        val intent = Intent(context, FbDataCenterActivity::class.java)
        intent.putExtra("lotteryType", "1")
        intent.putExtra("unionMatchId", matchInfo.unionMatchId)
        startActivity(intent)
    }

    override fun onCancelFocusClick() {
        SensorTrackClickUtil.trackClickEvent("我的-关注-批量取消关注")
        startCancelFollowRequest()
    }

    // Only records which click event happened; type 1 gets one event label and any other value
    // gets the second.
    override fun onFocusAndClockClick(type: Int) {
        if (type == 1) {
            SensorTrackClickUtil.trackClickEvent("我的-关注-比赛关注")
        } else {
            SensorTrackClickUtil.trackClickEvent("我的-关注-比赛提醒")
        }
    }

    // After a successful cancel request, the list reloads so the removed matches disappear. On
    // error nothing is refreshed.
    fun startCancelFollowRequest() {
        MapiNetworkService.getInstance(this.context).startUserCancelFollowRequest("1", null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                startRequestMatchToday()
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
            }
        })
    }

    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {

    }

    // Converts the first visible flat row to a group and child, then asks the adapter which header
    // state applies. A null state, when there is no adapter, hides the header like state 1.
    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        val pos = this.xExpandableListView.getExpandableListPosition(firstVisibleItem)
        val groupPosition = XExpandableListView.getPackedPositionGroup(pos)
        val childPosition = XExpandableListView.getPackedPositionChild(pos)
        val state = this.mAdapter?.getHeaderState(groupPosition, childPosition)
        val titleHeight = this.rl_title_aa.height
        val width = this.rl_title_aa.width
        // pinned header state: 0 = pushed up by the next group, 1 = hidden, 2 = shown at the top
        when (state) {
            0 -> {
                val bottomView = this.xExpandableListView.getChildAt(0)
                val bottomEdge = bottomView.bottom
                // When the first visible row's bottom edge is above the header height, the header
                // is shifted up by the difference. For example, with titleHeight 40 and bottomEdge
                // 25, item is -15, and the header is laid out from -15 to 25, so it looks pushed
                // off by the next group.
                val item = if (bottomEdge < titleHeight) bottomEdge - titleHeight else 0
                if (this.rl_title_aa.top != item) {
                    this.rl_title_aa.layout(0, item, width, titleHeight + item)
                }
                this.rl_title_aa.visibility = View.VISIBLE
                // The arrow's selected state follows whether the group is expanded, and the
                // adapter fills the header's count and delete views for this group.
                this.iv_arrow_aa.isSelected = this.xExpandableListView.isGroupExpanded(groupPosition)
                this.mAdapter?.processGroupTitle(groupPosition, this.tv_group_count_aa, this.iv_delete_aa)
            }
            1 -> {
                this.rl_title_aa.visibility = View.GONE
            }
            // Pins the header flush at the top; layout is only redone when it has moved away from
            // 0.
            2 -> {
                if (this.rl_title_aa.top != 0) {
                    this.rl_title_aa.layout(0, 0, width, titleHeight)
                }
                this.rl_title_aa.visibility = View.VISIBLE
                this.iv_arrow_aa.isSelected = this.xExpandableListView.isGroupExpanded(groupPosition)
                this.mAdapter?.processGroupTitle(groupPosition, this.tv_group_count_aa, this.iv_delete_aa)
            }
            else -> {
                this.rl_title_aa.visibility = View.GONE
            }
        }
    }


}
