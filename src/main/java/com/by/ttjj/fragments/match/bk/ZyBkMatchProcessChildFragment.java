/*
 * Shows one day's basketball matches as a pull-to-refresh list, with one instance per date created
 * by ZyBkMatchProcessFragment. When the page becomes visible it either starts the first network
 * load through autoRefresh or re-filters the matches it already holds. A load fills finalDatas and
 * derives mAllLeagues from it. processData then filters the matches into afterFilterData and
 * updates the list, the count text and the view status. Filter settings live on the parent
 * fragment and are shared by all sibling day pages, so a filter chosen on one page applies to the
 * others when they are shown.
 */
package com.by.ttjj.fragments.match.bk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.by.ttjj.R;
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity;
import com.by.ttjj.adapters.match.bk.ZyBkMatchResultChildAdapter;
import com.by.ttjj.beans.FilterBean;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment;
import com.zenvavex.httpclient.model.score.ZyMatchCenterResultResponse;
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo;
import com.zenvavex.httpclient.qapi.QapiNetworkService;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 篮球赛程-子页面fragment
 */
public class ZyBkMatchProcessChildFragment extends ZyMatchScoreBaseFragment {

    /**
     * Set in createView and released in onDestroyView; the bound views below are only usable in
     * between.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_matach_count)
    TextView tvMatachCount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Unfiltered matches from the first date entry of the last usable response; kept as they are
     * when a response has no dates or a request fails.
     */
    private ArrayList<ZyScoreMatchInfo> finalDatas = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private ArrayList<ZyScoreMatchInfo> afterFilterData = new ArrayList<>();
    private ZyBkMatchResultChildAdapter mAdapter;
    private String mDate;
    /**
     * Stays null unless this page is nested in a ZyBkMatchProcessFragment; all filter state is
     * read and written through it.
     */
    private ZyBkMatchProcessFragment mParentFragment;
    /**
     * One entry per match in finalDatas, offered as the choosable leagues on the filter screen.
     */
    private ArrayList<FilterBean> mAllLeagues = new ArrayList<>();

