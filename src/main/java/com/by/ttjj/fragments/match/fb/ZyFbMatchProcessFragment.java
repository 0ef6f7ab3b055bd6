/*
 * Loads the football schedule calendar, expands its start-to-end range into one DateInfo per day,
 * and shows each day as a pager page under a DatePageIndicator strip. onCreateView binds the views
 * and runs initViews, which installs the adapter and the strip's listener. initData starts the
 * calendar request, and it runs again each time the fragment is shown; a successful answer flows
 * through processCalender into processData. mSelcctDataPosition is shared by the strip listener,
 * processData, refreshData and gotoFilter, and the last two act only on the child page at that
 * index.
 */
package com.by.ttjj.fragments.match.fb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.by.ttjj.adapters.match.ZyMatchResultFragmentAdapter;
import com.by.ttjj.beans.DateInfo;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment;
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener;
import com.by.ttjj.views.DatePageIndicator;
import com.by.zyzq.R;
import com.zenvavex.httpclient.model.httpresponse.MatchCalenderInfoResponse;
import com.zenvavex.httpclient.qapi.QapiNetworkService;
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 足球赛程fragment: the schedule calendar (sport "1", category "2") as a date strip over one
 * ZyFbMatchProcessChildFragment per day; the league filter is kept here for all days.
 */
public class ZyFbMatchProcessFragment extends ZyMatchScoreBaseFragment {

