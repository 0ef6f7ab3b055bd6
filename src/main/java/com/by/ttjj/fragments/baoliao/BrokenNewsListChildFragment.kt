/*
 * Shows the match news list for one date and one index type, refreshed by pull-to-refresh and
 * re-filtered by league. On first visibility, setUserVisibleHint triggers autoRefresh. The refresh
 * listener then calls startAds (today only) and startRequestInfo, whose response goes through
 * serviceFinished into the cached mTodayMatch and mAllLeagues. processData then narrows the cache
 * into afterFilterData for the adapter. The filter state (mFilterLeague, mFilterType, isAllSelect,
 * isLeaguesSelect) lives on the parent BrokenNewsListFragment, so every child reads the same
 * selection. goToFilter opens the filter screen, and onActivityResult writes the choice back to
 * the parent and re-filters.
 */
package com.by.ttjj.fragments.baoliao

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.blankj.utilcode.util.ToastUtils
import com.by.ttjj.R
import com.by.ttjj.activitys.H5WebCommonActivity
import com.by.ttjj.activitys.LoginActivity
import com.by.ttjj.activitys.filter.ZyMatchFilterActivity
import com.by.ttjj.adapters.baoliao.BrokeNewsAdapter
import com.by.ttjj.beans.FilterBean
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.Banner
import com.zenvavex.httpclient.model.httpresponse.InfoNewsListResponseBean
import com.zenvavex.httpclient.model.httpresponse.NewsMatch1
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.zenvavex.httpclient.utils.JsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.utils.DensityUtils
import com.belromex.commons.utils.ZYReferConfig
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import org.json.JSONObject

class BrokenNewsListChildFragment : BaseFragment() {


    /**
     * Stays true until startRequestInfo runs. setUserVisibleHint uses it to choose between a full
     * network refresh and only re-filtering the cached matches.
     */
    var isFirst: Boolean = true


    /**
     * All three values come from the arguments set in newInstance. When mDate is null, no request
     * is ever made, because both setUserVisibleHint and onRefresh skip.
     */
    private var mDate: String? = null
    private var isToday: Boolean = false
    private var mIndexType: Int = 0
    private lateinit var mAdapter: BrokeNewsAdapter
    private lateinit var mParentFragment: BrokenNewsListFragment

