/*
 * Shows one category of red packet detail records as a paged list inside a pull-to-refresh layout.
 * The category comes from the arguments that newInstance sets, and onViewCreated calls initData to
 * build the adapter and the refresh listeners. Both must happen before startRequest, which reads
 * mCategory and the lateinit mAdapter. Every load, whether the first show, a refresh or a
 * load-more, goes through startRequest with the shared pageIndex. Its callback replaces or appends
 * the rows, passes the balance to a RedPacketDetailsActivity host and stops the matching refresh
 * indicator.
 */
package com.by.ttjj.fragments.user

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.by.ttjj.R
import com.by.ttjj.activitys.user.RedPacketDetailsActivity
import com.by.ttjj.adapters.user.RedPacketDetailsAdapter
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.RedPackageDetailResponse
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.utils.JsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

class RedPackageDetailsFragment : BaseFragment() {
    private var mCategory: String? = null

    /**
     * Zero-based page number for the next request. Refresh resets it to 0, load-more advances it,
     * and a failed load-more steps it back.
     */
    private var pageIndex = 0
    private lateinit var mAdapter: RedPacketDetailsAdapter
    /**
     * Stays true until the first request starts, so onHiddenChanged loads only once; a refresh
     * before the first show also clears it.
     */
    private var isFirst = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mCategory = it.getString(CATEGORY)
        }
    }

    companion object {
        private const val CATEGORY = "category"

        fun newInstance(param1: String) = RedPackageDetailsFragment().apply {
            arguments = Bundle().apply {
                putString(CATEGORY, param1)
            }
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_red_package_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // initData requests nothing itself, so the first load waits for this show callback or for
        // a user refresh.
        if (!hidden && isFirst) {
            startRequest(false)
        }
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<RecyclerView>(R.id.rv_red_packet).layoutManager  = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The !! throws if the fragment was built without the category argument, so the fragment
        // must be created through newInstance.
        mAdapter = RedPacketDetailsAdapter(ArrayList(), mCategory!!)
        mAdapter.bindToRecyclerView(requireView().findViewById(R.id.rv_red_packet))
        // The empty view is attached but hidden so it does not appear before the first response;
        // both request callbacks make it visible afterwards.
        mAdapter.setEmptyView(R.layout.tt_empty_layout)
        val emptyView = mAdapter.emptyView
        emptyView.visibility = View.GONE
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadmore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                // pageIndex is advanced before the request and rolled back if the request fails,
                // so the next load-more asks for that page again.
                pageIndex += 1
                startRequest(true)
            }


            override fun onRefresh(refreshlayout: RefreshLayout?) {
                // Refresh restarts at page 0 and, with isLodeMore false, replaces the whole list
                // rather than appending.
                pageIndex = 0
                startRequest(false)
            }
        })
    }

    fun startRequest(isLodeMore: Boolean) {
        isFirst = false
         // Asks for 20 rows of mCategory at pageIndex. The callback captures isLodeMore to choose
         // between appending and replacing the rows.
         MapiNetworkService.getInstance(context).startRedPackageDetailListRequest(mCategory, pageIndex, 20, null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(result: ResponseDataWrapper?) {
                // An exception while parsing or applying the response is printed and swallowed.
                // The code after the catch still runs, so the indicator is stopped either way.
                try {
                    val data =  JsonUtil.getInstance().convertString2Bean(result?.data, RedPackageDetailResponse::class.java)
                    if (activity is RedPacketDetailsActivity) {
                        (activity as RedPacketDetailsActivity).setBalance(data.balance)
                    }
                    if (isLodeMore) {
                        mAdapter.addData(data.data)
                    } else {
                        mAdapter.setNewData(data.data)
                    }
                    result?.page?.apply {
                        // Load-more stays enabled only while the server total exceeds the rows
                        // held. For example, with a total of 45, two pages give 40 rows and 45 >
                        // 40 keeps it on; a third page gives 45 rows and turns it off. If page is
                        // null the flag is left as it was.
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadmore(total > mAdapter.data.size)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Runs after every finished response, whether or not parsing succeeded.
                mAdapter.emptyView.visibility = View.VISIBLE
                if (isLodeMore) {
                    // The finish call must match the gesture that started the request, or that
                    // indicator keeps spinning; view?. skips the call when the view no longer
                    // exists.
                    view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishLoadmore()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
                }
                 UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, result)

            }

            override fun onMapiServiceError(errorCode: Int, msg: Any?) {
                // A failure leaves the list unchanged, and only a load-more steps pageIndex back.
                mAdapter.emptyView.visibility = View.VISIBLE
                if (isLodeMore) {
                    pageIndex--
                    view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishLoadmore()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
                }
            UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
     }
 }
