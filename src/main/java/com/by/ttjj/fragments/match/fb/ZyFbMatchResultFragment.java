/*
 * Hosts a pager of per-day football result pages, one ZyFbMatchResultChildFragment per calendar
 * date, and holds the league and type filter state those pages read and write. Each time it is
 * shown, it requests the match calendar and expands the start and end dates into a day list. It
 * then appends pages for days not yet present and marks the selected day visible so that day
 * loads. The date indicator's selection drives the pager and sets the position that refreshData
 * and gotoFilter use. View creation and hide changes are reported to FragmentAspectj through
 * AspectJ join points.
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
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 赛事结果界面
 */
public class ZyFbMatchResultFragment extends ZyMatchScoreBaseFragment {
    /**
     * Built once by the static initializer; these describe onCreateView and onHiddenChanged for
     * the FragmentAspectj advice.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart onHiddenChangedJoinPoint = null;
    Unbinder unbinder;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.date_indicator)
    DatePageIndicator dateIndicator;
    /**
     * 所有的日期列表
     */
    private ArrayList<DateInfo> dates = new ArrayList<>();
    /**
     * Kept index-aligned with dates, because processData appends to both together and never
     * removes, so page i shows the day at index i of dates.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ZyMatchResultFragmentAdapter mAdapter;
    /**
     * 记录选中的天
     */
    private int mSelcctDataPosition = -1;

    /**
     * Must be set before changeFilterStatus runs, because that method calls it without a null
     * check.
     */
    private ZyMatchFilterCallBackListener mFilterCallBackListener;
    /**
     * Shared filter state written by the day pages' onActivityResult: the selected league names,
     * the filter type (-1 is treated as no filter), and two selection flags passed on to the
     * filter screen.
     */
    public ArrayList<String> mLeagues = new ArrayList<>();
    //记录筛选类型
    public int mFilterType = -1;
    public boolean isAllSelect = true;
    public boolean isLeaguesSelect = false;

    static {
        initJoinPoints();
    }

