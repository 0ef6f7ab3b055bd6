/*
 * Shows the signed-in user's followed football matches in an expandable list grouped by status
 * (live, delayed, upcoming, finished), with a floating group header, pull-to-refresh, league
 * filtering and unfollow. Each time the tab is shown it checks login: a logged-out user sees the
 * login panel, while a logged-in user triggers a request. The response is stored in finalDatas,
 * flattened into mAllLeagues for the filter screen, and filtered into afterFilterData for the
 * adapter. expandGroups, indexed by each group's timeType, keeps group open/closed state across
 * reloads, and isRequest stops overlapping requests. onCreateView, onHiddenChanged and onClick run
 * through AspectJ join points so the analytics aspects see each call.
 */
package com.by.ttjj.fragments.match.fb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.by.ttjj.activitys.LoginActivity;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.adapters.match.MatchFocusAdapter;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment;
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener;
import com.by.ttjj.utils.UserProtocolErrorUtils;
import com.zenvavex.httpclient.mapi.MapiNetworkService;
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack;
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper;
import com.zenvavex.httpclient.model.score.ZyMatchCenterTodayResponse;
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo;
import com.zenvavex.httpclient.model.score.ZyScoreMatchList;
import com.zenvavex.httpclient.qapi.QapiNetworkService;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.belromex.commons.views.XExpandableListView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

