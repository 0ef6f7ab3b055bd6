/*
 * Shows a league points table as RecyclerView sections built from two requests combined into one
 * result. startRequest zips leagueTablesInfomation and currentleagueTablesInfomation into a
 * ZyRankData and delivers it on the main thread. processData turns that data into a list of
 * section codes, which it passes with the data to ZyFbRankAdapter. showEmptyLayout shows or hides
 * the empty view by that list's size, and the scroll listener reads the same list to toggle
 * cl_two_title. mSubscription holds the in-flight request; it is cancelled before each new one and
 * in onDestroyView.
 */
package com.zy.fbcenter.fragments.rank

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvavex.httpclient.model.httpresponse.DataAnalystpPointResponseBean
import com.zenvavex.httpclient.model.httpresponse.DataRankListResponseBean
import com.zenvavex.httpclient.model.httpresponse.HttpResult
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zy.fbcenter.R
import com.zy.fbcenter.adapters.rank.ZyFbRankAdapter
import com.zy.fbcenter.beans.ZyRankData
import com.zy.fbcenter.fragments.FbBaseFragment

import kotlinx.android.synthetic.main.fb_fragment_rank_ponits.*

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2
import rx.schedulers.Schedulers

class ZyFbRankPointsFragment : FbBaseFragment() {
    private var mUnionMatchId: String? = null
    /**
     * True until the first result or error; while true, showing the fragment requests data and
     * startRequest shows the spinner.
     */
    private var isFrist = true
    /**
     * Created on the first non-empty result and reused afterwards, so the RecyclerView has no
     * adapter until then.
     */
    private var mAdapter: ZyFbRankAdapter? = null
    private var mSubscription: Subscription? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUnionMatchId = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fb_fragment_rank_ponits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Unsubscribing here keeps onNext and onError from reaching the layout's views after they are
     * destroyed.
     */
    override fun onDestroyView() {
        mSubscription?.unsubscribe()
        mSubscription = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {//显示
            // Only the first show loads data; refresh handles later reloads.
            if (isFrist) {//第一次显示的时候才请求数据，其余情况都不请求数据
                startRequest()
            }
        }
    }

    /**
     * Section codes shared by processData, the adapter and the scroll listener; cleared and
     * rebuilt on every result.
     */
    private var list = ArrayList<String>()
    override fun initViews() {
        super.initViews()
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler_view.layoutManager = linearLayoutManager
        // On each scroll the first visible row is checked: cl_two_title is hidden while section
        // "1" is at the top. It shows otherwise, for example with list ["2","3"], index 0 is "2".
        recycler_view.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                if (list[visibleItemPosition]!="1"){
                    cl_two_title.visibility = View.VISIBLE
                }else{
                    cl_two_title.visibility = View.GONE
                }
            }
        })

    }

    /**
     * Examples: a point with both team names plus rank rows gives ["1","2","3"]; a point missing
     * awayName with rank rows gives ["2","3"]; neither gives [] and the empty view shows.
     */
    private fun processData(zyRankData: ZyRankData) {
        list.clear()
        if (zyRankData.point != null) {
            if (!zyRankData.point.homeName.isNullOrEmpty() && !zyRankData.point.awayName.isNullOrEmpty()) {//第1个
                list.add("1")
            }
        }
        if (zyRankData.rankList != null) {
            if (zyRankData.rankList.data != null && zyRankData.rankList.data.size > 0) {
                tv_stage.text = zyRankData.rankList.stageName
                list.add("2")
                list.add("3")
            }
        }
        // Runs before the adapter update using the new list size; on an empty result the adapter
        // keeps its old data but the RecyclerView is hidden.
        showEmptyLayout()
        if (list.size>0){
            if (mAdapter==null){
                mAdapter = ZyFbRankAdapter(list,zyRankData,this)
                recycler_view.adapter = mAdapter
            }else{
                mAdapter?.setData(list, zyRankData)
            }
        }
    }

    fun startRequest() {
        if (isFrist) {
            pb_loading.visibility = View.VISIBLE
        }
        val rank = QapiNetworkService.getInstance(context).excuteCommandApi.leagueTablesInfomation(mUnionMatchId, "", "1").subscribeOn(Schedulers.io());
        val point = QapiNetworkService.getInstance(context).excuteCommandApi.currentleagueTablesInfomation(mUnionMatchId, "", "1").subscribeOn(Schedulers.io())
        // Cancelling the previous request stops an older response from arriving after a newer
        // refresh and overwriting it.
        mSubscription?.unsubscribe()
        // zip emits once, when both sources have emitted. If either fails, onError runs instead
        // and no partial result reaches processData.
        mSubscription = Observable.zip(
                rank,
                point,
                object : Func2<HttpResult<DataRankListResponseBean>, HttpResult<DataAnalystpPointResponseBean>, ZyRankData> {
                    override fun call(t1: HttpResult<DataRankListResponseBean>, t2: HttpResult<DataAnalystpPointResponseBean>): ZyRankData {
                        val zyRankData = ZyRankData()
                        // Either data field may be null; processData checks both before adding
                        // sections.
                        zyRankData.rankList = t1.data
                        zyRankData.point = t2.data
                        return zyRankData
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<ZyRankData>() {
                    override fun onCompleted() {
                        // processData already hides the spinner through showEmptyLayout; this also
                        // covers completion without any onNext.
                        pb_loading.visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        isFrist = false
                        // list is not cleared here, so a failed refresh keeps showing the sections
                        // from the last successful load.
                        showEmptyLayout()
                    }

                    override fun onNext(zyRankData: ZyRankData) {
                        isFrist = false
                        processData(zyRankData)
                    }
                })
    }

    private fun showEmptyLayout() {
        pb_loading.visibility = View.GONE
        if (list.size > 0) {
            zy_kongView.visibility = View.GONE
            recycler_view.visibility = View.VISIBLE
        } else {
            zy_kongView.visibility = View.VISIBLE
            recycler_view.visibility = View.GONE
        }
    }

    /**
     * Skipped when no match id was passed; reloads without the spinner once isFrist is false.
     */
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
        fun newInstance(unionMatchId: String?): ZyFbRankPointsFragment {
            val fragment = ZyFbRankPointsFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, unionMatchId)
            fragment.arguments = args
            return fragment
        }
    }
}
