/*
 * Shows one day's schedule as a filtered list inside a ZyFbMatchProcessFragment, whose league
 * list, filter type and selection flags it reads and writes as shared state. A Qapi response fills
 * finalDatas and mAllLeagues. processData then filters finalDatas into afterFilterData, gives that
 * to the adapter, updates the count line and ends the refresh. The first time the page becomes
 * visible it loads; after that, becoming visible only re-filters, which picks up filter state
 * stored on the parent since the last load.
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

import java.util.ArrayList;

/**
 * 足球赛程-子页面fragment: one day of the football schedule (Qapi 200051 category 2), filtered with
 * the league filter of ZyFbMatchProcessFragment.
 */
public class ZyFbMatchProcessChildFragment extends ZyMatchScoreBaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_matach_count)
    TextView tvMatachCount;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Unfiltered matches from the last load that carried a date entry; a null or empty response
     * leaves it unchanged.
     */
    private ArrayList<ZyScoreMatchInfo> finalDatas = new ArrayList<>();
    /**
     * The filtered subset given to the adapter, cleared and refilled in place on each processData.
     */
    private ArrayList<ZyScoreMatchInfo> afterFilterData = new ArrayList<>();
    private ZyFbMatchResultChildAdapter mAdapter;
    private String mDate;
    /**
     * Null unless the parent is a ZyFbMatchProcessFragment. processData, setViewStatus, gotoFilter
     * and onActivityResult all read it, so this fragment needs that parent.
     */
    private ZyFbMatchProcessFragment mParentFragment;
    /**
     * Holds one FilterBean per match, not per league: a league with three matches that day adds
     * three entries.
     */
    private ArrayList<FilterBean> mAllLeagues = new ArrayList<>();

    public static ZyFbMatchProcessChildFragment newInstance(String date) {
        Bundle args = new Bundle();
        args.putString("date", date);
        ZyFbMatchProcessChildFragment fragment = new ZyFbMatchProcessChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without a date argument, mDate stays null and setUserVisibleHint never loads.
            mDate = getArguments().getString("date");
        }
        if (getParentFragment() instanceof ZyFbMatchProcessFragment) {
            mParentFragment = (ZyFbMatchProcessFragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_result_child, container, false);
        // initData must follow the bind, since it uses rv and smartRefreshLayout.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh and autoRefresh both end up here. The spinner stops in
                // processData or in the error callback.
                startRequestMatchResultOrSchedule();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        mAdapter = new ZyFbMatchResultChildAdapter(2, this);
        rv.setAdapter(mAdapter);
    }

    /**
     * The first time the day is shown it loads through a pull-to-refresh; later only re-filters.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mDate != null) {
            if (isFirst) {
                smartRefreshLayout.autoRefresh();
            } else {
                processData();
            }
        }
    }

    private void startRequestMatchResultOrSchedule() {
        QapiNetworkService.getInstance(getContext()).startRequestFbMatchResultOrSchedule(mDate, 2, new QapiNetworkServiceCallBack<ZyMatchCenterResultResponse>() {
            @Override
            public void onQapiServiceFinished(ZyMatchCenterResultResponse result) {
                // Only the first date entry is used. With a null result or no entries, the old
                // finalDatas stays and the page keeps the previous load.
                if (result != null && result.dateList != null && result.dateList.size() > 0) {
                    finalDatas.clear();
                    ArrayList<ZyScoreMatchInfo> matchList = result.dateList.get(0).matchList;
                    // A null matchList leaves the list empty, since it was cleared just above.
                    if (matchList != null) {
                        finalDatas.addAll(matchList);
                    }
                }
                mAllLeagues.clear();
                for (ZyScoreMatchInfo info : finalDatas) {
                    mAllLeagues.add(new FilterBean(info.leagueName, info.hasJc, info.hasGame));
                }
                processData();
            }

            @Override
            public void onQapiServiceError(int errorCode, String msg) {
                // The view may already be gone when the error arrives, hence the null check.
                // setViewStatus then reflects the last filtered list.
                ToastUtils.showShort(msg);
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
                setViewStatus();
            }
        });
    }

    private void processData() {
        try {
            afterFilterData.clear();
            // Filter state comes from the parent, so every day page applies the same leagues and
            // type.
            afterFilterData.addAll(filterMatch(finalDatas, mParentFragment.mLeagues, mParentFragment.mFilterType));
            mAdapter.setMatchList(afterFilterData);
            // For example, with 5 matches left after filtering, the line reads the date followed
            // by 共5场比赛.
            tvMatachCount.setText(mDate + " 共" + afterFilterData.size() + "场比赛");
            smartRefreshLayout.finishRefresh();
            setViewStatus();
        } catch (Exception e) {
            // Any exception in these steps is printed and the remaining steps are skipped. This
            // includes a response arriving after onDestroyView has nulled the views.
            e.printStackTrace();
        }
    }

    public void refreshData() {
        startRequestMatchResultOrSchedule();
    }

    public void gotoFilter() {
        // This checks the unfiltered list, so a day whose matches are all filtered out can still
        // open the filter.
        if (finalDatas.size() == 0) {
            ToastUtils.showShort("没有可筛选数据");
        } else {
            gotoFilterActivity(mParentFragment.mLeagues, mAllLeagues, mParentFragment.mFilterType, 0, mParentFragment.isAllSelect, mParentFragment.isLeaguesSelect);
        }
    }

    public void setViewStatus() {
        // Passes 1 when at least one match survives the filter and 2 otherwise. The last argument
        // is true whenever the parent's filter type is not -1.
        setViewStatus(afterFilterData.size() > 0 ? 1 : 2, 2, mParentFragment.mFilterType != -1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned Intent is applied and a null one is ignored.
        if (requestCode == FILTER_REQUEST_CODE && data != null) {
            mParentFragment.mFilterType = data.getIntExtra(ZyMatchFilterActivity.Companion.getTYPE(), 0);
            mParentFragment.isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_ALL_SELECT(), true);
            mParentFragment.isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.Companion.getIS_LEAGUES_SELECT(), false);
            // changeFilterStatus runs after the type and flags are updated but before mLeagues is
            // replaced.
            mParentFragment.changeFilterStatus();
            mParentFragment.mLeagues.clear();
            mParentFragment.mLeagues.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.Companion.getLEAGUES_DATA()));
            processData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
