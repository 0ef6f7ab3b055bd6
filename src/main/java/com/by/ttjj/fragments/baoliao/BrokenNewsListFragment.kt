/*
 * Shows a pager of per-day pages. When the fragment is un-hidden, it requests a calendar range and
 * expands the start and end days into one DateInfo per day. For each new date it creates a
 * BrokenNewsListChildFragment, and a DatePageIndicator drives the ViewPager over these pages. The
 * dates list and mFragments are appended in step, and mSelectDataPosition indexes both. initViews
 * must run before any response arrives, because processData uses mAdapter and the views. Filtering
 * is handed to the selected child, and changeFilterStatus reports the filter state to the
 * registered listener.
 */
package com.by.ttjj.fragments.baoliao

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.by.ttjj.adapters.match.ZyMatchResultFragmentAdapter
import com.by.ttjj.beans.DateInfo
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener
import com.by.ttjj.views.DatePageIndicator
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.model.httpresponse.InfoCalendarResponseBeanBao
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import kotlinx.android.synthetic.main.tt_fragment_broken_news_list.*
import java.text.SimpleDateFormat
import java.util.Calendar

class BrokenNewsListFragment : BaseFragment() {


    companion object {
        private const val ARG_INDEX_TYPE = "index_type"
        val REQ_CODE_FILTER_ACTIVITY = 10000
        const val KEY_REQUEST_DATE = "key_request_date"
        /**
         * Stores indexType in the arguments, where onCreate reads it back; 0 requests calendar
         * type "1" and any other value requests "2".
         */
        fun newInstance(indexType: Int): BrokenNewsListFragment {
            val fragment = BrokenNewsListFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_INDEX_TYPE, indexType)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mIndexType: Int = 0
    private var mDateInfo: DateInfo? = null
    private var mFilterCallBackListener: ZyMatchFilterCallBackListener? = null
    private lateinit var mAdapter: ZyMatchResultFragmentAdapter
    /***
     * -1没有筛选
     */
    var mFilterType = -1
    var isLeaguesSelect: Boolean = false
    var isAllSelect = true

    val mFilterLeague = arrayListOf<String>()
    fun setFilterCallBackListener(filterCallBackListener: ZyMatchFilterCallBackListener) {
        this.mFilterCallBackListener = filterCallBackListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to index type 0.
        mIndexType = arguments?.getInt(ARG_INDEX_TYPE, 0) ?: 0
        sensorTag = mIndexType.toString()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_REQUEST_DATE, mDateInfo)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mDateInfo = savedInstanceState?.getParcelable(KEY_REQUEST_DATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tt_fragment_broken_news_list, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadData()
        }
    }

