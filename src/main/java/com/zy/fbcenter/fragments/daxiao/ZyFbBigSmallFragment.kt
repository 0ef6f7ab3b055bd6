/*
 * Shows the 大小球 list for one match, identified by the unionMatchId argument read in onCreate.
 * onViewCreated attaches an empty adapter. startRequest runs on the first show through
 * onHiddenChanged, or on refresh. Its callback fills the adapter and calls showEmptyLayout, which
 * uses hasDataFlag to switch between the empty view and the list container. The progress bar
 * appears only while isFrist is still true.
 */
package com.zy.fbcenter.fragments.daxiao

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbBigSmallListBean
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbBigSmallListInfo
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.zy.fbcenter.R
import com.zy.fbcenter.adapters.daxiao.ZyFbBigSmallAdapter
import com.zy.fbcenter.fragments.FbBaseFragment
import com.zy.fbcenter.interfaces.SwipeRefreshInterface
import kotlinx.android.synthetic.main.fb_fragment_big_small.*

/**
 * 足彩大小球
 */
class ZyFbBigSmallFragment : FbBaseFragment(), SwipeRefreshInterface {

    // Filled in onCreate from the arguments; refresh does nothing while it is null.
    private var mUnionMatchId: String? = null
    private lateinit var mAdapter: ZyFbBigSmallAdapter
    // Set only by a successful response. An error leaves it unchanged, so showEmptyLayout keeps
    // the layout from the last successful response, or the empty view if none has arrived.
    private var hasDataFlag = false//标记是否有数据
    // Stays true until the first response or error arrives. While it is true, each show starts a
    // request and the progress bar is displayed.
    private var isFrist = true//标记是否第一次加载

    override fun refresh() {
        mUnionMatchId?.let {
            startRequest()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUnionMatchId = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fb_fragment_big_small, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Loading starts on show, not in onViewCreated, so the first request waits until the host
        // shows this fragment. Every show before the first reply sends another request.
        if (!hidden && isFrist) {
            startRequest()
        }
    }

    private fun initRecyclerView() {
        // Starts empty; setNewData replaces the contents on each non-empty response.
        mAdapter = ZyFbBigSmallAdapter(arrayListOf<ZyFbBigSmallListInfo>())
        recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view.adapter = mAdapter
    }

    /**
     * 开始请求
     */
    fun startRequest() {
        if (isFrist) {
            pb_loading.visibility = View.VISIBLE
        }
        QapiNetworkService.getInstance(context)
                .startRequestFbBigSmallList(mUnionMatchId, object : QapiNetworkServiceCallBack<ZyFbBigSmallListBean> {
                    override fun onQapiServiceFinished(result: ZyFbBigSmallListBean?) {
                        // The reply can arrive after the view is destroyed. The synthetic view
                        // lookups below would then fail, so the result is dropped.
                        if (view == null) return
                        isFrist = false
                        // A null bean, null data and an empty list all count as no data. For
                        // example, an empty list sets hasDataFlag false and leaves the old adapter
                        // rows hidden behind the empty view.
                        if (result?.data != null && result.data.size > 0) {
                            hasDataFlag = true
                            mAdapter.setNewData(result.data)
                        } else {
                            hasDataFlag = false
                        }
                        showEmptyLayout()
                    }

                    override fun onQapiServiceError(errorCode: Int, msg: String?) {
                        if (view == null) return
                        isFrist = false
                        showEmptyLayout()
                    }
                })
    }

    /**
     * 根据请求返回的状态显示无数据的空白界面
     */
    private fun showEmptyLayout() {
        // Runs after every reply, so the bar is hidden even when this request never showed it.
        pb_loading.visibility = View.GONE
        if (hasDataFlag) {
            zy_kongView.visibility = View.GONE
            ll_parent.visibility = View.VISIBLE
        } else {
            zy_kongView.visibility = View.VISIBLE
            ll_parent.visibility = View.GONE
        }
    }

    companion object {

        private const val ARG_PARAM1 = "unionMatchId"

        /**
         * Stores the id under ARG_PARAM1 so onCreate can read it back, also when the system
         * recreates the fragment from its arguments.
         */
        fun newInstance(unionMatchId: String): ZyFbBigSmallFragment {
            val fragment = ZyFbBigSmallFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, unionMatchId)
            fragment.arguments = args
            return fragment
        }
    }
}
