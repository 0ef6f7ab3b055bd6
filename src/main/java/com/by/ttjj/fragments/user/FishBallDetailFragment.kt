/*
 * Shows a paged list of fish ball detail records of one type inside a pull-to-refresh layout. The
 * type travels through the fragment arguments set by newInstance and is read back in onCreate.
 * onViewCreated wires the refresh and load-more gestures to loadDate and then starts the first
 * load. Each response either replaces or appends the adapter rows and turns load-more on only
 * while the server total exceeds the rows held. setFinishStatus then picks the progress state and
 * ends whichever gesture was running.
 */
package com.by.ttjj.fragments.user

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.by.ttjj.R
import com.by.ttjj.adapters.user.FishBallDetailAdapter
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httprequest.FishBallDetail
import com.zenvavex.httpclient.model.httprequest.RequestPageWrapper
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.utils.JsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.utils.ZYReferConfig
import org.json.JSONObject

class FishBallDetailFragment : BaseFragment() {

    /**
     * Sent as the request type to startGetFishBallDetailRequest. It stays 0 when no type argument
     * was supplied.
     */
    private var mType: Int = 0

    private lateinit var mAdapter: FishBallDetailAdapter
    private var pageIndex: Int = 0
    private var pagerIndex: Int = 0
    private val mFundDetails = ArrayList<FishBallDetail>()

    private  var isFirst:Boolean = true
    companion object {
        private var ARG_TYPE: String = "type"
        /**
         * The type goes into the arguments Bundle rather than a field, so Android restores it when
         * it recreates the fragment.
         */
        fun newInstance(type: Int): FishBallDetailFragment {
            val fragment = FishBallDetailFragment()
            val args = Bundle()
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both null arguments and a missing key give 0.
        mType = arguments?.getInt(ARG_TYPE) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_fishball_detail, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run before initData because it creates the lateinit mAdapter, which the
        // request callbacks read.
        initViews()
        initData()
    }

    override fun initData() {
        view!!.findViewById<TextView>(R.id.tv_default_no_data).text = "暂无交易记录"
        // The loading state stays until setFinishStatus switches it to Complete or NoData.
        showProgress(ProgressStatus.Loading)
        loadDate(false)
    }

    override fun initViews() {
        initRecycleView()
    }

    private fun initRecycleView() {
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
            loadDate(false)
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadmoreListener {
            loadDate(true)
        }

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.recycler_view).itemAnimator = DefaultItemAnimator()
        // The adapter starts empty and is filled only through setNewData or addData in the request
        // callback.
        mAdapter = FishBallDetailAdapter(ArrayList())
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
    }

    /**
     * Refresh resets pageIndex to 0 and load-more advances it by one before the request, so the
     * first page is index 0. A failed load-more steps the index back, so the next load-more asks
     * for the page that failed again.
     */
    private fun loadDate(isLoadMore: Boolean) {
        pageIndex = if (isLoadMore) {
            ++pageIndex
        } else {
            0
        }

        val pageWrapper = RequestPageWrapper()
        pageWrapper.pageIndex = pageIndex

        MapiNetworkService.getInstance(context).startGetFishBallDetailRequest(mType, pageWrapper,
                ZYReferConfig.getInstance().fishBallDetailFragment(), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(result: ResponseDataWrapper) {
                val data = result.data
                var contentStr: String? = null
                try {
                    // The "data" field is expected to hold a JSON array string. If the field is
                    // missing or empty, parsing is skipped and the current rows stay as they were,
                    // even on a refresh.
                    contentStr = JSONObject(data).optString("data", null)
                    if (!TextUtils.isEmpty(contentStr)) {
                        val fundDetails = JsonUtil.getInstance().convertJson2Array(contentStr, FishBallDetail::class.java)
                        if (isLoadMore) {
                            mAdapter.addData(fundDetails)
                        } else {
                            mAdapter.setNewData(fundDetails)
                        }
                    }
                    // For example, a total of 25 with 20 rows held keeps load-more on, and 25 rows
                    // held turns it off. When page is null, the previous setting stays.
                    if (result.page != null) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadmore(
                                result.page.total > mAdapter.data.size)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs after the try/catch, so the spinner stops even when parsing threw.
                setFinishStatus(isLoadMore)
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, result)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                if (isLoadMore) {
                    pageIndex--
                }
                setFinishStatus(isLoadMore)
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    /**
     * The state is chosen from the rows the adapter holds, not from this response. A failed
     * refresh that leaves old rows in place still shows Complete. The safe calls on view skip
     * finishing the gesture if the view is already gone.
     */
    private fun setFinishStatus(isLoadMore: Boolean) {
        if (mAdapter.data.size > 0) {
            showProgress(ProgressStatus.Complete)
        } else {
            showProgress(ProgressStatus.NoData)
        }
        if (isLoadMore) {
            view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishLoadmore()
        } else {
            view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
        }
    }

}
