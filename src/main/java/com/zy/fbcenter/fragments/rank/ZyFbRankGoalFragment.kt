/*
 * Shows the goal ranking list for the match id passed in the fragment's arguments. newInstance
 * stores the id in a Bundle and onCreate reads it back. onViewCreated attaches an empty adapter to
 * the RecyclerView. The first time the fragment is shown, or whenever refresh is called,
 * startRequest calls startRequestLeagueScorerTablesInfomation. Its callback fills the adapter and
 * the tv_stage label, then showEmptyLayout chooses between the list and the empty view according
 * to flag.
 */
package com.zy.fbcenter.fragments.rank

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvavex.httpclient.model.httpresponse.DataRankListResponseBean
import com.zenvavex.httpclient.model.httpresponse.RankListInfo
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.zy.fbcenter.R
import com.zy.fbcenter.adapters.rank.ZyFbRankGoalAdapter
import com.zy.fbcenter.fragments.FbBaseFragment

import kotlinx.android.synthetic.main.fb_fragment_rank_goal.*

class ZyFbRankGoalFragment : FbBaseFragment() {
    // Null when no arguments or no key were given; refresh then does nothing, but the first-show
    // request still runs with null.
    private var mUnionMatchId: String? = null
    // True until the first response or error arrives; while it is true, showing the fragment
    // requests data and startRequest shows the spinner.
    private var isFrist = true
    private lateinit var mAdapter: ZyFbRankGoalAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUnionMatchId = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fb_fragment_rank_goal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    // Requests only while isFrist is true, so re-showing after a finished load keeps the current
    // rows; later reloads go through refresh.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {//显示
            if (isFrist) {//第一次显示的时候才请求数据，其余情况都不请求数据
                startRequest()
            }
        }
    }

    // A null or empty data list leaves both the adapter and flag untouched, so showEmptyLayout
    // keeps whatever state earlier loads produced.
    private fun processData(result: DataRankListResponseBean) {
        if (result.data != null && result.data.size > 0) {
            flag = true
            tv_stage.text = result.seasonName
            mAdapter.setNewData(result.data)
        }
    }

    // The adapter starts on an empty list so the RecyclerView has one before any response;
    // processData later swaps in rows with setNewData.
    private fun initRecyclerView() {
        val list = ArrayList<RankListInfo>()
        mAdapter = ZyFbRankGoalAdapter(list)
        recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view.adapter = mAdapter
    }

    fun startRequest() {
        if (isFrist){
            pb_loading.visibility=View.VISIBLE
        }
        // Both callbacks clear isFrist, so a failed first load is not retried on the next show;
        // only refresh requests again.
        QapiNetworkService.getInstance(context).startRequestLeagueScorerTablesInfomation(mUnionMatchId, "", "1", object : QapiNetworkServiceCallBack<DataRankListResponseBean> {
            override fun onQapiServiceFinished(result: DataRankListResponseBean?) {
                isFrist=false
                if (result != null) processData(result)
                showEmptyLayout()
            }

            override fun onQapiServiceError(errorCode: Int, msg: String?) {
                isFrist=false
                showEmptyLayout()
            }
        })
    }
    // Set true by processData when rows arrive and never reset in this class, so after one
    // non-empty load the list stays shown even if a later response is empty or fails.
    private var flag=false
    private fun showEmptyLayout() {
        pb_loading.visibility=View.GONE
        if (flag){
            zy_kongView.visibility=View.GONE
            ll_parent.visibility=View.VISIBLE
        }else{
            zy_kongView.visibility=View.VISIBLE
            ll_parent.visibility=View.GONE
        }
    }

    // Reloads without the spinner once isFrist is false, and only when a match id was passed.
    fun refresh() {
        mUnionMatchId?.let {
            startRequest()
        }
    }


    companion object {
        /**
         * Bundle key shared by newInstance and onCreate.
         */
        private var ARG_PARAM1 = "unionMatchId"
        fun newInstance(unionMatchId: String?): ZyFbRankGoalFragment {
            val fragment = ZyFbRankGoalFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, unionMatchId)
            fragment.arguments = args
            return fragment
        }
    }
}
