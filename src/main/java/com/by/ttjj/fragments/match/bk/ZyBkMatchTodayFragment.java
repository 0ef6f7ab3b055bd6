/*
 * Loads the match-center response for today, splits it into up to four sections (ongoing, delay,
 * future, history) and shows them as groups of an expandable pull-to-refresh list. A request fills
 * finalDatas and the league list, then processData filters finalDatas into afterFilterData, hands
 * that to the adapter and re-expands groups. expandGroups is indexed by each section's timeType
 * and records which sections the user left open, through refreshes and filter changes. The filter
 * screen's result (request code 100) updates the filter fields and reruns processData. While
 * scrolling, a floating title (rlTitle) tracks the group at the top of the list, and tapping it
 * expands or collapses that group.
 */
package com.by.ttjj.fragments.match.bk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.by.ttjj.R;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.adapters.match.bk.ZyBkMatchTodayAdapter;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment;
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener;
import com.zenvavex.httpclient.model.score.ZyMatchCenterTodayResponse;
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo;
import com.zenvavex.httpclient.model.score.ZyScoreMatchList;
import com.zenvavex.httpclient.qapi.QapiNetworkService;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.belromex.commons.views.XExpandableListView;

import java.util.ArrayList;

public class ZyBkMatchTodayFragment extends ZyMatchScoreBaseFragment
        implements AbsListView.OnScrollListener, View.OnClickListener {


    @BindView(com.by.zyzq.R.id.xExpandableListView)
    XExpandableListView xExpandableListView;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private ZyBkMatchTodayAdapter mAdapter;

    /**
     * Holds only the non-empty sections, in the order ongoing, delay, future, history. It is
     * rebuilt only when a request succeeds.
     */
    private ArrayList<ZyScoreMatchList> finalDatas = new ArrayList<>();//数据源
    /**
     * Backs the adapter. Its indexes are the list's group positions, which the expand and collapse
     * listeners use to find a section's timeType.
     */
    private ArrayList<ZyScoreMatchList> afterFilterData = new ArrayList<>();//经过筛选的数据

    /**
     * Gets one entry per match, so a league appears once for each of its matches.
     */
    private ArrayList<FilterBean> mAllLeagues = new ArrayList<>();//所有联赛的名字
    private ArrayList<String> mLeagues = new ArrayList<>();//选中的联赛

    /**
     * -1 means no filter is applied. Any other value marks the filter as active in setViewStatus
     * and changeFilterStatus.
     */
    public int mFilterType = -1;
    public boolean isAllSelect = true;
    public boolean isLeaguesSelect = false;

    /**
     * Indexed by timeType 0 to 3, the four values the response handler assigns. All sections start
     * expanded.
     */
    private boolean[] expandGroups = new boolean[]{true, true, true, true};

    private ZyMatchFilterCallBackListener mFilterCallBackListener;
    private ZyBkMatchScoreFragment parentFragment;


    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getParentFragment() instanceof ZyBkMatchScoreFragment) {
            parentFragment = (ZyBkMatchScoreFragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_today, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Must run after ButterKnife.bind, because initData uses the bound views.
        initData();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches again each time the fragment is shown. The isRequest guard drops calls made
        // while a request is already running.
        if (!hidden) {//可见时请求数据
            startRequestMatchToday();
        }
    }

    /**
     * 初始化控件
     */
    @Override
    public void initData() {
        super.initData();

        rlTitle.setOnClickListener(this);

        mAdapter = new ZyBkMatchTodayAdapter(xExpandableListView, this);
        xExpandableListView.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled. onLoadMore is left empty.
        xExpandableListView.setPullLoadEnable(false);
        xExpandableListView.setPullRefreshEnable(true);
        xExpandableListView.setGroupIndicator(null);

        xExpandableListView.setOnScrollListener(ZyBkMatchTodayFragment.this);

        xExpandableListView.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A manual refresh reopens every section, so processData expands all groups again.
                expandGroups[0] = true;
                expandGroups[1] = true;
                expandGroups[2] = true;
                expandGroups[3] = true;
                startRequestMatchToday();
            }

            @Override
            public void onLoadMore() {
            }
        });

        xExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Stores state by timeType, not by position, so it still applies after filtering
                // changes which group sits at each position.
                ZyScoreMatchList info = afterFilterData.get(groupPosition);
                expandGroups[info.timeType] = true;
            }
        });
        xExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                ZyScoreMatchList info = afterFilterData.get(groupPosition);
                expandGroups[info.timeType] = false;
            }
        });
    }

    /**
     * 请求比分centerToday
     */
    private void startRequestMatchToday() {
        // isRequest is cleared in both callbacks. Until one of them runs, further calls return
        // here.
        if (isRequest) {
            return;
        }
        isRequest = true;

        setViewStatus();

        QapiNetworkService.getInstance(getContext())
                .startRequestBkMatchTodayOrFollow(1, new QapiNetworkServiceCallBack<ZyMatchCenterTodayResponse>() {
                    @Override
                    public void onQapiServiceFinished(ZyMatchCenterTodayResponse result) {
                        try {
                            isRequest = false;
                            // Cleared only on success. After an error the previous groups stay on
                            // screen.
                            finalDatas.clear();
                            int todayCount = 0;
                            int allCount = 0;
                            if (result != null) {
                                if (result.ongoing != null &&
                                        result.ongoing.matchList != null &&
                                        result.ongoing.matchList.size() > 0) {
                                    // Only ongoing matches count toward todayCount, while allCount
                                    // adds up all four sections. Example: ongoing 3, delay 1,
                                    // future 5, empty history gives todayCount 3, allCount 9 and
                                    // three groups with timeType 0, 3, 1.
                                    todayCount = result.ongoing.matchList.size();
                                    allCount += todayCount;
                                    // The order of the add calls sets the display order. timeType
                                    // only picks the expandGroups slot, which is why delay gets 3
                                    // even though it is shown second.
                                    result.ongoing.timeType = 0;
                                    finalDatas.add(result.ongoing);
                                }
                                if (result.delay != null &&
                                        result.delay.matchList != null &&
                                        result.delay.matchList.size() > 0) {
                                    allCount += result.delay.matchList.size();
                                    result.delay.timeType = 3;
                                    finalDatas.add(result.delay);
                                }
                                if (result.future != null &&
                                        result.future.matchList != null &&
                                        result.future.matchList.size() > 0) {
                                    allCount += result.future.matchList.size();
                                    result.future.timeType = 1;
                                    finalDatas.add(result.future);
                                }
                                if (result.history != null &&
                                        result.history.matchList != null &&
                                        result.history.matchList.size() > 0) {
                                    allCount += result.history.matchList.size();
                                    result.history.timeType = 2;
                                    finalDatas.add(result.history);
                                }
                            }
                            parentFragment.setTodayTabStatus(todayCount, allCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // These run even if the try block threw, working on whatever finalDatas
                        // holds by then.
                        fillLeagues();

                        processData();
                    }

                    @Override
                    public void onQapiServiceError(int errorCode, String msg) {
                        isRequest = false;

                        ToastUtils.showShort(msg);
                        if (xExpandableListView != null) {
                            // Stops the refresh spinner on failure. The groups already shown are
                            // not changed.
                            xExpandableListView.stopRefresh();
                            xExpandableListView.setRefreshTime("");
                        }

                        setViewStatus();
                    }
                });

    }

    private void fillLeagues() {
        mAllLeagues.clear();
        for (ZyScoreMatchList matchList : finalDatas) {
            // matchList is never null here, because only sections with a non-empty matchList reach
            // finalDatas.
            for (ZyScoreMatchInfo info : matchList.matchList) {
                FilterBean filterBean = new FilterBean(info.leagueName, info.hasJc, info.hasGame);
                mAllLeagues.add(filterBean);
            }
        }
    }

    /**
     * 筛选数据源
     */
    private void processData() {
        try {
            afterFilterData.clear();
            // The adapter is notified of the emptied list before the filtered groups are added
            // back.
            mAdapter.notifyDataSetChanged();

            // Applies the selected leagues and mFilterType to the full data, so earlier filtering
            // never narrows later results.
            afterFilterData.addAll(filterMatchGroup(finalDatas, mLeagues, mFilterType));

            mAdapter.setDatas(afterFilterData);

            for (int i = 0; i < afterFilterData.size(); i++) {
                ZyScoreMatchList matchList = afterFilterData.get(i);
                // Reopens only the sections still marked in expandGroups, so a group the user
                // collapsed stays collapsed.
                if (expandGroups[matchList.timeType]) {
                    xExpandableListView.expandGroup(i);
                }
            }

            // Runs for both a fresh response and a new filter result, so the refresh header is
            // always reset.
            xExpandableListView.stopRefresh();
            xExpandableListView.setRefreshTime("");

            setViewStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 外部刷新
     */
    public void refreshData() {
        startRequestMatchToday();
    }

    /**
     * 显示筛选界面
     */
    public void gotoFilter() {
        // Nothing loaded yet means there are no leagues to offer, so the filter screen is not
        // opened.
        if (finalDatas.size() == 0) {
            ToastUtils.showShort("没有可筛选数据");
            return;
        }

        gotoFilterActivity(mLeagues, mAllLeagues, mFilterType, 1, isAllSelect, isLeaguesSelect);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any result that returns data for code 100 is applied.
        if (requestCode == 100 && data != null) {
            // If the extra is missing, this falls back to 0 rather than -1, so the filter then
            // counts as active.
            mFilterType = data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0);
            isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), true);
            isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), false);

            // Requires setFilterCallBackListener to have been called before a filter result
            // arrives.
            changeFilterStatus();

            mLeagues.clear();
            // Replaces the previous selection rather than merging with it.
            mLeagues.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()));

            processData();
        }
    }

    public void setViewStatus() {
        // The first argument is 0 while isFirst is set, 1 when filtered groups exist and 2 when
        // the filtered list is empty. The last argument tells whether a filter is active.
        setViewStatus(isFirst ? 0 : afterFilterData.size() > 0 ? 1 : 2, 1, mFilterType != -1);
    }

    public void changeFilterStatus() {
        mFilterCallBackListener.onFilterFinish(mFilterType != -1, 1, 1);
    }

    public void setFilterCallBackListener(ZyMatchFilterCallBackListener mFilterCallBackListener) {
        this.mFilterCallBackListener = mFilterCallBackListener;
    }


    /**
     * ScrollListener接口的2个方法
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // 得到第一个可见位置的组的位置和子项目的位置
        long flatPos = this.xExpandableListView.getExpandableListPosition(firstVisibleItem);

        // Turns the first visible flat row into a group index and a child index, which is what the
        // adapter needs to choose the header state.
        int groupPosition = XExpandableListView.getPackedPositionGroup(flatPos);
        int childPosition = XExpandableListView.getPackedPositionChild(flatPos);

        // 根据上面两个东西得到这个位置应该是什么类型
        int state = mAdapter.getHeaderState(groupPosition, childPosition);

        final int height = rlTitle.getHeight();
        final int width = rlTitle.getWidth();
        // State 0 pushes the title up with the row, state 2 pins it at the top, and states 1 and
        // others hide it.
        switch (state) {
            case 0:
                // 悬浮标题随第一个可见项上推
                final View firstView = xExpandableListView.getChildAt(0);
                int bottom = firstView.getBottom();
                int top = 0;
                // Example: title height 60 and first row bottom 40 give top -20, so the title
                // spans -20 to 40 and looks pushed off by the next group. A bottom of 60 or more
                // keeps top at 0.
                if (bottom < height) {
                    top = bottom - height;
                }
                // Calls layout only when the position has changed, since onScroll fires repeatedly
                // during a scroll.
                if (rlTitle.getTop() != top) {
                    rlTitle.layout(0, top, width, top + height);
                }
                rlTitle.setVisibility(View.VISIBLE);

                // The arrow shows whether the group under the title is open. The adapter fills in
                // that group's count and delete icon.
                ivArrow.setSelected(xExpandableListView.isGroupExpanded(groupPosition));
                mAdapter.processGroupTitle(groupPosition, tvGroupCount, ivDelete);
                break;
            case 1:
                rlTitle.setVisibility(View.GONE);
                break;
            case 2:
                if (rlTitle.getTop() != 0) {
                    rlTitle.layout(0, 0, width, height);
                }
                rlTitle.setVisibility(View.VISIBLE);

                ivArrow.setSelected(xExpandableListView.isGroupExpanded(groupPosition));
                mAdapter.processGroupTitle(groupPosition, tvGroupCount, ivDelete);
                break;
            default:
                rlTitle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title:
                // Toggles the group that owns the first visible row, which is the group the
                // floating title currently shows.
                long flatPos = xExpandableListView.getExpandableListPosition(xExpandableListView.getFirstVisiblePosition());
                int group = XExpandableListView.getPackedPositionGroup(flatPos);
                if (xExpandableListView.isGroupExpanded(group)) {
                    xExpandableListView.collapseGroup(group);
                    // After collapsing, the list moves to that group's header so the collapsed
                    // group stays in view instead of scrolling away.
                    xExpandableListView.setSelectedGroup(group);
                } else {
                    xExpandableListView.expandGroup(group);
                }
                break;
        }
    }
}
