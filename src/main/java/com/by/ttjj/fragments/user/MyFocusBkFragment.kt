/*
 * Shows the user's followed basketball matches in a pull-to-refresh expandable list grouped by
 * time bucket, with a floating group header that follows scrolling. onViewCreated builds the
 * adapter and listeners, shows the loading state, then requests the match lists. processData
 * flattens the response into mData and tags each group with a timeType that indexes expandGroups,
 * so expand and collapse choices survive reloads. Cancelling follows sends a request and then
 * reloads the list. onScroll asks the adapter for a header state and positions or hides
 * rl_title_aa, and match counts are passed to the host activity's tabs.
 */
package com.by.ttjj.fragments.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AbsListView.OnScrollListener
import android.widget.ExpandableListView
import com.by.ttjj.R
import com.by.ttjj.activitys.user.MyFocusActivity
import com.by.ttjj.adapters.match.MatchFocusAdapter
import com.by.ttjj.adapters.match.MatchFocusAdapter.OnMatchFocusListener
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
import com.belromex.commons.views.XExpandableListView.IXListViewListener
import com.zy.zybkdatacenter.activity.BkDataCenterActivity
import kotlinx.android.synthetic.main.tt_fragment_my_focus.*

/**
 * 篮球关注的比赛
 */
class MyFocusBkFragment : BaseFragment(), OnScrollListener,
    OnMatchFocusListener {
    // Created in initData only when context is non-null, so every use goes through a safe call.
    var mAdapter: MatchFocusAdapter? = null
    // Stays null unless the host is a MyFocusActivity, and then the tab-count update is skipped.
    private var mParentActivity: MyFocusActivity? = null
    // 以 timeType 为下标，记录各分组是否展开
    private val expandGroups =
        booleanArrayOf(true, true, true, true)
    // List-view group positions are mapped back to timeType through this list, so its order must
    // match the groups the adapter shows.
    private val mData = ArrayList<ZyScoreMatchList>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is MyFocusActivity) {
            mParentActivity = activity as MyFocusActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.tt_fragment_my_focus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before the request, because the response callback expands groups and
        // fills the adapter that it sets up.
        initData()
        setViewStatus(0)
        startRequestMatchToday()
    }

    override fun initData() {
        super.initData()
        context?.let {
            // The adapter starts with an empty list; the real groups arrive later through
            // setMatchData in processData.
            mAdapter = MatchFocusAdapter(
                xExpandableListView,
                it, 2,
                ArrayList()
            )
            mAdapter?.setCancelFollowListener(this)
            xExpandableListView.setAdapter(mAdapter)
        }

        // Only pull-to-refresh is enabled, which is why onLoadMore below does nothing.
        xExpandableListView.setPullLoadEnable(false)
        xExpandableListView.setPullRefreshEnable(true)
        xExpandableListView.setGroupIndicator(null)

        xExpandableListView.setOnScrollListener(this)
        xExpandableListView.setXListViewListener(object : IXListViewListener {
            override fun onRefresh() {
                //重新打开列表
                expandGroups[0] = true
                // All four flags are reset so that a manual refresh reopens every group, even ones
                // the user had collapsed.
                expandGroups[1] = true
                expandGroups[2] = true
                expandGroups[3] = true

                startRequestMatchToday()
            }

            override fun onLoadMore() {

            }
        })
        // The group position is translated to timeType before it is stored. For example, if mData
        // holds [delay, history], expanding group 1 sets expandGroups[2].
        xExpandableListView.setOnGroupExpandListener { groupPosition ->
            val g = mData[groupPosition]
            expandGroups[g.timeType] = true
        }
        xExpandableListView.setOnGroupCollapseListener { groupPosition ->
            val g = mData[groupPosition]
            expandGroups[g.timeType] = false
        }
        // 点击浮动group处理相应的收缩动作
        rl_title_aa.setOnClickListener {
            // The click acts on the group that owns the first visible row. When collapsing,
            // setSelectedGroup scrolls so that the group's own header is at the top.
            val flatPos = xExpandableListView.getExpandableListPosition(xExpandableListView.firstVisiblePosition)
            val groupPosition = ExpandableListView.getPackedPositionGroup(flatPos)
            if (xExpandableListView.isGroupExpanded(groupPosition)) {
                xExpandableListView.collapseGroup(groupPosition)
                xExpandableListView.setSelectedGroup(groupPosition)
            } else {
                xExpandableListView.expandGroup(groupPosition)
            }
        }
    }

    private fun startRequestMatchToday() {
        // Both callbacks end the refresh animation, so a pull-to-refresh never stays spinning.
        QapiNetworkService.getInstance(context).startRequestBkMatchTodayOrFollow(2, object :
            QapiNetworkServiceCallBack<ZyMatchCenterTodayResponse> {
            override fun onQapiServiceFinished(result: ZyMatchCenterTodayResponse?) {
                processData(result)
            }

            override fun onQapiServiceError(errorCode: Int, msg: String) {
                // On failure, any list already shown stays visible; only an empty list switches to
                // the no-data state.
                setViewStatus(if (mData.size > 0) 1 else 2)
                xExpandableListView.stopRefresh()
                xExpandableListView.setRefreshTime("")
            }
        })
    }

    private fun processData(result: ZyMatchCenterTodayResponse?) {
        try {
            // A null result leaves mData empty, which ends in the no-data state.
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            //统计数量 -- 用于设置tab状态
            var todayCount = 0
            // todayCount counts only ongoing matches, while allCount adds delayed and future
            // matches but not history. With 3 ongoing, 2 delayed, 5 future and 4 history matches,
            // the counts are 3 and 7.
            var allCount = 0

            if (result != null) {
                val ongoingData: ZyScoreMatchList
                val futureData: ZyScoreMatchList
                val historyData: ZyScoreMatchList

                //录入今日
                if (result.ongoing != null && result.ongoing.matchList != null && result.ongoing.matchList.size > 0) {
                    ongoingData = result.ongoing
                    todayCount = ongoingData.matchList.size
                    ongoingData.timeType = 0
                    mData.add(ongoingData)
                }
                //延迟
                if (result.delay != null && result.delay.matchList != null && result.delay.matchList.size > 0) {
                    val mDelayListData = result.delay
                    allCount += mDelayListData.matchList.size
                    mDelayListData.timeType = 3
                    mData.add(mDelayListData)
                }
                //录入未来
                if (result.future != null && result.future.matchList != null && result.future.matchList.size > 0) {
                    futureData = result.future
                    allCount += futureData.matchList.size
                    futureData.timeType = 1
                    mData.add(futureData)
                }
                //录入历史
                if (result.history != null && result.history.matchList != null && result.history.matchList.size > 0) {
                    historyData = result.history
                    historyData.timeType = 2
                    mData.add(historyData)
                }
            }
            // Each rebuilt group is re-expanded only if its timeType flag is set, so a group the
            // user collapsed stays collapsed after a reply from cancelling follows.
            mAdapter?.setMatchData(mData)
            for (i in mData.indices) {
                val g = mData[i]
                if (expandGroups[g.timeType]) {
                    xExpandableListView.expandGroup(i)
                }
            }
            xExpandableListView.stopRefresh()
            xExpandableListView.setRefreshTime("")
            // Tab status is set only after the counts from every bucket have been added up.
            mParentActivity?.setTabStatus(1, todayCount, allCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This runs outside the try, so the final view state is chosen even if building the groups
        // threw an exception.
        setViewStatus(if (mData.size > 0) 1 else 2)
    }

    fun setViewStatus(status: Int) {
        // The header and the list are visible only in state 1; values other than 0, 1 and 2 change
        // nothing.
        when (status) {
            0 //正在加载
            -> {
                showProgress(ProgressStatus.Loading)

                rl_title_aa.visibility = View.GONE
                xExpandableListView.visibility = View.GONE
            }

            1//加载完毕
            -> {
                showProgress(ProgressStatus.Complete)
                rl_title_aa.visibility = View.VISIBLE
                xExpandableListView.visibility = View.VISIBLE
            }

            2//暂无数据
            -> {
                showProgress(ProgressStatus.NoData)
                rl_title_aa.visibility = View.GONE
                xExpandableListView.visibility = View.GONE

            }
            else -> {
            }
        }
    }

    override fun onGotoDataCenterClick(matchInfo: ZyScoreMatchInfo) {
        SensorTrackClickUtil.trackClickEvent("我的-关注-比赛详情")
        // Opens the data centre for the tapped match on the BK_TAB_GAI_KUAN tab.
        val intent = Intent(context, BkDataCenterActivity::class.java)
        intent.putExtra("unionMatchId", matchInfo.unionMatchId)
        intent.putExtra("index", BkDataCenterActivity.BK_TAB_GAI_KUAN)
        startActivity(intent)
    }

    override fun onCancelFocusClick() {
        SensorTrackClickUtil.trackClickEvent("我的-关注-批量取消关注")
        // Only the cancel request runs here; the list is updated when its success callback reloads
        // the data.
        startCancelFollowRequest()
    }

    override fun onFocusAndClockClick(type: Int) {
        // Type 1 is tracked as a follow click, and any other value as a reminder click.
        if (type == 1) {
            SensorTrackClickUtil.trackClickEvent("我的-关注-比赛关注")
        } else {
            SensorTrackClickUtil.trackClickEvent("我的-关注-比赛提醒")
        }
    }

    /**
     * 取关接口
     */
    private fun startCancelFollowRequest() {
        // Sends "2" with a null second argument. Success reloads the whole list, while errors are
        // ignored and leave the list as it was.
        MapiNetworkService.getInstance(context).startUserCancelFollowRequest("2", null, object :
            MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                //重新刷新接口
                startRequestMatchToday()
            }

            // Errors are dropped, so the user sees no change after a failed cancel.
            override fun onMapiServiceError(errorCode: Int, msg: Any) {}
        })
    }


    // Converts the first visible flat row into a group and child pair, and lets the adapter decide
    // how the floating header should look for that pair.
    override fun onScroll(
        view: AbsListView?,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        // 获取当前第一个显示的条目索引对应的packedPosition值
        val flatPos = xExpandableListView.getExpandableListPosition(firstVisibleItem)

        // 获取到组id与孩子id
        val groupPosition = XExpandableListView.getPackedPositionGroup(
            flatPos
        )
        val childPosition = XExpandableListView.getPackedPositionChild(
            flatPos
        )
        // A null state, when there is no adapter, falls into the else branch and hides the header.
        val state = mAdapter?.getHeaderState(groupPosition, childPosition)
        val tempHeight = rl_title_aa.height
        val width = rl_title_aa.width
        when {
            state == 0//拉伸
            -> {
                // 拿到第一个条目的View
                val firstView = xExpandableListView.getChildAt(0)
                // 获取条目的底部位置
                val bottom = firstView.bottom

                // Header push-up: if the first visible view's bottom is 30 and the header height
                // is 50, topDisY is -20 and the header is laid out from -20 to 30, so it slides
                // off as the next group arrives.
                var topDisY = 0
                // 当bottom位置小于浮动group的高度
                if (bottom < tempHeight) {
                    topDisY = bottom - tempHeight
                }

                // Layout is redone only when the top changes, which avoids re-laying out the
                // header on every scroll event.
                if (rl_title_aa.top != topDisY) {
                    rl_title_aa.layout(0, topDisY, width, tempHeight + topDisY)
                }
                rl_title_aa.visibility = View.VISIBLE
                // The arrow's selected state mirrors the group's expansion, and the adapter fills
                // in the header's count and delete views for that group.
                iv_arrow_aa.isSelected = xExpandableListView.isGroupExpanded(groupPosition)
                mAdapter?.processGroupTitle(groupPosition, tv_group_count_aa, iv_delete_aa)
            }
            state == 1//默认样式
            -> rl_title_aa.visibility = View.GONE
            state == 2//置顶
            -> {
                if (rl_title_aa.top != 0) {
                    // Pinned state: the header is placed back at the top with its full height.
                    rl_title_aa.layout(0, 0, width, tempHeight)
                }
                rl_title_aa.visibility = View.VISIBLE
                iv_arrow_aa.isSelected = xExpandableListView.isGroupExpanded(groupPosition)
                mAdapter?.processGroupTitle(groupPosition, tv_group_count_aa, iv_delete_aa)
            }
            else -> rl_title_aa.visibility = View.GONE
        }
    }

    // Scroll state changes are not used; all header work happens in onScroll.
    override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {

    }

    companion object {

        /**
         * Takes no arguments, because the fragment loads all of its data itself once its view is
         * created.
         */
        fun newInstance(): MyFocusBkFragment {
            return MyFocusBkFragment()
        }
    }
}
