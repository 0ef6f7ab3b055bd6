/*
 * Shows one day's football match results in a pull-to-refresh list and filters them by the league
 * and type choices held in the parent ZyFbMatchResultFragment, which every day page shares. The
 * first time the page becomes visible, autoRefresh fires the refresh listener, which requests that
 * day's matches. The response fills finalDatas, rebuilds the league options and then filters into
 * afterFilterData for the adapter. Later visits and filter results only re-run the filter on the
 * cached data. View creation and visibility changes are reported to the FragmentAspectj analytics
 * aspect through AspectJ join points.
 */
package com.by.ttjj.fragments.match.fb;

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
import com.by.ttjj.adapters.match.fb.ZyFbMatchResultChildAdapter;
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
 * 足球赛事结果子界面
 *
 * @see ZyFbMatchResultFragment
 */
public class ZyFbMatchResultChildFragment extends ZyMatchScoreBaseFragment {

    /**
     * Built once by the static initializer and handed to FragmentAspectj on each onCreateView and
     * setUserVisibleHint call.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart setUserVisibleHintJoinPoint = null;

    /**
     * Day whose matches this page shows, taken from the "date" argument; while it is null,
     * setUserVisibleHint loads nothing.
     */
    private String mDate;
    private ZyFbMatchResultChildAdapter mAdapter;
    /**
     * 原始数据
     */
    private ArrayList<ZyScoreMatchInfo> finalDatas = new ArrayList<>();
    /**
     * 筛选后的数据
     */
    private ArrayList<ZyScoreMatchInfo> afterFilterData = new ArrayList<>();
    /**
     * 所有可筛选的列表
     */
    private ArrayList<FilterBean> mAllLeagues = new ArrayList<>();

    /**
     * Source of the filter state shared by all day pages; it stays null when the parent is some
     * other fragment, yet processData, gotoFilter and onActivityResult all read it.
     */
    private ZyFbMatchResultFragment mParentFragment;

    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    @BindView(R.id.tv_matach_count)
    TextView tvMatachCount;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    static {
        initJoinPoints();
    }

