/*
 * Hosts the basketball results by date. A calendar request yields a start and an end date;
 * processCalender expands them into one DateInfo per day, and processData appends a
 * ZyBkMatchResultChildFragment page for each new day in the ViewPager, which the DatePageIndicator
 * drives. The public filter fields are shared state that the child pages read and write;
 * changeFilterStatus reports the result to the listener. refreshData and gotoFilter forward to the
 * selected child. Each time the fragment is shown again, the calendar is re-requested and merged
 * into the existing pages.
 */
package com.by.ttjj.fragments.match.bk;

import android.annotation.SuppressLint;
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

// 篮球赛果页

public class ZyBkMatchResultFragment extends ZyMatchScoreBaseFragment {

    /**
     * Join point descriptions for the analytics aspect, built once by the static initializer
     * before any instance uses them.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart;
    private static JoinPoint.StaticPart onHiddenChangedStaticPart;

    @BindView(R.id.date_indicator)
    DatePageIndicator dateIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    Unbinder unbinder;


    /**
     * Must be set through setFilterCallBackListener before a child's filter result calls
     * changeFilterStatus.
     */
    private ZyMatchFilterCallBackListener mFilterCallBackListener;
    private ZyMatchResultFragmentAdapter mAdapter;

    /**
     * Parallel lists: index i of dates and of mFragments describe the same day. Both are only ever
     * appended to.
     */
    private ArrayList<DateInfo> dates = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * -1 means nothing is selected. It is first taken from displayDate, then updated by the
     * indicator.
     */
    private int mSelcctDataPosition = -1;

    /**
     * Filter state shared by all child pages; mFilterType -1 means no filter is active.
     */
    public ArrayList<String> mLeagues = new ArrayList<>();
    public int mFilterType = -1;
    public boolean isAllSelect = true;
    public boolean isLeaguesSelect = false;

    static {
        initStaticParts();
    }

