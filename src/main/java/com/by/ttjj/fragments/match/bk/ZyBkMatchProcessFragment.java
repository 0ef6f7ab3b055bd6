/*
 * Hosts the basketball schedule: a date indicator above a ViewPager with one
 * ZyBkMatchProcessChildFragment per calendar date. When the fragment is shown again,
 * onHiddenChanged calls initData, which requests the calendar. processCalender expands the
 * returned start and end dates into DateInfo entries. processData then appends unseen dates,
 * creates their child pages, picks the selected page and makes it visible. The public fields
 * mLeagues, mFilterType, isAllSelect and isLeaguesSelect form the filter state that child pages
 * read and that a child's filter result writes. refreshData and gotoFilter forward to the selected
 * child page.
 */
package com.by.ttjj.fragments.match.bk;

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
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 篮球赛程fragment
 */
public class ZyBkMatchProcessFragment extends ZyMatchScoreBaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.date_indicator)
    DatePageIndicator dateIndicator;

    /**
     * Every date seen so far, in arrival order; index i pairs with mFragments index i.
     */
    private ArrayList<DateInfo> dates = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays -1 until processData picks a page. Later calendar loads do not reset it, so a page
     * chosen in the indicator survives a reload.
     */
    private int mSelcctDataPosition = -1;
    Unbinder unbinder;
    private ZyMatchResultFragmentAdapter mAdapter;
    /**
     * Leagues chosen on the filter screen; child pages read it when filtering and refill it in
     * place after a filter result.
     */
    public ArrayList<String> mLeagues = new ArrayList<>();
    /**
     * Holds -1 until a filter result arrives; changeFilterStatus and the child's setViewStatus
     * treat any other value as an active filter.
     */
    public int mFilterType = -1;
    public boolean isAllSelect = true;//是否是全选联赛
    public boolean isLeaguesSelect = false;//联赛是否选则完毕
    /**
     * Must be set through setFilterCallBackListener before changeFilterStatus runs, because that
     * method uses it without a check.
     */
    private ZyMatchFilterCallBackListener mFilterCallBackListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Same hand-off as in the child page: FragmentAspectj's advice runs createView, and
            // its view is returned.
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new ZyBkMatchProcessFragment$AjcClosure1(new Object[]{this, inflater, container, savedInstanceState, Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState})}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final View createView(ZyBkMatchProcessFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(com.by.ttjj.R.layout.fragment_match_result, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);
        // initViews needs the views bound by ButterKnife.bind just above.
        fragment.initViews();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            JoinPoint point = Factory.makeJP(onHiddenChangedJoinPoint, this, this, Conversions.booleanObject(hidden));
            try {
                super.onHiddenChanged(hidden);
                if (!hidden) {
                    // The calendar is fetched again each time the page is shown; processData then
                    // adds only dates that are not already present.
                    initData();
                }
            } finally {
                FragmentAspectj.aspectOf().onHiddenChangedMethod(point);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The child fragment manager makes each day page a child of this fragment, which the
        // child's onCreate relies on to find its parent.
        mAdapter = new ZyMatchResultFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        dateIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Storing the position lets refreshData, gotoFilter and later calendar reloads
                // target the page picked in the indicator.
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

    /**
     * 获取日历信息
     */
    private void startGetCalenderRequest() {
        // The status is set before the request, so the view reflects isFirst and the current dates
        // while loading.
        setViewStatus();
        QapiNetworkService.getInstance(getContext()).startRequestMatchCalendarInfomation("2", "2", new QapiNetworkServiceCallBack<MatchCalenderInfoResponse>() {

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
     * 处理日历数据
     */
    private void processCalender(MatchCalenderInfoResponse result) {
        try {
            // Both bounds are required; if either is missing, no dates are built and only the view
            // status is refreshed.
            if (result != null && !TextUtils.isEmpty(result.getStartDate()) && !TextUtils.isEmpty(result.getEndDate())) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();

                Date startDate = df.parse(result.getStartDate());
                startCalendar.setTime(startDate);
                Date endDate = df.parse(result.getEndDate());
                endCalendar.setTime(endDate);

                // The start moves back one day because the loop adds a day before each check. The
                // end moves forward one day so the strict comparison still admits the end date.
                // With an end two days after the start, the loop yields start, start+1 and
                // start+2, then stops at end+1.
                startCalendar.add(Calendar.DATE, -1);
                endCalendar.add(Calendar.DATE, 1);
                ArrayList<DateInfo> tempDates = new ArrayList<>();
                while (true) {
                    startCalendar.add(Calendar.DATE, 1);
                    if (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()) {
                        DateInfo info = new DateInfo();
                        info.date = df.format(startCalendar.getTime());
                        info.weekDay = getWeekStr(startCalendar.get(Calendar.DAY_OF_WEEK));
                        // The formatted string is compared, so currentDate only matches if it uses
                        // the same yyyy-MM-dd form.
                        if (df.format(startCalendar.getTime()).equals(result.getCurrentDate())) {
                            info.isToday = true;
                        }

                        // Dates listed as empty stay in the list; they are only marked not
                        // enabled.
                        if (result.getEmptyDateList() != null && result.getEmptyDateList().contains(info.date)) {
                            info.isEnable = false;
                        }
                        tempDates.add(info);
                    } else {
                        break;
                    }
                }
                processData(tempDates, result.getDisplayDate());

            }
        } catch (Exception e) {
            // A parse failure is only printed, and setViewStatus below still runs.
            e.printStackTrace();
        }
        setViewStatus();
    }

    private void processData(ArrayList<DateInfo> tempDates, String displayDate) {
        boolean isChange = false;
        for (int i = 0; i < tempDates.size(); i++) {
            DateInfo info = tempDates.get(i);
            // displayDate chooses the page only while nothing is selected yet.
            if (mSelcctDataPosition == -1) {
                if (info.date.equals(displayDate)) {
                    mSelcctDataPosition = i;
                }
            }
            // Relies on DateInfo's equals: a date already present keeps its existing child page
            // and is not added twice.
            if (!dates.contains(info)) {
                isChange = true;
                dates.add(info);
                ZyBkMatchProcessChildFragment childFragment = ZyBkMatchProcessChildFragment.newInstance(info.date);
                mFragments.add(childFragment);
            }
        }
        if (mSelcctDataPosition == -1 && !mFragments.isEmpty()) {
            mSelcctDataPosition = 0;
        }
        if (isChange) {
            mAdapter.setFragments(mFragments);
            mAdapter.notifyDataSetChanged();
            dateIndicator.setViewPager(viewPager, dates, mSelcctDataPosition);
            // The offscreen limit equals the page count, so every day page stays alive and keeps
            // its loaded matches when swiped away.
            viewPager.setOffscreenPageLimit(mFragments.size());
            viewPager.setCurrentItem(mSelcctDataPosition);
        }
        // The first day is used when displayDate was never found, and nothing is marked when
        // there are no dates.
        if (mSelcctDataPosition != -1) {
            // Calling setUserVisibleHint directly makes the selected child act as shown: it loads
            // through autoRefresh while its isFirst is set and re-filters otherwise.
            mFragments.get(mSelcctDataPosition).setUserVisibleHint(true);
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // The bounds check covers a position that has no page yet.
        if (mSelcctDataPosition != -1 && mFragments.size() > mSelcctDataPosition) {
            Fragment fragment = mFragments.get(mSelcctDataPosition);
            if (fragment instanceof ZyBkMatchProcessChildFragment) {
                ((ZyBkMatchProcessChildFragment) fragment).refreshData();
            }
        }
    }

    public void gotoFilter() {
        // With no selected page there is nothing to filter, so the same message as for an empty
        // day is shown.
        if (mSelcctDataPosition != -1 && mFragments.size() > mSelcctDataPosition) {
            Fragment fragment = mFragments.get(mSelcctDataPosition);
            if (fragment instanceof ZyBkMatchProcessChildFragment) {
                ((ZyBkMatchProcessChildFragment) fragment).gotoFilter();
            }
        } else {
            ToastUtils.showShort("没有可筛选数据");
        }
    }

    public void changeFilterStatus() {
        // Reports an active filter whenever mFilterType is not -1.
        mFilterCallBackListener.onFilterFinish(mFilterType == -1 ? false : true, 1, 2);
    }

    public void setFilterCallBackListener(ZyMatchFilterCallBackListener filterCallBackListener) {
        this.mFilterCallBackListener = filterCallBackListener;
    }

    public void setViewStatus() {
        // The first argument is 0 while isFirst is set, otherwise 1 when any date exists and 2
        // when none; the last is true once leagues are chosen.
        setViewStatus(isFirst ? 0 : (dates.size() > 0 ? 1 : 2), 2, mLeagues.size() > 0 ? true : false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ViewPager and indicator references bound in createView.
        unbinder.unbind();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the caught throwable is thrown unchanged, checked or not.
        throw (T) thrown;
    }

    static {
        // Runs once at class load, so both join point parts exist before the first onCreateView or
        // onHiddenChanged.
        initJoinPoints();
    }

    @SuppressWarnings("unused")
    private static void initJoinPoints() {
        Factory factory = new Factory("ZyBkMatchProcessFragment.java", ZyBkMatchProcessFragment.class);
        onCreateViewJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.bk.ZyBkMatchProcessFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 59);
        onHiddenChangedJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onHiddenChanged", "com.by.ttjj.fragments.match.bk.ZyBkMatchProcessFragment", "boolean", "hidden", "", "void"), 67);
    }

    /**
     * These have no initializer, so they keep the values assigned in the earlier static block.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint;
    private static JoinPoint.StaticPart onHiddenChangedJoinPoint;
}