    /**
     * The date travels in the arguments bundle under "date" so it survives fragment re-creation;
     * onCreate reads it back.
     */
    public static ZyBkMatchProcessChildFragment newInstance(String date) {
        Bundle args = new Bundle();
        args.putString("date", date);
        ZyBkMatchProcessChildFragment fragment = new ZyBkMatchProcessChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDate = getArguments().getString("date");
        }
        // The parent's pager adapter uses getChildFragmentManager, so getParentFragment returns
        // the fragment that created this page.
        if (getParentFragment() instanceof ZyBkMatchProcessFragment) {
            mParentFragment = (ZyBkMatchProcessFragment) getParentFragment();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // The body is wrapped in a closure and passed, with a join point describing this call,
            // to FragmentAspectj, whose advice runs createView and returns its view; throwables
            // pass through rethrow unchanged.
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new ZyBkMatchProcessChildFragment$AjcClosure1(new Object[]{this, inflater, container, savedInstanceState, Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final View createView(ZyBkMatchProcessChildFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.fragment_match_result_child, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);
        // Must follow ButterKnife.bind, because initRecycleView uses the bound rv and
        // smartRefreshLayout.
        fragment.initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        initRecycleView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            // The join point is built first so the notification in finally can report it even when
            // the body throws.
            JoinPoint point = Factory.makeJP(setUserVisibleHintJoinPoint, this, this, Conversions.booleanObject(isVisibleToUser));
            try {
                super.setUserVisibleHint(isVisibleToUser);
                if (isVisibleToUser && mDate != null) {
                    // isFirst comes from the base class. While it is set, autoRefresh fires the
                    // refresh listener and so the request. Otherwise the cached matches are only
                    // re-filtered with the parent's current filter.
                    if (isFirst) {
                        smartRefreshLayout.autoRefresh();
                    } else {
                        processData();
                    }
                }
            } finally {
                FragmentAspectj.aspectOf().setUserVisibleHintMethod(point);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void initRecycleView() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startRequestMatchResultOrSchedule();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        mAdapter = new ZyBkMatchResultChildAdapter(2, this);
        rv.setAdapter(mAdapter);
    }

    /**
     * 请求数据
     */
    private void startRequestMatchResultOrSchedule() {
        QapiNetworkService.getInstance(getContext()).startRequestBkMatchResultOrSchedule(mDate, 2, new QapiNetworkServiceCallBack<ZyMatchCenterResultResponse>() {

            @Override
            public void onQapiServiceFinished(ZyMatchCenterResultResponse result) {

                // Only the first dateList element's matches are used. fillLeagues and processData
                // run even when nothing was replaced, so the refresh indicator still stops.
                if (result != null && result.dateList != null && result.dateList.size() > 0) {
                    finalDatas.clear();
                    ArrayList<ZyScoreMatchInfo> matchList = result.dateList.get(0).matchList;
                    if (matchList != null) {
                        finalDatas.addAll(matchList);
                    }
                }
                fillLeagues();
                processData();
            }

            @Override
            public void onQapiServiceError(int errorCode, String msg) {
                ToastUtils.showShort(msg);
                // The check guards against the callback arriving after the views are gone.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                setViewStatus();
            }
        });
    }

    private void fillLeagues() {
        mAllLeagues.clear();
        // Duplicates are kept: three matches of one league give three FilterBean entries with that
        // name.
        for (ZyScoreMatchInfo info : finalDatas) {
            FilterBean filterBean = new FilterBean(info.leagueName, info.hasJc, info.hasGame);
            mAllLeagues.add(filterBean);
        }
    }

    /**
     * 处理数据
     */
    private void processData() {
        try {
            afterFilterData.clear();
            // filterMatch comes from the base class. An exception anywhere in this block is only
            // printed, and the steps after it, including finishRefresh, are skipped.
            afterFilterData.addAll(filterMatch(finalDatas, mParentFragment.mLeagues, mParentFragment.mFilterType));
            mAdapter.setMatchList(afterFilterData);
            // For example, 12 matches left after filtering show mDate followed by " 共12场比赛".
            tvMatachCount.setText(mDate + " 共" + afterFilterData.size() + "场比赛");
            smartRefreshLayout.finishRefresh();
            setViewStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Always goes to the network, unlike the isFirst-dependent path in setUserVisibleHint.
        startRequestMatchResultOrSchedule();
    }

    public void gotoFilter() {
        // Checks the unfiltered list, so the filter stays reachable even when the current filter
        // hides every match.
        if (finalDatas.size() == 0) {
            ToastUtils.showShort("没有可筛选数据");
        } else {
            gotoFilterActivity(mParentFragment.mLeagues, mAllLeagues, mParentFragment.mFilterType, 1, mParentFragment.isAllSelect, mParentFragment.isLeaguesSelect);
        }
    }

    public void setViewStatus() {
        // The first argument is 1 when filtered matches remain and 2 otherwise; the last is true
        // once the parent's filter type differs from its initial -1.
        setViewStatus(afterFilterData.size() > 0 ? 1 : 2, 2, mParentFragment.mFilterType != -1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with result data is handled. The values are written onto the
        // parent so every sibling page uses them.
        if (requestCode == 100 && data != null) {
            // Defaults when an extra is missing are type 0, all-select true and leagues-select
            // false.
            mParentFragment.mFilterType = data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0);
            mParentFragment.isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), true);
            mParentFragment.isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), false);
            mParentFragment.changeFilterStatus();

            // The shared league list is refilled in place, so sibling pages holding the parent see
            // the new selection.
            mParentFragment.mLeagues.clear();
            mParentFragment.mLeagues.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()));
            // Only this page is re-filtered now; siblings pick up the change in setUserVisibleHint
            // when they are shown.
            processData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites and the cast is erased, so the original
        // throwable, checked or not, is thrown as is; the return type only lets callers write
        // throw rethrow(x).
        throw (T) thrown;
    }


    static {
        // Both static join point parts must exist before any onCreateView or setUserVisibleHint
        // call builds a join point from them.
        initJoinPoints();
    }

    @SuppressWarnings("unused")
    private static void initJoinPoints() {
        Factory factory = new Factory("ZyBkMatchProcessChildFragment.java", ZyBkMatchProcessChildFragment.class);
        // Each part records the method's declaring type, parameter types and names, and return
        // type for the aspect.
        onCreateViewJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.bk.ZyBkMatchProcessChildFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 78);
        setUserVisibleHintJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "setUserVisibleHint", "com.by.ttjj.fragments.match.bk.ZyBkMatchProcessChildFragment", "boolean", "isVisibleToUser", "", "void"), 92);
    }

    /**
     * These fields are declared after the static block without an initializer, so the values set
     * in initJoinPoints are kept; an added "= null" would overwrite them.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint;//View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    private static JoinPoint.StaticPart setUserVisibleHintJoinPoint;//void setUserVisibleHint(boolean isVisibleToUser)
}