    // Static join point descriptions used by the analytics aspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("ZyFbMatchResultFragment.java", ZyFbMatchResultFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.fb.ZyFbMatchResultFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 59);
        onHiddenChangedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.by.ttjj.fragments.match.fb.ZyFbMatchResultFragment",
                "boolean", "hidden", "", "void"), 67);
    }


    public ZyFbMatchResultFragment() {
    }

    /**
     * Real body of onCreateView, run from inside the aspect's around advice; binding comes first
     * because initViews uses viewPager and dateIndicator.
     */
    static final View onCreateViewBody(ZyFbMatchResultFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(com.by.ttjj.R.layout.fragment_match_result, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);
        fragment.initViews();
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // The order must match the indices ZyFbMatchResultFragmentOnCreateViewClosure.run
            // unpacks.
            Object[] state = {this, inflater, container, savedInstanceState, point};
            // The view is created inside the analytics aspect's around advice.
            return (View) aspectj.fragmentOnCreateViewMethod(new ZyFbMatchResultFragmentOnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            JoinPoint point = Factory.makeJP(onHiddenChangedJoinPoint, this, this, Conversions.booleanObject(hidden));
            try {
                super.onHiddenChanged(hidden);
                // Each time the fragment is shown again, the calendar is re-requested so new days
                // can be appended.
                if (!hidden) {
                    initData();
                }
            } finally {
                // Placed in finally so the analytics hook runs even when the body throws.
                FragmentAspectj.aspectOf().onHiddenChangedMethod(point);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void initViews() {
        super.initViews();


        // Uses the child fragment manager, so this fragment owns the day pages; the adapter has no
        // pages until processData supplies them.
        mAdapter = new ZyMatchResultFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        viewPager.postInvalidate();
        mAdapter.notifyDataSetChanged();

        dateIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so that refreshData and gotoFilter act on the page the user picked.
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
        // Reports status before the request; while isFirst holds, this passes 0.
        setViewStatus();

        QapiNetworkService.getInstance(getContext()).startRequestMatchCalendarInfomation("1", "1", new QapiNetworkServiceCallBack<MatchCalenderInfoResponse>() {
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

    private void processCalender(MatchCalenderInfoResponse result) {
        try {
            // Both the start and end dates are required; if either is empty, or parsing throws, no
            // days are added, but setViewStatus still runs.
            if (result != null && !TextUtils.isEmpty(result.getStartDate()) && !TextUtils.isEmpty(result.getEndDate())) {


                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();

                Date startDate = df.parse(result.getStartDate());
                startCalendar.setTime(startDate);
                Date endDate = df.parse(result.getEndDate());
                endCalendar.setTime(endDate);
                // Start moves back one day because the loop steps forward before each check, and
                // end moves forward one day so the strict less-than still includes it: with end
                // three days after start, the loop yields start, +1, +2 and +3, four days.
                startCalendar.add(Calendar.DATE, -1);
                endCalendar.add(Calendar.DATE, 1);

                ArrayList<DateInfo> tempDates = new ArrayList<>();
                while (true) {
                    startCalendar.add(Calendar.DATE, 1);
                    if (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()) {
                        DateInfo info = new DateInfo();
                        info.date = df.format(startCalendar.getTime());
                        info.weekDay = getWeekStr(startCalendar.get(Calendar.DAY_OF_WEEK));

                        // isToday is set by comparing with the server's current date as yyyy-MM-dd
                        // text, not with the device clock.
                        if (df.format(startCalendar.getTime()).equals(result.getCurrentDate())) {
                            info.isToday = true;
                        }

                        // Days listed in emptyDateList stay in the list but are marked not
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
            e.printStackTrace();
        }

        setViewStatus();
    }

    private void processData(ArrayList<DateInfo> tempDates, String displayDate) {
        boolean isChange = false;

        for (int i = 0; i < tempDates.size(); i++) {
            DateInfo info = tempDates.get(i);
            // The display date picks the initial page only while nothing is selected, so a reload
            // keeps the user's choice.
            if (mSelcctDataPosition == -1 && info.date.equals(displayDate)) {
                mSelcctDataPosition = i;
            }

            // Only days not already in dates get a new page, so repeated calendar loads keep the
            // existing pages and their loaded data.
            if (!dates.contains(info)) {
                isChange = true;
                dates.add(info);
                ZyFbMatchResultChildFragment childFragment = ZyFbMatchResultChildFragment.newInstance(info.date);
                mFragments.add(childFragment);
            }
        }

        if (mSelcctDataPosition == -1 && !mFragments.isEmpty()) {
            mSelcctDataPosition = mFragments.size() - 1;
        }

        // The adapter, indicator and offscreen limit are reset only when pages were added; the
        // limit equals the page count, so every day page is kept alive.
        if (isChange) {
            mAdapter.setFragments(mFragments);
            mAdapter.notifyDataSetChanged();
            dateIndicator.setViewPager(viewPager, dates, mSelcctDataPosition);
            viewPager.setOffscreenPageLimit(mFragments.size());
        }


        // Marks the selected page visible so it loads; the last day is used when the display
        // date is not among the dates, and nothing is marked when there are no dates.
        if (mSelcctDataPosition != -1) {
            mFragments.get(mSelcctDataPosition).setUserVisibleHint(true);
        }
    }


    public void refreshData() {

        // Guards against having no selection and against an index beyond the pages before
        // forwarding to the selected day page.
        if (mSelcctDataPosition != -1 && mFragments.size() > mSelcctDataPosition) {
            Fragment fragment = mFragments.get(mSelcctDataPosition);
            if (fragment instanceof ZyFbMatchResultChildFragment) {
                ((ZyFbMatchResultChildFragment) fragment).refreshData();
            }
        }
    }

    /**
     * Delegates to the selected day page; with no valid selection, it shows the no-data toast
     * itself.
     */
    public void gotoFilter() {
        if (mSelcctDataPosition != -1 && mFragments.size() > mSelcctDataPosition) {
            Fragment fragment = mFragments.get(mSelcctDataPosition);
            if (fragment instanceof ZyFbMatchResultChildFragment) {
                ((ZyFbMatchResultChildFragment) fragment).gotoFilter();
            }
        } else {
            ToastUtils.showShort("没有可筛选数据");
        }
    }

    public void changeFilterStatus() {
        // Tells the listener whether any filter type is chosen.
        mFilterCallBackListener.onFilterFinish(mFilterType != -1, 0, 0);
    }

    public void setFilterCallBackListener(ZyMatchFilterCallBackListener filterCallBackListener) {
        mFilterCallBackListener = filterCallBackListener;
    }

    public void setViewStatus() {
        // Passes 0 while isFirst holds, then 1 when there are dates and 2 otherwise; the last
        // argument is whether any league is selected.
        setViewStatus(isFirst ? 0 : (dates.size() > 0 ? 1 : 2), 0, mLeagues.size() > 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateViewBody.
        unbinder.unbind();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T becomes RuntimeException at the call site, so the unchecked cast lets checked
        // throwables escape; the return type allows throw rethrow(...).
        throw (T) thrown;
    }
}