    /**
     * mTodayMatch caches the last response in display order. mAllLeagues holds one FilterBean per
     * cached match, so leagues repeat. afterFilterData is rebuilt by every processData call and
     * handed to the adapter.
     */
    private val mAllLeagues = ArrayList<FilterBean>()
    private val mTodayMatch = ArrayList<NewsMatch1>()
    private val afterFilterData = ArrayList<NewsMatch1>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mDate = it.getString(KEY_REQUEST_DATE)
            mIndexType = it.getInt(ARG_INDEX_TYPE)
            isToday = it.getBoolean(KEY_IS_TODAY)
        }
        // This is the only place mParentFragment is set. processData, goToFilter and
        // onActivityResult all read it, so this fragment must be hosted inside a
        // BrokenNewsListFragment.
        if (parentFragment is BrokenNewsListFragment) {
            mParentFragment = parentFragment as BrokenNewsListFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_broken_news_list_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    /**
     * Later visits only re-filter, because a sibling child may have changed the parent's shared
     * filter state since this list was built.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && mDate != null) {
            //初次进入自动加载，其他时候只重新筛选已有数据
            if (isFirst) {
                view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
            } else {
                processData()
            }
        }
    }

    /**
     * Runs from onViewCreated, so view is present for the non-null reads below.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            HorizontalDividerItemDecoration.Builder(view!!.findViewById<RecyclerView>(R.id.recycler_view).context).color(Color.parseColor("#f6f6f6"))
                .size(DensityUtils.dp2px(context, 8f)).build()
        )

        // Pulling to refresh is the only way data is loaded. Load-more is turned off because one
        // request returns the whole day's list.
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //去刷新广告
                if (isToday) {
                    startAds()
                }
                mDate?.let { startRequestInfo(it) }
            }
        })

        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadmore(false)
        mAdapter = BrokeNewsAdapter(mIndexType, ArrayList())
        mAdapter.setHeaderAndEmpty(true)
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
    }

    /**
     * The ad slot is chosen by mIndexType. On code 0, result.data is parsed as JSON, its "data"
     * string becomes a Banner list, and only the first banner is shown. An empty list, a parse
     * exception, a non-zero code or a network error all hide iv_ad instead.
     */
    private fun startAds() {
        MapiNetworkService.getInstance(context).startInfoAdsRequest(
            ZYReferConfig.getInstance().matchNewsChildFragment(
                mIndexType
            ), object : MapiNetworkServiceCallBack {
                override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                    if (result.code == 0) {
                        try {
                            val data = JSONObject(result.data).optString("data")
                            val bannerList =
                                JsonUtil.getInstance().convertJson2Array(data, Banner::class.java)
                            if (bannerList != null && bannerList.size > 0) {
                                val banner = bannerList[0]
                                // The view is checked because the callback can arrive after the
                                // view is gone.
                                if (view != null) updateAd(banner)
                            } else {
                                view?.findViewById<ImageView>(R.id.iv_ad)?.visibility = View.GONE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            view?.findViewById<ImageView>(R.id.iv_ad)?.visibility = View.GONE
                        }
                    } else {
                        view?.findViewById<ImageView>(R.id.iv_ad)?.visibility = View.GONE
                    }
                    // This runs for every finished response, whatever its code.
                    UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, result)
                }

                override fun onMapiServiceError(errorCode: Int, msg: Any) {
                    view?.findViewById<ImageView>(R.id.iv_ad)?.visibility = View.GONE
                }
            }
        )
    }

    /**
     * The click listener is attached even when the image ends up hidden. A templateType of 1 hides
     * the image, and any other value loads picUrl into it.
     */
    private fun updateAd(banner: Banner) {
        view!!.findViewById<ImageView>(R.id.iv_ad).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bannerItemClick(banner)
                SensorTrackClickUtil.trackClickEvent("爆料-广告条")
            }
        })
        if (banner.templateType != 1) {
            view!!.findViewById<ImageView>(R.id.iv_ad).visibility = View.VISIBLE
            GlideApp.with(this@BrokenNewsListChildFragment)
                .load(banner.picUrl)
                .into(view!!.findViewById(R.id.iv_ad))
        } else {
            view!!.findViewById<ImageView>(R.id.iv_ad).visibility = View.GONE
        }
    }

    /**
     * login 0 opens targetTo directly, and so does login 1 with a signed-in user. Every other case
     * opens LoginActivity: for example, login 1 while signed out, or login 2.
     */
    private fun bannerItemClick(banner: Banner) {
        val mActivity = activity ?: return
        if (banner.login == 0 || (banner.login == 1 && isLogin())) {
            TtjjUrlParseUtil.parseUrl(mActivity, banner.targetTo, null)
        } else {
            val intent = Intent(mActivity, LoginActivity::class.java)
            mActivity.startActivity(intent)
        }
    }


    private fun startRequestInfo(requestDate: String) {
        // This is cleared before the reply arrives, so even a failed request leaves later visits
        // only re-filtering. An mIndexType other than 0 or 1 sends no request.
        isFirst = false
        when (mIndexType) {
            0 -> {
                QapiNetworkService.getInstance(context).startFbMatchNewList(requestDate, object : QapiNetworkServiceCallBack<InfoNewsListResponseBean> {
                    override fun onQapiServiceFinished(result: InfoNewsListResponseBean) {
                        serviceFinished(result)
                    }

                    // On error the spinner stops and NoData is shown, but the previous cache is
                    // kept.
                    override fun onQapiServiceError(errorCode: Int, msg: String?) {
                        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
                        showProgress(ProgressStatus.NoData)
                    }
                })
            }

            1 -> {
                QapiNetworkService.getInstance(context).startBkMatchNewList(requestDate, object : QapiNetworkServiceCallBack<InfoNewsListResponseBean> {
                    override fun onQapiServiceFinished(result: InfoNewsListResponseBean) {
                        serviceFinished(result)
                    }

                    override fun onQapiServiceError(errorCode: Int, msg: String?) {
                        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
                        showProgress(ProgressStatus.NoData)
                    }
                })
            }
        }
    }

    /**
     * For today, matches with saleStatus "1" come first and then those with "0", and any other
     * status is dropped. For example, statuses [0,1,2,1] become [1,1,0]. Other dates keep the
     * server order.
     */
    fun serviceFinished(result: InfoNewsListResponseBean) {
        mAllLeagues.clear()
        mTodayMatch.clear()
        if (isToday) {
            val matchFinish = result.data.filter { it.saleStatus == "0" }
            val matchDoing = result.data.filter { it.saleStatus == "1" }
            mTodayMatch.addAll(matchDoing)
            mTodayMatch.addAll(matchFinish)
        } else {
            mTodayMatch.addAll(result.data)
        }
        // map is used only for its side effect. Each match adds one FilterBean, so two matches in
        // the same league add two entries.
        mTodayMatch.map {
            // 拼加联赛列表
            mAllLeagues.add(FilterBean(it.leagueName, it.hasJc, it.hasGame))
        }
        processData()
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
    }

    /**
     * An empty mFilterLeague means no filtering. Otherwise a match must be in a listed league, and
     * then type 0 keeps it while type 1 keeps it only when hasGame is 1. Any other type keeps
     * nothing: for example, the -1 default from onActivityResult leaves the list empty and shows
     * NoData.
     */
    private fun processData() {
        afterFilterData.clear()
        if (mParentFragment.mFilterLeague.size == 0) {
            afterFilterData.addAll(mTodayMatch)
        } else {
            mTodayMatch.map {
                if (mParentFragment.mFilterLeague.contains(it.leagueName)) {
                    when (mParentFragment.mFilterType) {
                        0 -> {
                            afterFilterData.add(it)
                        }//无过滤条件
                        1 -> {
                            if (it.hasGame == 1) {
                                afterFilterData.add(it)
                            }
                        }//只显示战况
                    }
                }
            }
        }
        mAdapter.setNewDate(isToday, afterFilterData)
        if (afterFilterData.size > 0) {
            showProgress(ProgressStatus.Complete)
        } else {
            showProgress(ProgressStatus.NoData)
        }
    }


    /**
     * This only opens the screen when there are cached matches. It passes the parent's current
     * selection plus this child's league list, and the choice comes back through onActivityResult
     * under REQ_CODE_FILTER_ACTIVITY.
     */
    fun goToFilter() {
        if (mTodayMatch.size > 0) {
            val intent = Intent(context, ZyMatchFilterActivity::class.java)
            intent.putStringArrayListExtra(ZyMatchFilterActivity.LEAGUES_DATA, mParentFragment.mFilterLeague)
            intent.putParcelableArrayListExtra(ZyMatchFilterActivity.TODAY_MATCH_DATA, mAllLeagues)
            intent.putExtra(ZyMatchFilterActivity.TYPE, mParentFragment.mFilterType)
            intent.putExtra(ZyMatchFilterActivity.INDEX, mIndexType)
            intent.putExtra(ZyMatchFilterActivity.IS_ALL_SELECT, mParentFragment.isAllSelect)
            intent.putExtra(ZyMatchFilterActivity.IS_LEAGUES_SELECT, mParentFragment.isLeaguesSelect)
            intent.putExtra(H5WebCommonActivity.KEY_SENSOR_TAG, "brokenNews")
            intent.putExtra(ZyMatchFilterActivity.TITLE_NAME, "爆料筛选")
            startActivityForResult(intent, BrokenNewsListFragment.REQ_CODE_FILTER_ACTIVITY)
        } else {
            ToastUtils.showShort("没有可筛选数据")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so any returned Intent overwrites the parent's state. The
        // defaults used are -1, true and false.
        if (requestCode == BrokenNewsListFragment.REQ_CODE_FILTER_ACTIVITY && data != null) {
            mParentFragment.mFilterType = data.getIntExtra(ZyMatchFilterActivity.TYPE, -1)
            mParentFragment.isAllSelect = data.getBooleanExtra(ZyMatchFilterActivity.IS_ALL_SELECT, true)
            mParentFragment.isLeaguesSelect = data.getBooleanExtra(ZyMatchFilterActivity.IS_LEAGUES_SELECT, false)
            mParentFragment.changeFilterStatus()
            mParentFragment.mFilterLeague.clear()
            mParentFragment.mFilterLeague.addAll(data.getStringArrayListExtra(ZyMatchFilterActivity.LEAGUES_DATA))
            processData()
        }
    }

    companion object {
        private const val KEY_REQUEST_DATE = "key_request_date"
        private const val ARG_INDEX_TYPE = "index_type"
        private const val KEY_IS_TODAY = "key_is_today"

        /**
         * The arguments are read back in onCreate. isToday controls the ad request and the
         * sale-status ordering.
         */
        fun newInstance(date: String, indexType: Int, isToday: Boolean): BrokenNewsListChildFragment {
            return BrokenNewsListChildFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_REQUEST_DATE, date)
                    putInt(ARG_INDEX_TYPE, indexType)
                    putBoolean(KEY_IS_TODAY, isToday)
                }
            }
        }
    }
}