    /**
     * Assigned by ZyFbMatchProcessFragment_ViewBinding during ButterKnife.bind and set to null by
     * unbind.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.date_indicator)
    DatePageIndicator dateIndicator;

    /**
     * dates and mFragments are only appended to, both in the same branch of processData, so index
     * i of one always pairs with index i of the other.
     */
    private ArrayList<DateInfo> dates = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * -1 means no day is chosen yet. The strip listener sets it, and processData sets it to
     * displayDate's index or else to 0.
     */
    private int mSelcctDataPosition = -1;
    Unbinder unbinder;
    private ZyMatchResultFragmentAdapter mAdapter;
    public ArrayList<String> mLeagues = new ArrayList<>();
    public int mFilterType = -1;
    public boolean isAllSelect = true;
    public boolean isLeaguesSelect = false;
    private ZyMatchFilterCallBackListener mFilterCallBackListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.by.ttjj.R.layout.fragment_match_result, container, false);
        // Must come before initViews, because initViews uses viewPager and dateIndicator, which
        // the binding fills in.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each reshow repeats the request. processData appends only days not already in dates, so
        // a reload adds pages just for new days.
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        mAdapter = new ZyMatchResultFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The strip forwards the pager's page changes here. Recording the position lets
        // refreshData and gotoFilter find the current day's fragment.
        dateIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mSelcctDataPosition = position;
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        startGetCalenderRequest();
    }

    private void startGetCalenderRequest() {
        setViewStatus();
        // On success the answer goes to processCalender. On error the server message is toasted
        // and the status view is refreshed with whatever days are already held.
        QapiNetworkService.getInstance(getContext()).startRequestMatchCalendarInfomation("1", "2", new QapiNetworkServiceCallBack<MatchCalenderInfoResponse>() {
            @Override
            public void onQapiServiceFinished(MatchCalenderInfoResponse result) {
                processCalender(result);
            }

            @Override
            public void onQapiServiceError(int errorCode, String msg) {
                ToastUtils.showShort(msg);
                setViewStatus();
            }
        });
    }

    /**
     * One DateInfo per day from startDate to endDate inclusive.
     */
    private void processCalender(MatchCalenderInfoResponse result) {
        try {
            if (result != null && !TextUtils.isEmpty(result.getStartDate()) && !TextUtils.isEmpty(result.getEndDate())) {
                // Parsing and formatting use the same pattern, so info.date can be compared as a
                // string with currentDate, displayDate and the emptyDateList entries.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                startCalendar.setTime(df.parse(result.getStartDate()));
                endCalendar.setTime(df.parse(result.getEndDate()));
                // The loop advances one day before each test, so start is moved back a day, and
                // end is moved forward a day so the end day passes the strict < test. For start D
                // and end D+2, the bounds become D-1 and D+3; the loop yields D, D+1 and D+2, then
                // stops when it reaches D+3.
                startCalendar.add(Calendar.DATE, -1);
                endCalendar.add(Calendar.DATE, 1);
                ArrayList<DateInfo> tempDates = new ArrayList<>();
                while (true) {
                    startCalendar.add(Calendar.DATE, 1);
                    if (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()) {
                        DateInfo info = new DateInfo();
                        info.date = df.format(startCalendar.getTime());
                        info.weekDay = getWeekStr(startCalendar.get(Calendar.DAY_OF_WEEK));
                        // "Today" comes from the server's currentDate, not from the device clock.
                        if (info.date.equals(result.getCurrentDate())) {
                            info.isToday = true;
                        }
                        // Listed days keep their page, but isEnable false makes the strip grey out
                        // their tab and ignore taps on it.
                        if (result.getEmptyDateList() != null && result.getEmptyDateList().contains(info.date)) {
                            info.isEnable = false;
                        }
                        tempDates.add(info);
                    } else {
                        break;
                    }
                }
                // Reached only when both range ends are present. Otherwise, and when parsing
                // throws, nothing changes except the setViewStatus call below, which always runs.
                processData(tempDates, result.getDisplayDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setViewStatus();
    }

    private void processData(ArrayList<DateInfo> tempDates, String displayDate) {
        boolean isChange = false;
        for (int i = 0; i < tempDates.size(); i++) {
            DateInfo info = tempDates.get(i);
            // displayDate decides the selection only on the first load. Later reloads keep
            // whatever day the user last picked.
            if (mSelcctDataPosition == -1 && info.date.equals(displayDate)) {
                mSelcctDataPosition = i;
            }
            // A day already held is skipped, so repeated calendar answers never duplicate a page
            // or its child fragment.
            if (!dates.contains(info)) {
                isChange = true;
                dates.add(info);
                mFragments.add(ZyFbMatchProcessChildFragment.newInstance(info.date));
            }
        }
        // Falls back to the first page when displayDate is missing or matches none of the days.
        if (mSelcctDataPosition == -1 && !mFragments.isEmpty()) {
            mSelcctDataPosition = 0;
        }
        // The adapter and strip are rebuilt only when a day was added. An offscreen limit equal to
        // the page count keeps every day page alive once it has been created.
        if (isChange) {
            mAdapter.setFragments(mFragments);
            mAdapter.notifyDataSetChanged();
            dateIndicator.setViewPager(viewPager, dates, mSelcctDataPosition);
            viewPager.setOffscreenPageLimit(mFragments.size());
            viewPager.setCurrentItem(mSelcctDataPosition);
        }
        if (mSelcctDataPosition != -1) {
            // Marks the chosen day's fragment as visible after every answer, even when nothing was
            // added.
            mFragments.get(mSelcctDataPosition).setUserVisibleHint(true);
        }
    }

    public void refreshData() {
        // The bounds check covers a position that was recorded before any pages exist.
        if (mSelcctDataPosition != -1 && mFragments.size() > mSelcctDataPosition) {
            Fragment fragment = mFragments.get(mSelcctDataPosition);
            if (fragment instanceof ZyFbMatchProcessChildFragment) {
                ((ZyFbMatchProcessChildFragment) fragment).refreshData();
            }
        }
    }

    public void gotoFilter() {
        // With no chosen day or no pages, the user gets the "no filterable data" toast instead.
        if (mSelcctDataPosition != -1 && mFragments.size() > mSelcctDataPosition) {
            Fragment fragment = mFragments.get(mSelcctDataPosition);
            if (fragment instanceof ZyFbMatchProcessChildFragment) {
                ((ZyFbMatchProcessChildFragment) fragment).gotoFilter();
            }
        } else {
            ToastUtils.showShort("没有可筛选数据");
        }
    }

    public void changeFilterStatus() {
        // Reports whether a filter type is set (mFilterType other than -1); the values 0 and 2 are
        // passed as they are.
        mFilterCallBackListener.onFilterFinish(mFilterType != -1, 0, 2);
    }

    public void setFilterCallBackListener(ZyMatchFilterCallBackListener filterCallBackListener) {
        this.mFilterCallBackListener = filterCallBackListener;
    }

    public void setViewStatus() {
        // The first argument is 0 while isFirst is set; otherwise it is 1 when days exist and 2
        // when none do. The flag says whether any leagues are held.
        setViewStatus(isFirst ? 0 : (dates.size() > 0 ? 1 : 2), 2, mLeagues.size() > 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView, which sets viewPager and dateIndicator to
        // null. A second unbind would throw IllegalStateException.
        unbinder.unbind();
    }
}