    // Static join point descriptions used by the analytics aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("ZyFbMatchResultChildFragment.java", ZyFbMatchResultChildFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.by.ttjj.fragments.match.fb.ZyFbMatchResultChildFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 78);
        setUserVisibleHintJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUserVisibleHint",
                "com.by.ttjj.fragments.match.fb.ZyFbMatchResultChildFragment", "boolean", "isVisibleToUser", "", "void"),
                92);
    }

    /**
     * Stores the date under the "date" key that onCreate reads back, so the value lives in the
     * fragment's arguments bundle.
     */
    public static ZyFbMatchResultChildFragment newInstance(String date) {
        Bundle args = new Bundle();
        args.putString("date", date);

        ZyFbMatchResultChildFragment fragment = new ZyFbMatchResultChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDate = getArguments().getString("date");
        }

        if (getParentFragment() instanceof ZyFbMatchResultFragment) {
            mParentFragment = (ZyFbMatchResultFragment) getParentFragment();
        }
    }

    /**
     * Real body of onCreateView, run by the closure from inside the aspect's around advice; views
     * must be bound before initData because initRecycleView uses rv and smartRefreshLayout.
     */
    static final View onCreateViewBody(ZyFbMatchResultChildFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.fragment_match_result_child, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);
        fragment.initData();
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // The order must match the indices ZyFbMatchResultChildFragmentOnCreateViewClosure.run
            // unpacks: fragment, inflater, container, bundle, join point.
            Object[] state = {this, inflater, container, savedInstanceState, point};
            // The view is created inside the analytics aspect's around advice.
            return (View) aspectj.fragmentOnCreateViewMethod(new ZyFbMatchResultChildFragmentOnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void initData() {
        super.initData();
        initRecycleView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            JoinPoint point = Factory.makeJP(setUserVisibleHintJoinPoint, this, this,
                    Conversions.booleanObject(isVisibleToUser));
            try {
                super.setUserVisibleHint(isVisibleToUser);

                // The first visible time fetches from the network, since autoRefresh fires the
                // refresh listener; later visits re-filter the cached list, so a filter chosen on
                // another day page is applied here too.
                if (isVisibleToUser && mDate != null) {
                    if (isFirst) {
                        smartRefreshLayout.autoRefresh();
                    } else {
                        processData();
                    }
                }
            } finally {
                // Placed in finally so the analytics hook runs even when the body throws.
                FragmentAspectj.aspectOf().setUserVisibleHintMethod(point);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void initRecycleView() {

        // Both pull-to-refresh and autoRefresh arrive here.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startRequestMatchResultOrSchedule();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);

        mAdapter = new ZyFbMatchResultChildAdapter(1, this);
        rv.setAdapter(mAdapter);
    }

    private void startRequestMatchResultOrSchedule() {

        QapiNetworkService.getInstance(getContext()).startRequestFbMatchResultOrSchedule(mDate,
                1, new QapiNetworkServiceCallBack<ZyMatchCenterResultResponse>() {
                    @Override
                    public void onQapiServiceFinished(ZyMatchCenterResultResponse result) {
                        // Only the first dateList entry is used; an empty or missing response
                        // leaves finalDatas as it was, yet the league options and the filter are
                        // still rebuilt from it.
                        if (result != null && result.dateList != null && result.dateList.size() > 0) {
                            finalDatas.clear();
                            ArrayList<ZyScoreMatchInfo> matchlist = result.dateList.get(0).matchList;
                            if (matchlist != null) {
                                finalDatas.addAll(result.dateList.get(0).matchList);
                            }
                        }
                        fillLeagues();
                        processData();
                    }

                    @Override
                    public void onQapiServiceError(int errorCode, String msg) {
                        ToastUtils.showShort(msg);
                        // The null check covers a reply that arrives after ButterKnife has unbound
                        // the views; setViewStatus then reports from the unchanged
                        // afterFilterData.
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }

                        setViewStatus();
                    }
                });
    }

    /**
     * Builds one FilterBean per match in finalDatas, in match order, from its league name and its
     * hasJc and hasGame flags; these are the options gotoFilter offers.
     */
    private void fillLeagues() {
        mAllLeagues.clear();

        for (ZyScoreMatchInfo zyScoreMatchInfo : finalDatas) {
            FilterBean bean = new FilterBean(zyScoreMatchInfo.leagueName, zyScoreMatchInfo.hasJc, zyScoreMatchInfo.hasGame);
            mAllLeagues.add(bean);
        }
    }

    private void processData() {
        /**
         * 处理原始数据，筛选出正确的数据
         */
        try {
            // Filters the raw list by the parent's selected leagues and filter type, then shows
            // the result; for example, 12 kept matches produce the count line of the date followed
            // by " 共12场比赛".
            afterFilterData.clear();
            afterFilterData.addAll(filterMatch(finalDatas, mParentFragment.mLeagues, mParentFragment.mFilterType));
            mAdapter.setMatchList(afterFilterData);

            tvMatachCount.setText(mDate + " 共" + afterFilterData.size() + "场比赛");

            smartRefreshLayout.finishRefresh();
            setViewStatus();
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the steps after the failing one, such as
            // stopping the refresh spinner, are skipped.
            e.printStackTrace();
        }

    }


    /**
     * Re-requests this day's matches directly rather than through autoRefresh.
     */
    public void refreshData() {
        startRequestMatchResultOrSchedule();
    }

    /**
     * Opens the filter only once this day has data, passing the parent's current choices together
     * with the league options built by fillLeagues.
     */
    public void gotoFilter() {
        if (finalDatas.size() == 0) {
            ToastUtils.showShort("没有可筛选数据");
        } else {
            gotoFilterActivity(mParentFragment.mLeagues, mAllLeagues, mParentFragment.mFilterType, 0, mParentFragment.isAllSelect, mParentFragment.isLeaguesSelect);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with a result intent is handled; the choices are written back to
        // the parent so every day page shares them, the parent's listener is told, and this page
        // re-filters.
        if (requestCode == 100 && data != null) {
            mParentFragment.mFilterType = data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0);
            mParentFragment.isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), true);
            mParentFragment.isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), false);
            mParentFragment.changeFilterStatus();

            // The league list is cleared and refilled in place, so the parent and its other day
            // pages keep reading the same list object.
            mParentFragment.mLeagues.clear();
            mParentFragment.mLeagues.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()));

            processData();
        }
    }

    public void setViewStatus() {
        // Passes 1 when filtered matches remain and 2 otherwise, plus whether any filter type is
        // chosen (mFilterType other than -1).
        setViewStatus(afterFilterData.size() > 0 ? 1 : 2, 0, mParentFragment.mFilterType != -1);
    }


    /**
     * Only replaces the date; nothing is reloaded until the next request.
     */
    public void setDate(String date) {
        mDate = date;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateViewBody.
        unbinder.unbind();

    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast lets any
        // throwable pass out undeclared; the return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