    // 神策埋点切面所需的连接点描述
    private static void initStaticParts() {
        // Each makeSJP pairs a method-execution signature with a fixed number passed as given.
        Factory factory = new Factory("ZyBkMatchResultFragment.java", ZyBkMatchResultFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.by.ttjj.fragments.match.bk.ZyBkMatchResultFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 59);
        onHiddenChangedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onHiddenChanged", "com.by.ttjj.fragments.match.bk.ZyBkMatchResultFragment",
                "boolean", "hidden", "", "void"), 67);
    }

    /**
     * Real view creation, run through the aspect's closure; binding must happen before initViews,
     * which uses viewPager and dateIndicator.
     */
    static final View onCreateViewAroundBody(ZyBkMatchResultFragment fragment, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(com.by.ttjj.R.layout.fragment_match_result, container, false);
        fragment.unbinder = ButterKnife.bind(fragment, view);
        fragment.initViews();
        return view;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The closure state order must match the casts in ZyBkMatchResultFragment$AjcClosure1.run.
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] closureState = {this, inflater, container, savedInstanceState, joinPoint};
            return (View) aspectj.fragmentOnCreateViewMethod(new ZyBkMatchResultFragment$AjcClosure1(closureState)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing the fragment again re-requests the calendar; processData then adds only missing
        // days, so the existing pages remain.
        try {
            JoinPoint joinPoint = Factory.makeJP(onHiddenChangedStaticPart, this, this, Conversions.booleanObject(hidden));
            try {
                super.onHiddenChanged(hidden);
                if (!hidden) {
                    // initData runs only when the fragment becomes visible, not when it is hidden.
                    initData();
                }
            } finally {
                FragmentAspectj.aspectOf().onHiddenChangedMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // The child fragment manager is used because the pages are nested fragments; they find
        // this fragment through getParentFragment.
        mAdapter = new ZyMatchResultFragmentAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Page selection is reported by the indicator. It records the position that refreshData
        // and gotoFilter use, then moves the pager to match.
        dateIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mSelcctDataPosition = position; // 滑动选中viewPage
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
        // Updates the status before the request, so the first load shows state 0 while isFirst
        // holds.
        setViewStatus();
        // The arguments "2" and "1" are passed as given.
        QapiNetworkService.getInstance(getContext()).startRequestMatchCalendarInfomation("2", "1", new QapiNetworkServiceCallBack<MatchCalenderInfoResponse>() {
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


    @SuppressLint("SimpleDateFormat")
    private void processCalender(MatchCalenderInfoResponse result) {

        try {
            // If the start or end date is missing, no days are built and only the status is
            // updated.
            if (result != null && !TextUtils.isEmpty(result.getStartDate()) && !TextUtils.isEmpty(result.getEndDate())) {

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();

                Date startDate = df.parse(result.getStartDate());
                startCalendar.setTime(startDate);

                Date endDate = df.parse(result.getEndDate());
                endCalendar.setTime(endDate);

                // Worked example: for a start of day D and an end of D+2, start becomes D-1 and
                // end D+3. The loop adds a day before testing, so D, D+1 and D+2 pass the
                // less-than test, and D+3 stops the loop: three entries.
                startCalendar.add(Calendar.DAY_OF_MONTH, -1); // 开始日期-1天，循环中先加一天再使用
                endCalendar.add(Calendar.DAY_OF_MONTH, 1); // 结束日期+1天，包含最后一天

                ArrayList<DateInfo> tempDates = new ArrayList<>();

                while (true) {
                    startCalendar.add(Calendar.DAY_OF_MONTH, 1);
                    if (startCalendar.getTimeInMillis() < endCalendar.getTimeInMillis()) {
                        DateInfo info = new DateInfo();
                        info.date = df.format(startCalendar.getTime());
                        info.weekDay = getWeekStr(startCalendar.get(Calendar.DAY_OF_WEEK));
                        // A plain string comparison, so currentDate must use the same yyyy-MM-dd
                        // format to mark today.
                        if (df.format(startCalendar.getTime()).equals(result.getCurrentDate())) {
                            info.isToday = true;
                        }
                        // Days in emptyDateList still get a page but are marked disabled.
                        if (result.getEmptyDateList() != null && result.getEmptyDateList().contains(info.date)) {
                            info.isEnable = false;
                        }
                        tempDates.add(info);
                    } else
                        break;
                }

                processData(tempDates, result.getDisplayDate());
            }
        } catch (Exception e) {
            // Parse failures are printed, and setViewStatus below still runs.
            e.printStackTrace();
        }

        setViewStatus();
    }


    /**
     * Merges fetched days into dates. Whether a day counts as already present depends on
     * DateInfo.equals.
     */
    private void processData(ArrayList<DateInfo> tempDates, String displayDate) {
        boolean isChange = false;
        // 已有的集合 和 请求的集合 相比较 有的就不再添加了 没有的 添加
        for (int i = 0; i < tempDates.size(); i++) {
            DateInfo info = tempDates.get(i);
            // The selection is taken from displayDate only once. If displayDate is not in the
            // list, the last day is selected after the loop.
            if (mSelcctDataPosition == -1 && info.date.equals(displayDate)) {
                mSelcctDataPosition = i;
            }
            boolean isContain = dates.contains(info);
            if (!isContain) {
                isChange = true;
                dates.add(info);
                ZyBkMatchResultChildFragment childFragment = ZyBkMatchResultChildFragment.newInstance(info.date);
                mFragments.add(childFragment);
            }
        }
        // Fallback example: seven dates with displayDate not among them selects position 6.
        if (mSelcctDataPosition == -1 && !dates.isEmpty()) {
            mSelcctDataPosition = dates.size() - 1;
        }

        if (isChange) {
            // 设置适配器
            mAdapter.setFragments(mFragments);
            mAdapter.notifyDataSetChanged();
            dateIndicator.setViewPager(viewPager, dates, mSelcctDataPosition);
            viewPager.setOffscreenPageLimit(mFragments.size());
        }
        if (mSelcctDataPosition != -1) {
            // Marks the selected child visible; on its first showing this triggers the child's
            // autoRefresh load.
            mFragments.get(mSelcctDataPosition).setUserVisibleHint(true);
        }
    }


    public void refreshData() {
        // Guards against a selection with no matching page yet.
        if (mSelcctDataPosition != -1 && mFragments.size() > mSelcctDataPosition) {
            Fragment fragment = mFragments.get(mSelcctDataPosition);
            if (fragment instanceof ZyBkMatchResultChildFragment) {
                ((ZyBkMatchResultChildFragment) fragment).refreshData();
            }
        }
    }


    public void gotoFilter() {
        if (mSelcctDataPosition != -1 && mFragments.size() > mSelcctDataPosition) {
            Fragment fragment = mFragments.get(mSelcctDataPosition);
            if (fragment instanceof ZyBkMatchResultChildFragment) {
                ((ZyBkMatchResultChildFragment) fragment).gotoFilter();
            }
        } else {
            ToastUtils.showShort("没有可筛选数据");
        }
    }


    public void setViewStatus() {
        // State 0 while isFirst holds, otherwise 1 when any date exists and 2 when none does; the
        // flag is true once any league is selected.
        setViewStatus(isFirst ? 0 : dates.size() > 0 ? 1 : 2, 0, mLeagues.size() > 0);
    }

    public void changeFilterStatus() {
        // Reports whether a filter type is active; 1 and 0 are passed as given.
        mFilterCallBackListener.onFilterFinish(mFilterType != -1, 1, 0);
    }

    public void setFilterCallBackListener(ZyMatchFilterCallBackListener filterCallBackListener) {
        mFilterCallBackListener = filterCallBackListener;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after super; the bound fields are null afterwards.
        unbinder.unbind();
    }

    // 不经包装地重新抛出切面中的异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable propagates unwrapped.
        throw (T) thrown;
    }
}
