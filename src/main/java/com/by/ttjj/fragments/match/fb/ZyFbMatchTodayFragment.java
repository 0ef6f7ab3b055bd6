/*
 * Shows today's football matches as an expandable list of up to four sections built from one
 * server response. Showing the fragment or pulling to refresh calls startRequestMatchToday. Its
 * callback tags each non-empty section with a timeType, stores it in finalDatas and sends the
 * match counts to the parent fragment. It then collects league filter entries, and processData
 * filters finalDatas into afterFilterData, hands that to the adapter and re-expands the groups
 * recorded in expandGroups. A filter screen's result changes the filter state and runs processData
 * again, and scroll events keep the pinned group header rlTitle in step with the list.
 */
package com.by.ttjj.fragments.match.fb;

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
import com.by.ttjj.adapters.match.fb.ZyFbMatchTodayAdapter;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment;
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener;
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

public class ZyFbMatchTodayFragment extends ZyMatchScoreBaseFragment implements AbsListView.OnScrollListener, View.OnClickListener {

    //埋点切面使用的连接点
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private static JoinPoint.StaticPart onHiddenChangedStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Set in createView when the views are bound, and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(com.by.zyzq.R.id.xExpandableListView)
    XExpandableListView xExpandableListView;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_group_count)
    TextView tvGroupCount;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Holds every non-empty section of the latest response, in the order ongoing, delay, future,
     * history; afterFilterData is the filtered subset the adapter shows, so list group positions
     * index into afterFilterData, not into this list.
     */
    private ArrayList<ZyScoreMatchList> finalDatas = new ArrayList<>();
    private ArrayList<ZyScoreMatchList> afterFilterData = new ArrayList<>();
    private ZyFbMatchTodayAdapter mAdapter;
    /**
     * Rebuilt on each response with one entry per match, so a league appears once for each of its
     * matches.
     */
    private ArrayList<FilterBean> mAllLeagues = new ArrayList<>();
    /**
     * Leagues chosen on the filter screen, replaced in full on each filter result and passed to
     * filterMatchGroup.
     */
    private ArrayList<String> mLeagues = new ArrayList<>();
    private ZyFbMatchScoreFragment parentFragment;
    /**
     * -1 means no filter has been applied; setViewStatus and changeFilterStatus report "filtered"
     * for any other value.
     */
    public int mFilterType = -1;
    public boolean isAllSelect = true;
    public boolean isLeaguesSelect = false;

    //按timeType记录各分组展开状态 默认都展开
    private boolean[] expandGroups = {true, true, true, true};

    /**
     * Must be set before a filter result arrives, because changeFilterStatus calls it without a
     * null check.
     */
    private ZyMatchFilterCallBackListener mFilterCallBackListener;

    static {
        // Builds the analytics join point descriptors once, when the class loads, for the three
        // methods that report to the aspects.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ZyFbMatchTodayFragment.java", ZyFbMatchTodayFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.fb.ZyFbMatchTodayFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 80);
        onHiddenChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.by.ttjj.fragments.match.fb.ZyFbMatchTodayFragment",
                "boolean", "hidden", "", "void"), 88);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.by.ttjj.fragments.match.fb.ZyFbMatchTodayFragment",
                "android.view.View", "v", "", "void"), 335);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the fragment is hosted elsewhere; the request callback uses it to update
        // the tab's match counts.
        if (getParentFragment() instanceof ZyFbMatchScoreFragment) {
            parentFragment = (ZyFbMatchScoreFragment) getParentFragment();
        }
    }

    /**
     * Real body of onCreateView, run when the analytics aspect proceeds through the closure;
     * initData needs the views that ButterKnife binds just before it.
     */
    static final View createView(ZyFbMatchTodayFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View rootView = inflater.inflate(R.layout.fragment_match_today, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, rootView);
        fragment.initData();
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The arguments and join point are packed into the closure's state array in the order
            // the closure unpacks them, and the view returned by the aspect becomes this method's
            // result.
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] closureState = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new ZyFbMatchTodayFragmentOnCreateViewClosure(closureState)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable through unchanged instead of wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onHiddenChangedStaticPart, this, this, Conversions.booleanObject(hidden));
            try {
                super.onHiddenChanged(hidden);
                // A reload runs each time the fragment becomes visible again.
                if (!hidden) {
                    startRequestMatchToday();
                }
            } finally {
                // Runs in finally so the aspect is told about the visibility change even if
                // starting the request throws.
                FragmentAspectj.aspectOf().onHiddenChangedMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void initData() {
        super.initData();
        rlTitle.setOnClickListener(this);
        mAdapter = new ZyFbMatchTodayAdapter(xExpandableListView, this);
        xExpandableListView.setAdapter(mAdapter);
        // Only pull-to-refresh is enabled, which is why onLoadMore is empty.
        xExpandableListView.setPullLoadEnable(false);
        xExpandableListView.setPullRefreshEnable(true);
        xExpandableListView.setGroupIndicator(null);
        xExpandableListView.setOnScrollListener(this);
        xExpandableListView.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                expandGroups[0] = true;
                expandGroups[1] = true;
                expandGroups[2] = true;
                expandGroups[3] = true; //刷新恢复默认展开所有group
                startRequestMatchToday();
            }

            @Override
            public void onLoadMore() {
            }
        });
        xExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The position indexes afterFilterData, and the state is stored by timeType (0 to
                // 3). It therefore stays with the section even when filtering removes groups and
                // shifts their positions.
                ZyScoreMatchList zyScoreMatchList = afterFilterData.get(groupPosition);
                expandGroups[zyScoreMatchList.timeType] = true;
            }
        });
        xExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                ZyScoreMatchList zyScoreMatchList = afterFilterData.get(groupPosition);
                expandGroups[zyScoreMatchList.timeType] = false;
            }
        });
    }


    private void startRequestMatchToday() {
        // isRequest drops repeated calls while a request is in flight; both callbacks reset it.
        if (!isRequest) {
            isRequest = true;
            setViewStatus();
            QapiNetworkService.getInstance(getContext()).startRequestFbMatchTodayOrFollow(1, new QapiNetworkServiceCallBack<ZyMatchCenterTodayResponse>() {
                @Override
                public void onQapiServiceFinished(ZyMatchCenterTodayResponse result) {
                    try {
                        isRequest = false;
                        finalDatas.clear();
                        // inCount counts only ongoing matches, while totalCount sums all four
                        // sections. For example, 3 ongoing, 1 delayed, 10 future and 5 finished
                        // give inCount 3 and totalCount 19.
                        int inCount = 0;
                        int totalCount = 0;
                        if (result != null) {
                            if (result.ongoing != null && result.ongoing.matchList != null && result.ongoing.matchList.size() > 0) {
                                inCount = result.ongoing.matchList.size();
                                totalCount += result.ongoing.matchList.size();
                                // The order of the adds sets the display order (ongoing, delay,
                                // future, history), while timeType stays fixed per section: 0, 3,
                                // 1, 2.
                                result.ongoing.timeType = 0;
                                finalDatas.add(result.ongoing);
                            }
                            if (result.delay != null && result.delay.matchList != null && result.delay.matchList.size() > 0) {
                                totalCount += result.delay.matchList.size();
                                result.delay.timeType = 3;
                                finalDatas.add(result.delay);
                            }
                            if (result.future != null && result.future.matchList != null && result.future.matchList.size() > 0) {
                                totalCount += result.future.matchList.size();
                                result.future.timeType = 1;
                                finalDatas.add(result.future);
                            }
                            if (result.history != null && result.history.matchList != null && result.history.matchList.size() > 0) {
                                totalCount += result.history.matchList.size();
                                result.history.timeType = 2;
                                finalDatas.add(result.history);
                            }
                        }
                        //设置头部比赛数量
                        parentFragment.setTodayTabStatus(inCount, totalCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs outside the try, so the list is rebuilt even if handling the response
                    // threw.
                    fillLeagues();
                    processData();
                }

                @Override
                public void onQapiServiceError(int errorCode, String errorMsg) {
                    isRequest = false;
                    // On failure the old data stays in place; only the refresh spinner stops and
                    // the status view updates.
                    ToastUtils.showShort(errorMsg);
                    if (xExpandableListView != null) {
                        xExpandableListView.stopRefresh();
                        xExpandableListView.setRefreshTime("");
                    }
                    setViewStatus();
                }
            });
        }
    }

    private void fillLeagues() {
        mAllLeagues.clear();
        for (ZyScoreMatchList zyScoreMatchList : finalDatas) {
            // Only sections with a non-null, non-empty matchList reach finalDatas, so this loop
            // never meets a null list.
            for (ZyScoreMatchInfo zyScoreMatchInfo : zyScoreMatchList.matchList) {
                FilterBean bean = new FilterBean(zyScoreMatchInfo.leagueName, zyScoreMatchInfo.hasJc, zyScoreMatchInfo.hasGame);
                mAllLeagues.add(bean);
            }
        }
    }

    private void processData() {
        try {
            afterFilterData.clear();
            mAdapter.notifyDataSetChanged();
            // The stored league selection and filter type are applied again each time, so a new
            // response keeps the current filter.
            afterFilterData.addAll(filterMatchGroup(finalDatas, mLeagues, mFilterType));
            mAdapter.setDatas(afterFilterData);
            //根据记录  展开需要展开的
            for (int i = 0; i < afterFilterData.size(); i++) {
                ZyScoreMatchList zyScoreMatchList = afterFilterData.get(i);
                if (expandGroups[zyScoreMatchList.timeType]) {
                    xExpandableListView.expandGroup(i);
                }
            }
            // Ends any pull-to-refresh animation on every successful pass, including after a
            // filter change.
            xExpandableListView.stopRefresh();
            xExpandableListView.setRefreshTime("");
            setViewStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshData() {
        startRequestMatchToday();
    }

    public void gotoFilter() {
        // The filter screen is opened only when the latest response had at least one non-empty
        // section.
        if (finalDatas.size() == 0) {
            ToastUtils.showShort("没有可筛选数据");
        } else {
            gotoFilterActivity(mLeagues, mAllLeagues, mFilterType, 0, isAllSelect, isLeaguesSelect);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result data is handled, so closing the filter screen without
        // data keeps the current filter.
        if (requestCode == 100 && data != null) {
            // Missing extras fall back to type 0, all selected and leagues not selected; type 0
            // counts as an active filter because only -1 does not.
            mFilterType = data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0);
            isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), true);
            isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), false);
            // The listener learns whether a filter is active before the list is rebuilt with the
            // new leagues.
            changeFilterStatus();
            mLeagues.clear();
            mLeagues.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()));
            processData();
        }
    }

    public void setViewStatus() {
        // Status 0 while isFirst is set, otherwise 1 when the filtered list has groups and 2 when
        // it is empty; type is always 1 for this tab.
        int status = isFirst ? 0 : afterFilterData.size() > 0 ? 1 : 2;
        int type = 1;
        boolean isFilter = mFilterType == -1 ? false : true;
        setViewStatus(status, type, isFilter);
    }

    public void changeFilterStatus() {
        // Reports true for any filter type other than -1, along with the fixed values 0 and 1.
        mFilterCallBackListener.onFilterFinish(mFilterType == -1 ? false : true, 0, 1);
    }


    public void setFilterCallBackListener(ZyMatchFilterCallBackListener filterCallBackListener) {
        mFilterCallBackListener = filterCallBackListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Converts the first visible flat row into a group and child so the adapter can decide how
        // the pinned header behaves for that row.
        long flatPos = xExpandableListView.getExpandableListPosition(firstVisibleItem);
        int groupPosition = XExpandableListView.getPackedPositionGroup(flatPos);
        int childPosition = XExpandableListView.getPackedPositionChild(flatPos);
        int state = mAdapter.getHeaderState(groupPosition, childPosition);
        int slideHeight = rlTitle.getHeight();
        int slideWidth = rlTitle.getWidth();
        switch (state) {
            // The next group's header is approaching, so the pinned title is pushed up by the
            // overlap. For example, with a title 100 px high and the first row's bottom at 60, top
            // becomes -40 and the title spans -40 to 60; a bottom of 150 or more gives top 0.
            case 0:
                View childView = xExpandableListView.getChildAt(0);
                int bottom = childView.getBottom();
                int top = (bottom < slideHeight) ? (bottom - slideHeight) : 0;
                if (rlTitle.getTop() != top) {
                    // Relayout happens only when the offset changes, which avoids a layout pass on
                    // every scroll event.
                    rlTitle.layout(0, top, slideWidth, top + slideHeight);
                }
                rlTitle.setVisibility(View.VISIBLE);
                ivArrow.setSelected(xExpandableListView.isGroupExpanded(groupPosition));
                mAdapter.processGroupTitle(groupPosition, tvGroupCount, ivDelete);
                break;
            case 1:
                // State 1 hides the pinned title.
                rlTitle.setVisibility(View.GONE);
                break;
            case 2:
                // State 2 pins the title flush at the top of the list.
                if (rlTitle.getTop() != 0) {
                    rlTitle.layout(0, 0, slideWidth, slideHeight);
                }
                rlTitle.setVisibility(View.VISIBLE);
                // The arrow and title contents follow the group under the title, so they update as
                // groups scroll past.
                ivArrow.setSelected(xExpandableListView.isGroupExpanded(groupPosition));
                mAdapter.processGroupTitle(groupPosition, tvGroupCount, ivDelete);
                break;
            default:
                //暂时隐藏
                rlTitle.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                if (v.getId() == R.id.rl_title) {
                    // A tap on the pinned title acts on the group at the first visible row, which
                    // is the group the title currently shows.
                    long flatPos = xExpandableListView.getExpandableListPosition(xExpandableListView.getFirstVisiblePosition());
                    int groupPosition = XExpandableListView.getPackedPositionGroup(flatPos);
                    if (xExpandableListView.isGroupExpanded(groupPosition)) {
                        xExpandableListView.collapseGroup(groupPosition);
                        // After a collapse the group's children are gone, so the list is scrolled
                        // to put that group's own header at the top.
                        xExpandableListView.setSelectedGroup(groupPosition);
                    } else {
                        xExpandableListView.expandGroup(groupPosition);
                    }
                }
            } finally {
                // Runs in finally so the click is reported to analytics even if toggling the group
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //不声明受检异常直接抛出原异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable, checked or not,
        // is thrown unchanged. The RuntimeException return type lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }

}
