/*
 * A fragment that shows a paged list of articles for one index type, with an optional banner
 * header above the list. onCreate reads the type from the arguments, and onViewCreated builds the
 * list, adapter, header and empty view before it requests page 0. Pull-to-refresh and load-more
 * both go through loadData and share pageIndex. Each response replaces or extends the adapter's
 * data and rebuilds or removes the banner header. getCompareTime formats a timestamp string
 * against the date that was captured in onCreate.
 */
package com.by.ttjj.fragments.baoliao

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.by.ttjj.activitys.ZYBritishTraderDetailsActivity
import com.by.ttjj.adapters.baoliao.ZYBritishAdapter
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.EmptyViewUtil
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.model.httpresponse.ZYBritishDetailsBean
import com.zenvavex.httpclient.model.httpresponse.ZYBritishDetailsBeanCopy
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.tt_fragment_daily.*
import java.util.Calendar

class ExclusiveFragment : BaseFragment() {
    /**
     * Read from the arguments in onCreate. It is sent as the request's type string and is compared
     * with INFO_TYPE_DAILY to choose the tracking label.
     */
    private var indexType: Int = 0
    /**
     * Captured once in onCreate, so getCompareTime treats the fragment's creation date as "today",
     * even if the fragment stays open past midnight.
     */
    private var calendar: Calendar? = null
    /**
     * Zero-based index of the page that was last requested.
     */
    private var pageIndex: Int = 0
    private var mList: MutableList<ZYBritishDetailsBeanCopy>? = ArrayList()
    private var headerView: View? = null
    private var adapter: ZYBritishAdapter? = null
    private var mEmptyView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments, so build it through newInstance.
        // If the key is missing, getInt falls back to 0.
        indexType = arguments!!.getInt(ARG_INDEX_TYPE)
        calendar = Calendar.getInstance()
        sensorTag = indexType.toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_daily, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initData()
    }

    override fun initViews() {
        // Inflated with the recycler's parent so it gets layout params, but it is not attached,
        // because the adapter takes ownership of it.
        headerView = layoutInflater.inflate(R.layout.tt_daily_header, recycler_view.parent as ViewGroup, false)

        val mLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        mLayoutManager.isSmoothScrollbarEnabled = true
        recycler_view.layoutManager = mLayoutManager
        recycler_view.addItemDecoration(HorizontalDividerItemDecoration.Builder(context)
                .drawable(R.drawable.tt_horizontal_divider_f6)
                .size(ConvertUtils.dp2px(8f))
                .build())
        mList = ArrayList()
        // Needs the fragment to be attached to an activity. The adapter is handed this freshly
        // created list.
        adapter = ZYBritishAdapter(activity!!, mList!!, indexType)
        adapter?.setHeaderView(headerView)
        mEmptyView = layoutInflater.inflate(R.layout.tt_default_progress, recycler_view.parent as ViewGroup, false)
        adapter?.setEmptyView(mEmptyView)
        // The empty view is set to the NoData state before the first request is sent.
        EmptyViewUtil.showProgress(mEmptyView, ProgressStatus.NoData)
        recycler_view.adapter = adapter
        smart_refresh_layout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })

        smart_refresh_layout.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })
    }

    override fun initData() {
        loadData(false)
    }

    /**
     * Refresh resets to page 0; load-more advances the page before the request, and the increment
     * is undone if the request fails.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (isLoadMore) {
            pageIndex++
        } else {
            pageIndex = 0
        }
        // Adding an empty string leaves the type string unchanged.
        LotterHttpClient.getInstance(context)
                .getArtticleListInfomation(indexType.toString() + "", pageIndex, object : QapiNetworkServiceCallBack<ZYBritishDetailsBean> {

                    // A success always rebuilds the header first. Then a refresh replaces the rows
                    // and a load-more appends them, and the matching spinner is stopped.
                    override fun onQapiServiceFinished(result: ZYBritishDetailsBean) {
                        updateHeaderView(result)
                        if (isLoadMore) {
                            adapter?.addData(result.data)
                        } else {
                            adapter?.setNewData(result.data)
                        }
                        if (isLoadMore) {
                            smart_refresh_layout.finishLoadmore()
                        } else {
                            smart_refresh_layout.finishRefresh()
                        }
                    }

                    override fun onQapiServiceError(errorCode: Int, msg: String) {
                        ToastUtils.showShort(msg)
                        if (isLoadMore) {
                            // Rolls back the earlier increment. For example, if pageIndex is 2, a
                            // load-more requests page 3; if that fails, pageIndex returns to 2, so
                            // the next load-more asks for page 3 again.
                            pageIndex--
                            smart_refresh_layout.finishLoadmore()
                        } else {
                            smart_refresh_layout.finishRefresh()
                        }
                    }
                })
    }

    private fun updateHeaderView(result: ZYBritishDetailsBean) {
        // This is null when there is no header view.
        val ivBanner: ImageView? = headerView?.findViewById(R.id.iv_banner)
        if (result.banner != null) {
            // Re-adds the header, because an earlier response without a banner may have removed
            // it.
            adapter?.setHeaderView(headerView)
            GlideApp.with(this)
                    .load(result.banner)
                    .into(ivBanner)
            // The tap opens the first article of this response. If the data is null or empty,
            // nothing opens, but the click is still tracked.
            ivBanner?.setOnClickListener {
                result.data?.firstOrNull()?.let {
                    val intent = Intent(context, ZYBritishTraderDetailsActivity::class.java)
                    intent.putExtra("articleId", it.articleId)
                    intent.putExtra("indexType", indexType)
                    // Started from the host activity with request code 1004, so the result goes to
                    // the activity and not to this fragment.
                    activity?.startActivityForResult(intent, 1004)
                }
                // Type 1 gets the daily label, and every other type, including 4, gets the
                // exclusive label.
                SensorTrackClickUtil.trackClickEvent(if (indexType == INFO_TYPE_DAILY) "日报-banner点击" else "独家-banner点击")
            }
        } else {
            adapter?.removeAllHeaderView()
        }
    }

    /**
     * Expects a date part, a single space, then a time that contains at least one colon; otherwise
     * indexing or substring throws.
     */
    protected fun getCompareTime(showString: String): String {
        val year = calendar!!.get(Calendar.YEAR)
        val month = calendar!!.get(Calendar.MONTH) + 1
        val day = calendar!!.get(Calendar.DATE)
        var monthText = "" + month
        var dayText = "" + day
        if (month < 10) {
            monthText = "0" + month
        }
        if (day < 10) {
            dayText = "0" + day
        }
        // Splits on one space character, so the date must be index 0 and the time index 1.
        val compareTime = showString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
        val timePart = showString.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        // Cuts off everything after the last colon, which drops the seconds: "14:20:33" becomes
        // "14:20".
        val hourMinute = timePart.substring(0, timePart.lastIndexOf(":"))
        val shown: String
        val nowString = "$year-$monthText-$dayText"
        val dateParts: (Array<String>)?
        if (nowString == compareTime) {
            shown = "今天 $hourMinute"
        } else {
            dateParts = compareTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // toInt removes the leading zeros: "yyyy-03-05 14:20:33" on another day gives "3月5日
            // 14:20".
            shown = dateParts[1].toInt().toString() + "月" + dateParts[2].toInt() + "日 $hourMinute"

        }

        return shown
    }


    companion object {
        //        区分fragment的类型
        const val INFO_TYPE_DAILY = 1
        /**
         * Only INFO_TYPE_DAILY is compared in this code; any other value, including this one,
         * takes the exclusive branch.
         */
        const val INFO_TYPE_EXCLUSIVE = 4

        val ARG_INDEX_TYPE = "index"

        /**
         * Supplies the argument that onCreate requires; creating the fragment any other way makes
         * onCreate throw.
         */
        fun newInstance(indexType: Int): ExclusiveFragment {
            val fragment = ExclusiveFragment()
            val args = Bundle()
            args.putInt(ARG_INDEX_TYPE, indexType)
            fragment.arguments = args
            return fragment
        }
    }
}