public class ZyFbMatchFollowFragment extends ZyMatchScoreBaseFragment implements AbsListView.OnScrollListener, View.OnClickListener,
        MatchFocusAdapter.OnMatchFocusListener {
    /**
     * Checked in onActivityResult: a result with an Intent is read as filter choices, while a
     * result without one re-checks login.
     */
    private static final int REQUEST_LOGIN_CODE = 100;
    //埋点切面使用的连接点
    private static JoinPoint.StaticPart ON_CREATE_VIEW_PART = null;
    private static JoinPoint.StaticPart ON_HIDDEN_CHANGED_PART = null;
    private static JoinPoint.StaticPart ON_CLICK_PART = null;
    @BindView(com.by.zyzq.R.id.tv_login)
    TextView tvLogin;
    @BindView(com.by.zyzq.R.id.xExpandableListView)
    XExpandableListView xExpandableListView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.cl_login_layout)
    ConstraintLayout clLoginLayout;
    private MatchFocusAdapter mAdapter;
    /**
     * Unfiltered groups from the last successful response, in the order live, delayed, upcoming,
     * finished; empty or missing groups are skipped.
     */
    private ArrayList<ZyScoreMatchList> finalDatas = new ArrayList<>();
    /**
     * Filtered groups actually shown; expand/collapse listeners and the floating header index into
     * this list by group position.
     */
    private ArrayList<ZyScoreMatchList> afterFilterData = new ArrayList<>();
    /**
     * Holds one FilterBean per match, not per league, so a league with three followed matches
     * appears three times.
     */
    private ArrayList<FilterBean> mAllLeagues = new ArrayList<>();
    /**
     * League names chosen on the filter screen, passed to filterMatchGroup together with
     * mFilterType.
     */
    private ArrayList<String> mLeagues = new ArrayList<>();
    /**
     * -1 means no filter; any other value makes setViewStatus and changeFilterStatus report an
     * active filter.
     */
    public int mFilterType = -1;
    Unbinder unbinder;
    private ZyFbMatchScoreFragment parentFragment;
    /**
     * Restored from the filter result and sent back by gotoFilter so the filter screen reopens
     * with the same selection.
     */
    public boolean isAllSelect = true;
    public boolean isLeaguesSelect = false;
    private ZyMatchFilterCallBackListener mFilterCallBackListener;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join-point descriptions once per class load; makeJP later pairs them with
     * the live arguments of each call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ZyFbMatchFollowFragment.java", ZyFbMatchFollowFragment.class);
        ON_CREATE_VIEW_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.fb.ZyFbMatchFollowFragment",
                        "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                        "inflater:container:savedInstanceState", "", "android.view.View"), 93);
        ON_HIDDEN_CHANGED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.by.ttjj.fragments.match.fb.ZyFbMatchFollowFragment",
                        "boolean", "hidden", "", "void"), 101);
        ON_CLICK_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.by.ttjj.fragments.match.fb.ZyFbMatchFollowFragment",
                        "android.view.View", "v", "", "void"), 386);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a ZyFbMatchScoreFragment parent is kept; otherwise parentFragment stays null.
        if (getParentFragment() instanceof ZyFbMatchScoreFragment) {
            parentFragment = (ZyFbMatchScoreFragment) getParentFragment();
        }
    }

    /**
     * Real body of onCreateView, reached through the closure's run; views must be bound before
     * initData because initData uses rlTitle, tvLogin and the list.
     */
    static final View onCreateViewAroundBody(ZyFbMatchFollowFragment fragment, LayoutInflater inflater, ViewGroup container,
                                             Bundle savedInstanceState, JoinPoint point) {
        View contentView = inflater.inflate(R.layout.fragment_match_today, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, contentView);
        fragment.initData();
        return contentView;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The fragment and the call's arguments go into the closure so the aspect's around
            // advice can invoke onCreateViewAroundBody and return its view.
            JoinPoint point = Factory.makeJP(ON_CREATE_VIEW_PART, this, this, new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] args = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new ZyFbMatchFollowFragmentOnCreateViewClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            JoinPoint point = Factory.makeJP(ON_HIDDEN_CHANGED_PART, this, this, Conversions.booleanObject(hidden));
            try {
                super.onHiddenChanged(hidden);
                // Re-checks login each time the tab becomes visible, so a logged-in user gets
                // fresh data on every switch back.
                if (!hidden) showLoginLayout();
            } finally {
                // In a finally block so the aspect is notified even if super or showLoginLayout
                // throws.
                FragmentAspectj.aspectOf().onHiddenChangedMethod(point);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void initData() {
        super.initData();
        rlTitle.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        // Starts with an empty list; real groups are supplied later by processData through
        // setMatchData.
        mAdapter = new MatchFocusAdapter(xExpandableListView, getContext(), 1, new ArrayList<>());
        mAdapter.setCancelFollowListener(this);
        xExpandableListView.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled; the load-more callback below is empty.
        xExpandableListView.setPullLoadEnable(false);
        xExpandableListView.setPullRefreshEnable(true);
        xExpandableListView.setGroupIndicator(null);//设置这一句可以去掉左侧的箭头
        xExpandableListView.setOnScrollListener(this);
        xExpandableListView.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A manual refresh reopens all four status groups, undoing any collapse the user
                // made, before reloading.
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
        //分组展开后回调
        xExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // groupPosition indexes afterFilterData, and the state is stored by timeType so it
                // follows the status; if the live group is absent, the upcoming group at position
                // 0 still updates slot 1.
                ZyScoreMatchList match = afterFilterData.get(groupPosition);
                expandGroups[match.timeType] = true;
            }
        });
        //分组关闭后回调
        xExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                ZyScoreMatchList match = afterFilterData.get(groupPosition);
                expandGroups[match.timeType] = false;
            }
        });
    }

    /**
     * Slots match the timeType values set in startRequestMatchToday: 0 live, 1 upcoming, 2
     * finished, 3 delayed.
     */
    private boolean[] expandGroups = new boolean[]{true, true, true, true};

    private void startRequestMatchToday() {
        // isRequest is cleared in both callbacks, so a second call while a request is in flight
        // does nothing.
        if (isRequest) return;
        isRequest = true;
        // Refreshes the UI state immediately, before any response arrives.
        setViewStatus();
        QapiNetworkService.getInstance(getContext()).startRequestFbMatchTodayOrFollow(2, new QapiNetworkServiceCallBack<ZyMatchCenterTodayResponse>() {
            @Override
            public void onQapiServiceFinished(ZyMatchCenterTodayResponse zyMatchCenterTodayResponse) {
                try {
                    isRequest = false;
                    // Cleared before the null check, so a null response leaves an empty list.
                    finalDatas.clear();
                    // liveCount counts only ongoing matches and followCount sums delayed and
                    // upcoming; e.g. 2 live, 1 delayed, 3 upcoming and 5 finished give
                    // setFollowTabStatus(2, 4).
                    int liveCount = 0;
                    int followCount = 0;
                    if (zyMatchCenterTodayResponse != null) {
                        //滚球
                        if (zyMatchCenterTodayResponse.ongoing != null && zyMatchCenterTodayResponse.ongoing.matchList != null
                                && zyMatchCenterTodayResponse.ongoing.matchList.size() > 0) {
                            ZyScoreMatchList data = zyMatchCenterTodayResponse.ongoing;
                            liveCount = data.matchList.size();
                            data.timeType = 0;
                            finalDatas.add(data);
                        }
                        //延期
                        if (zyMatchCenterTodayResponse.delay != null && zyMatchCenterTodayResponse.delay.matchList != null
                                && zyMatchCenterTodayResponse.delay.matchList.size() > 0) {
                            ZyScoreMatchList data = zyMatchCenterTodayResponse.delay;
                            followCount += data.matchList.size();
                            data.timeType = 3;
                            finalDatas.add(data);
                        }
                        //赛程
                        if (zyMatchCenterTodayResponse.future != null && zyMatchCenterTodayResponse.future.matchList != null
                                && zyMatchCenterTodayResponse.future.matchList.size() > 0) {
                            ZyScoreMatchList data = zyMatchCenterTodayResponse.future;
                            followCount += data.matchList.size();
                            data.timeType = 1;
                            finalDatas.add(data);
                        }
                        //完场
                        if (zyMatchCenterTodayResponse.history != null && zyMatchCenterTodayResponse.history.matchList != null
                                && zyMatchCenterTodayResponse.history.matchList.size() > 0) {
                            ZyScoreMatchList data = zyMatchCenterTodayResponse.history;
                            data.timeType = 2;
                            finalDatas.add(data);
                        }
                    }
                    // Inside the try, so a failure here is only printed and the list below is
                    // still rebuilt.
                    parentFragment.setFollowTabStatus(liveCount, followCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Run after the try so leagues and the list are rebuilt even when parsing or the
                // parent update threw.
                fillLeagues();
                processData();
            }

            @Override
            public void onQapiServiceError(int code, String message) {
                // finalDatas is left untouched on error, so the previously shown matches stay on
                // screen.
                isRequest = false;
                ToastUtils.showShort(message);
                if (xExpandableListView != null) {
                    xExpandableListView.stopRefresh();
                    xExpandableListView.setRefreshTime("");
                }
                setViewStatus();
            }
        });
    }

    /**
     * Rebuilt from finalDatas, not afterFilterData, so the filter screen always offers leagues
     * hidden by the current filter.
     */
    private void fillLeagues() {
        mAllLeagues.clear();
        for (ZyScoreMatchList data : finalDatas) {
            for (ZyScoreMatchInfo info : data.matchList) {
                FilterBean bean = new FilterBean(info.leagueName, info.hasJc, info.hasGame);
                mAllLeagues.add(bean);
            }
        }
    }

    private void processData() {
        try {
            afterFilterData.clear();
            mAdapter.notifyDataSetChanged();
            // Filtering always starts again from the full finalDatas, so changing the filter never
            // works on already-filtered groups.
            ArrayList<ZyScoreMatchList> intentData = filterMatchGroup(finalDatas, mLeagues, mFilterType);
            afterFilterData.addAll(intentData);
            mAdapter.setMatchData(afterFilterData);
            for (int i = 0; i < afterFilterData.size(); i++) {
                ZyScoreMatchList match = afterFilterData.get(i);
                // Re-expands groups whose status slot is open, restoring the user's open/closed
                // choices after each reload or filter change.
                if (expandGroups[match.timeType]) xExpandableListView.expandGroup(i);
            }
            xExpandableListView.stopRefresh();
            xExpandableListView.setRefreshTime("");
            setViewStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoginLayout() {
        if (isLogin()) {
            clLoginLayout.setVisibility(View.GONE);
            startRequestMatchToday();
        } else {
            // isFirst makes the next setViewStatus call use status 0 once the user returns logged
            // in.
            isFirst = true;
            rlDataLayout.setVisibility(View.GONE);
            pbLoading.setVisibility(View.GONE);
            tvKong.setVisibility(View.GONE);
            clLoginLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 已登录时重新请求关注数据
     */
    public void refreshData() {
        if (isLogin()) startRequestMatchToday();
    }

    /**
     * 跳转至筛选页面
     */
    public void gotoFilter() {
        // Checks the unfiltered data, so the filter can be reopened even when the current filter
        // hides every group.
        if (finalDatas.size() == 0) {
            ToastUtils.showShort("没有可筛选数据");
        } else {
            gotoFilterActivity(mLeagues, mAllLeagues, mFilterType, 0, isAllSelect, isLeaguesSelect);
        }
    }

    /**
     * 设置 UI 状态
     */
    public void setViewStatus() {
        // First argument is 0 while isFirst, 1 when filtered groups exist, 2 when none do; e.g.
        // isFirst false with afterFilterData empty gives 2.
        setViewStatus(isFirst ? 0 : afterFilterData.size() > 0 ? 1 : 2, 3, mFilterType != -1);
    }

    /**
     * 请求取消关注
     */
    public void startCancelFollowRequest() {
        MapiNetworkService.getInstance(getContext()).startUserCancelFollowRequest("1", null, new MapiNetworkServiceCallBack() {
            @Override
            public void onMapiServiceFinished(ResponseDataWrapper result) {
                // A successful unfollow reloads the list before the shared result handler runs.
                startRequestMatchToday();
                UserProtocolErrorUtils.Companion.ProtocolFinishUnifiedFunc(getActivity(), result);
            }

            @Override
            public void onMapiServiceError(int code, Object message) {
                UserProtocolErrorUtils.Companion.ProtocolError(ZyFbMatchFollowFragment.this, code, message);
            }
        });
    }

    public void setFilterCallBackListener(ZyMatchFilterCallBackListener listener) {
        mFilterCallBackListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing TYPE extra defaults to 0, not -1, so it counts as an active filter.
        if (requestCode == REQUEST_LOGIN_CODE && data != null) {
            mFilterType = data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0);
            isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), true);
            isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), false);
            // mFilterCallBackListener must have been set through setFilterCallBackListener before
            // a filter result arrives.
            changeFilterStatus();
            mLeagues.clear();
            mLeagues.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()));
            processData();
        } else if (requestCode == REQUEST_LOGIN_CODE) {
            // Returning without data re-runs the login check, which loads data if the user is now
            // signed in.
            showLoginLayout();
        }
    }

    public void changeFilterStatus() {
        mFilterCallBackListener.onFilterFinish(mFilterType != -1, 0, 3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder was set in onCreateViewAroundBody; this releases the ButterKnife bindings.
        unbinder.unbind();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * 处理悬浮框滑动动画
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Converts the first visible flat row into packed group and child indices for the
        // adapter's header-state lookup.
        long flatPos = xExpandableListView.getExpandableListPosition(firstVisibleItem);
        int groupPosition = XExpandableListView.getPackedPositionGroup(flatPos);
        int childPosition = XExpandableListView.getPackedPositionChild(flatPos);
        //获取悬浮标题的显示状态
        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        int height = rlTitle.getHeight();
        int width = rlTitle.getWidth();
        // State 1 hides the header, 2 pins it at the top, and 0 lets the next group push it up.
        switch (state) {
            case 1:
                rlTitle.setVisibility(View.GONE);
                break;

            case 2:
                // Re-layouts only when the header has moved, avoiding a layout pass on every
                // scroll event.
                if (rlTitle.getTop() != 0) rlTitle.layout(0, 0, width, height);
                rlTitle.setVisibility(View.VISIBLE);
                ivArrow.setSelected(xExpandableListView.isGroupExpanded(groupPosition));
                mAdapter.processGroupTitle(groupPosition, tvGroupCount, ivDelete);
                break;

            case 0:
                View firstView = xExpandableListView.getChildAt(0);
                int bottom = firstView.getBottom();
                // With a header 40 high and the first row's bottom at 25, top is -15 and the
                // header spans -15 to 25; at bottom 60 it stays at 0.
                int top = bottom < height ? bottom - height : 0;
                if (rlTitle.getTop() != top) rlTitle.layout(0, top, width, top + height);
                rlTitle.setVisibility(View.VISIBLE);
                ivArrow.setSelected(xExpandableListView.isGroupExpanded(groupPosition));
                mAdapter.processGroupTitle(groupPosition, tvGroupCount, ivDelete);
                break;
            // Any other state hides the header.
            default:
                rlTitle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ON_CLICK_PART, this, this, v);
            try {
                if (v.getId() == R.id.rl_title) {
                    // Acts on the group of the first visible row, which is the group the floating
                    // header currently shows.
                    long flatPos = xExpandableListView.getExpandableListPosition(xExpandableListView.getFirstVisiblePosition());
                    int groupPosition = XExpandableListView.getPackedPositionGroup(flatPos);
                    if (xExpandableListView.isGroupExpanded(groupPosition)) {
                        xExpandableListView.collapseGroup(groupPosition);
                        // After collapsing, selects the group so its header row is scrolled into
                        // view.
                        xExpandableListView.setSelectedGroup(groupPosition);
                    } else {
                        xExpandableListView.expandGroup(groupPosition);
                    }
                } else if (v.getId() == com.by.zyzq.R.id.tv_login) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_LOGIN_CODE);
                }
            } finally {
                // In a finally block so the click aspect is notified however the branches end.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onCancelFocusClick() {
        // Unfollow from the adapter runs the cancel request, which reloads the list on success.
        startCancelFollowRequest();
    }

    @Override
    public void onGotoDataCenterClick(@NotNull ZyScoreMatchInfo data) {
        gotoDataCenter(1, data);
    }

    @Override
    public void onFocusAndClockClick(int type) {
    }

    /**
     * 不经包装地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so checked throwables escape without being declared or
        // wrapped; the return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