    override fun initViews() {
        super.initViews()
        mAdapter = ZyMatchResultFragmentAdapter(childFragmentManager)
        // The adapter starts empty; pages are supplied later by processData.
        view_pager.adapter = mAdapter
        date_indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the pager and the shared selection index in step with the indicator, which
            // goToFilter relies on.
            override fun onPageSelected(position: Int) {
                mSelectDataPosition = position
                view_pager.currentItem = position
            }

        })
    }

    private fun loadData() {
        // Requests only while dates is empty, so a loaded calendar is not fetched again; after an
        // error or a blank range the next un-hide retries.
        if (!isDateLoadedSuccess()) {
            startCalendarRequest()
        }
    }

    /**
     * Moves the indicator to every entry flagged as today in order, so with several the last one
     * wins and with none nothing changes.
     */
    fun setCurrentTab() {
        var newPostions = arrayListOf<Int>()
        dates.indices.forEach {
            if (dates[it].isToday) {
                newPostions.add(it)
            }
        }
        for (todayPosition in newPostions) {
            date_indicator.setCurrentItem(todayPosition)
        }
    }

    private fun isDateLoadedSuccess(): Boolean {
        return !dates.isEmpty()
    }

    fun goToFilter() {
        // -1 means no page has been chosen yet, and the size check keeps the index inside
        // mFragments.
        if (mSelectDataPosition != -1 && mFragments.size > mSelectDataPosition) {
            val fragemnt = mFragments[mSelectDataPosition]
            if (fragemnt is BrokenNewsListChildFragment) {
                fragemnt.goToFilter()
            }
        } else {
            ToastUtils.showShort("没有可筛选数据")
        }

    }

    private fun startCalendarRequest() {
        var getType = "1"
        if (mIndexType == 0) {
            getType = "1"
        } else {
            getType = "2"
        }
        // Errors are ignored, leaving dates empty so a later un-hide requests again.
        LotterHttpClient.getInstance(context).getCalenderInfomation("1", getType, object : QapiNetworkServiceCallBack<InfoCalendarResponseBeanBao> {
            override fun onQapiServiceFinished(result: InfoCalendarResponseBeanBao) {
                fillDateData(result)
            }

            override fun onQapiServiceError(errorCode: Int, msg: String) {
            }
        })
    }

    /**
     * Stays -1 until a response selects a page; it then indexes both dates and mFragments.
     */
    private var mSelectDataPosition = -1

    @SuppressLint("SimpleDateFormat")
    private fun fillDateData(result: InfoCalendarResponseBeanBao) {
        try {
            if (TextUtils.isEmpty(result.startDay) || TextUtils.isEmpty(result.endDay)) {
                return
            }
            val df = SimpleDateFormat("yyyy-MM-dd")
            val next = Calendar.getInstance()
            val previous = Calendar.getInstance()
            val start = df.parse(result.startDay)
            next.time = start
            val end = df.parse(result.endDay)
            previous.time = end
            // 开始日期-1天
            next.add(Calendar.DATE, -1)
            // 结束日期+1天
            previous.add(Calendar.DATE, 1)
            val tempDates = arrayListOf<DateInfo>()
            while (true) {
                next.add(Calendar.DATE, 1)
                if (next.timeInMillis < previous.timeInMillis) {
                    var dateInfo = DateInfo()
                    dateInfo.date = df.format(next.time)
                    dateInfo.weekDay = getWeekStr(next.get(Calendar.DAY_OF_WEEK))
                    // Today is matched by formatted string, so result.today must use the same
                    // yyyy-MM-dd form.
                    if (df.format(next.time) == result.today) {
                        dateInfo.isToday = true
                    }
                    // Days in emptyDateList are kept as pages but marked disabled.
                    if (result.emptyDateList != null && result.emptyDateList.contains(dateInfo.date)) {
                        dateInfo.isEnable = false
                    }
                    tempDates.add(dateInfo)
                } else {
                    break
                }
            }
            val displayDate = result.displayDay
            processData(tempDates, displayDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private val mFragments = arrayListOf<Fragment>()

    private var dates: ArrayList<DateInfo> = arrayListOf<DateInfo>()

    /**
     * Appends only dates not already present and creates one child fragment for each new one. The
     * first entry equal to displayDate becomes the selection, but only if nothing was selected
     * before.
     */
    private fun processData(tempDates: ArrayList<DateInfo>, displayDate: String) {
        tempDates.indices.forEach {
            val date = tempDates[it]
            if (mSelectDataPosition == -1 && date.date == displayDate) {
                mSelectDataPosition = it
            }
            if (!dates.contains(date)) {
                dates.add(date)
                val fragment = BrokenNewsListChildFragment.newInstance(date.date, mIndexType, date.isToday)
                mFragments.add(fragment)
            }
        }
        if (mFragments.size > 0) {
            if (mSelectDataPosition == -1) {
                // Falls back to the first page when displayDate matched no entry.
                mSelectDataPosition = 0
            }
            mAdapter.fragments = mFragments
            mAdapter.notifyDataSetChanged()
            date_indicator.setViewPager(view_pager, dates, mSelectDataPosition)
            // A limit equal to the page count keeps every child page alive while the user swipes.
            view_pager.offscreenPageLimit = mFragments.size
            val childFragment = mFragments[mSelectDataPosition]
            // Marks the selected child as visible so that it acts as the shown page.
            childFragment.userVisibleHint = true
        }

    }


    fun changeFilterStatus() {
        // Reports the filter as active whenever mFilterType is not -1.
        mFilterCallBackListener?.onFilterFinish(mFilterType != -1, mIndexType, -1)
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 1 maps to "日"; any
     * index outside that range is caught and yields an empty string.
     */
    fun getWeekStr(index: Int): String {
        val week = arrayOf("日", "一", "二", "三", "四", "五", "六")
        try {
            return week[index - 1]
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }
}
