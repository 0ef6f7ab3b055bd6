/*
 * Shows the basketball results for one date, which comes in through the "date" argument. On first
 * visibility a pull-to-refresh fires the request. The response's first dateList entry fills
 * finalDatas, fillLeagues rebuilds mAllLeagues, and processData filters into afterFilterData for
 * the adapter and the count label. The filter selection itself lives in public fields of the
 * parent ZyBkMatchResultFragment, so siblings share it; this fragment reads it when filtering and
 * writes it back in onActivityResult. onCreateView and setUserVisibleHint run through
 * FragmentAspectj, which wraps the real bodies.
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

// 单个日期篮球赛果

public class ZyBkMatchResultChildFragment extends ZyMatchScoreBaseFragment {

    /**
     * Join point descriptions for the analytics aspect, built once in the static initializer so
     * they exist before any instance calls Factory.makeJP.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart;
    private static JoinPoint.StaticPart setUserVisibleHintStaticPart;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @BindView(R.id.tv_matach_count)
    TextView tvMatachCount;

    /**
     * Set in onCreateViewAroundBody and released in onDestroyView; after unbinding, the bound view
     * fields are null.
     */
    Unbinder unbinder;
    private ZyBkMatchResultChildAdapter mAdapter;

    private String mDate;

    private ZyBkMatchResultFragment mParentFragment;


    /**
     * finalDatas holds the unfiltered matches of the last successful response and afterFilterData
     * the shown subset. mAllLeagues has one FilterBean per match, so leagues repeat.
     */
    private ArrayList<ZyScoreMatchInfo> finalDatas = new ArrayList<>();
    private ArrayList<ZyScoreMatchInfo> afterFilterData = new ArrayList<>();
    private ArrayList<FilterBean> mAllLeagues = new ArrayList<>();

    static {
        initStaticParts();
    }

    // 神策埋点切面所需的连接点描述
    private static void initStaticParts() {
        // Each makeSJP pairs a method-execution signature (modifiers, name, declaring type,
        // parameter types and names, empty exceptions, return type) with a fixed number passed as
        // given.
        Factory factory = new Factory("ZyBkMatchResultChildFragment.java", ZyBkMatchResultChildFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView",
                "com.by.ttjj.fragments.match.bk.ZyBkMatchResultChildFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 78);
        setUserVisibleHintStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setUserVisibleHint",
                "com.by.ttjj.fragments.match.bk.ZyBkMatchResultChildFragment", "boolean", "isVisibleToUser", "", "void"),
                92);
    }


    /**
     * The date goes into the arguments Bundle rather than a field, so onCreate can read it back
     * whenever the fragment is created from those arguments.
     */
    public static ZyBkMatchResultChildFragment newInstance(String date) {
        Bundle args = new Bundle();
        args.putString("date", date);
        ZyBkMatchResultChildFragment fragment = new ZyBkMatchResultChildFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mDate stays null, and setUserVisibleHint then never loads anything.
        if (getArguments() != null) {
            mDate = getArguments().getString("date");
        }

        // The parent is kept only when it is a ZyBkMatchResultFragment. processData, gotoFilter,
        // setViewStatus and onActivityResult all read its filter fields through this reference.
        if (getParentFragment() instanceof ZyBkMatchResultFragment) {
            mParentFragment = (ZyBkMatchResultFragment) getParentFragment();
        }
    }

    /**
     * Real view creation, reached only through the aspect's closure. ButterKnife must bind before
     * initData, because initRecycleView uses rv and smartRefreshLayout.
     */
    static final View onCreateViewAroundBody(ZyBkMatchResultChildFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.fragment_match_result_child, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);
        fragment.initData();
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // The closure state order must match the casts in
        // ZyBkMatchResultChildFragment$AjcClosure1.run; the aspect proceeds through it and returns
        // the inflated view.
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] closureState = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new ZyBkMatchResultChildFragment$AjcClosure1(closureState)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the original throwable unchanged, so checked exceptions pass up
            // without wrapping; the RuntimeException return type only lets this line use throw.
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
            // The inner finally notifies the aspect even when the body throws; the outer catch
            // then rethrows as is.
            JoinPoint joinPoint = Factory.makeJP(setUserVisibleHintStaticPart, this, this,
                    Conversions.booleanObject(isVisibleToUser));
            try {
                super.setUserVisibleHint(isVisibleToUser);
                // 首次可见时自动刷新，否则按当前筛选条件重新展示
                if (isVisibleToUser && mDate != null) {
                    // isFirst comes from the base fragment. The first time, autoRefresh triggers
                    // the listener set in initRecycleView and so starts the network request; later
                    // showings only refilter the cached finalDatas against the parent's current
                    // filters.
                    if (isFirst) {
                        smartRefreshLayout.autoRefresh();
                    } else {
                        processData();
                    }
                }
            } finally {
                FragmentAspectj.aspectOf().setUserVisibleHintMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void initRecycleView() {
        // Pull-to-refresh always re-requests the same mDate.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startRequestMatchResultOrSchedule();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv.setLayoutManager(layoutManager);

        // The adapter receives this fragment and the value 1, passed as given.
        mAdapter = new ZyBkMatchResultChildAdapter(1, this);
        rv.setAdapter(mAdapter);
    }


    private void startRequestMatchResultOrSchedule() {
        // Requests basketball results for mDate; the 1 is passed as given.
        QapiNetworkService.getInstance(getContext()).startRequestBkMatchResultOrSchedule(mDate, 1,
                new QapiNetworkServiceCallBack<ZyMatchCenterResultResponse>() {

            @Override
            public void onQapiServiceFinished(ZyMatchCenterResultResponse result) {
                // Only the first dateList entry is used. If the result is null or has no entries,
                // finalDatas keeps the previous matches, yet fillLeagues and processData still
                // run, which also ends the refresh animation.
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
                // On error the cached lists stay untouched. The null check covers a view already
                // unbound, where ButterKnife has cleared the field.
                ToastUtils.showShort(msg);
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                setViewStatus();
            }
        });
    }

    /**
     * Rebuilt from scratch for each response in match order; three matches from one league give
     * three entries.
     */
    private void fillLeagues() {
        mAllLeagues.clear();
        for (ZyScoreMatchInfo info : finalDatas) {
            FilterBean filterBean = new FilterBean(info.leagueName, info.hasJc, info.hasGame);
            mAllLeagues.add(filterBean);
        }
    }


    /**
     * The adapter receives the same afterFilterData instance each time. For example, five matches
     * kept gives the label "<mDate> 共5场比赛". Any exception is printed and the remaining steps,
     * including finishRefresh, are skipped.
     */
    private void processData() {
        try {
            afterFilterData.clear();
            // filterMatch belongs to the base fragment; it gets the parent's selected leagues and
            // filter type.
            afterFilterData.addAll(filterMatch(finalDatas, mParentFragment.mLeagues, mParentFragment.mFilterType));
            mAdapter.setMatchList(afterFilterData);
            tvMatachCount.setText(mDate + " 共" + afterFilterData.size() + "场比赛");
            smartRefreshLayout.finishRefresh();
            setViewStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Entry point the parent uses for a refresh of the selected date.
     */
    public void refreshData() {
        startRequestMatchResultOrSchedule();
    }


    /**
     * Filtering needs loaded matches. This date's league list goes with the parent's current
     * selection and flags, plus the value 1.
     */
    public void gotoFilter() {
        if (finalDatas.size() == 0) {
            ToastUtils.showShort("没有可筛选数据");
        } else {
            gotoFilterActivity(mParentFragment.mLeagues, mAllLeagues, mParentFragment.mFilterType,
                    1, mParentFragment.isAllSelect, mParentFragment.isLeaguesSelect);
        }
    }


    public void setViewStatus() {
        // State 1 when the filtered list has rows, otherwise 2; the flag is true once any filter
        // type is set, meaning mFilterType is not -1.
        setViewStatus(afterFilterData.size() > 0 ? 1 : 2, 0, mParentFragment.mFilterType != -1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with data is handled. A missing TYPE extra reads as 0, which
        // counts as filtered because it is not -1.
        if (requestCode == 100 && data != null) {
            mParentFragment.mFilterType = data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0);
            mParentFragment.isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), true);
            mParentFragment.isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(),
                    false);
            // The parent fields are updated before changeFilterStatus so the listener sees the new
            // type. Leagues are then replaced, and this date is refiltered locally without a new
            // request.
            mParentFragment.changeFilterStatus();
            mParentFragment.mLeagues.clear();
            mParentFragment.mLeagues.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()));
            processData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super, so base-class teardown still sees the bound views.
        unbinder.unbind();
    }

    // 不经包装地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the throwable propagates
        // as is.
        throw (T) thrown;
    }
}
