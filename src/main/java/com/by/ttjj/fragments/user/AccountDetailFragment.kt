/*
 * Shows one kind of account record as a paged list, picking the kind from an integer type stored
 * in the fragment's arguments. Once the view exists, it shows a loading state and asks for page 0.
 * Pull-to-refresh asks for page 0 again and replaces the list, while load-more asks for the next
 * page and appends to it. startRequest sends each type to one request method, and each of those
 * moves the shared page index, calls the HTTP client, parses the reply into a response bean and
 * fills the adapter. Every reply ends in finishRefresh, which stops the animation and sets the
 * progress state from the row count.
 */
package com.by.ttjj.fragments.user

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.by.ttjj.R
import com.by.ttjj.adapters.user.AccountDetailsAdapter
import com.by.ttjj.beans.response.UserAccountDetailResponse
import com.by.ttjj.beans.response.UserBackHistoryResponse
import com.by.ttjj.beans.response.UserRechargeHistoryResponse
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.LotterHttpClient
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.httpresponse.UserDrawingsHistoryResponse
import com.zenvavex.httpclient.utils.JsonUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.utils.ZYReferConfig

class AccountDetailFragment : BaseFragment() {

    companion object {
        /**
         * Key under which newInstance stores the type and onCreate reads it back.
         */
        const val ARG_ACCOUNT_DETAIL_TYPE = "account_detail_type"

        /**
         * 创建 一个新的子控制器
         */
        fun newInstance(type: Int): AccountDetailFragment {
            // The type travels in the arguments Bundle rather than a constructor parameter,
            // because Android rebuilds fragments with the no-argument constructor and keeps their
            // arguments.
            val fragment = AccountDetailFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_ACCOUNT_DETAIL_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 when there are no arguments or no key, and startRequest sends 0 to
     * startLotteryRequest with "1".
     */
    private var type: Int = 0

    /**
     * Zero-based: a refresh sends page 0, and two later load-mores send 1 and then 2.
     */
    private var pagerIndex: Int = 0

    /**
     * Assigned only in initRecycleView, so initViews must run before any request callback or
     * finishRefresh reads it.
     */
    private lateinit var adapter: AccountDetailsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            type = getInt(ARG_ACCOUNT_DETAIL_TYPE, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_user_lottery_record_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // This loading state lasts until the first reply reaches finishRefresh, which replaces it
        // with Complete or NoData.
        showProgress(ProgressStatus.Loading)
        startRequest(type, false)
    }

    /**
     * Called from onViewCreated, where view is already set, so the view!! lookups here do not meet
     * null.
     */
    override fun initViews() {
        initRecycleView()
        // A refresh passes false, so the request method resets the page to 0 and the adapter's
        // rows are replaced.
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
            startRequest(type, false)
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadmoreListener {
            startRequest(type, true)
        }
    }

    private fun initRecycleView() {
        val recyclerViewLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = recyclerViewLayoutManager

        // The adapter starts empty and receives the same type that decides which request feeds it.
        adapter = AccountDetailsAdapter(type, arrayListOf())

        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    private fun startLotteryRequest(type: String, isLoadMore: Boolean) {
        if (isLoadMore) {
            // The page index is shared by every request kind. A refresh resets it to 0, and each
            // load-more moves it on by one before the call goes out. A failed load-more moves it
            // back, so the next load-more asks for that page again.
            pagerIndex++
        } else {
            pagerIndex = 0
        }
        // This request sends the page index as a string, while the other request methods pass it
        // as an Int.
        LotterHttpClient.getInstance(activity).doGetAccountDetailsInfo(type, "$pagerIndex", ZYReferConfig.getInstance().accountDetail(), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                // Only code 0 fills the list. Any other code undoes a load-more's increment, and a
                // refresh keeps index 0.
                if (dataWarpper.code == 0) {
                    val result = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserAccountDetailResponse::class.java)
                    result?.apply {
                        // When parsing gives null, the adapter keeps its current rows.
                        if (isLoadMore) adapter.addData(data) else adapter.setNewData(data as List<Any>?)
                    }
                    val page = dataWarpper.page
                    // Load-more stays on while the server total is larger than the rows held. For
                    // example, with a total of 25, holding 20 rows keeps it on and holding 25
                    // turns it off. When page is null, the setting stays as it was.
                    page?.apply {
                        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.setEnableLoadmore(this.total > adapter.data.size)
                    }
                } else if (isLoadMore) {
                    pagerIndex--
                }

                // Runs on success and on a non-zero code alike, so the refresh or load-more
                // animation always stops.
                finishRefresh(isLoadMore)
                // The shared protocol handler gets every finished reply, whatever its code.
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                // A transport error rolls back the page index the same way as a non-zero code.
                if (isLoadMore) pagerIndex--
                finishRefresh(isLoadMore)
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    /**
     * Same flow as startLotteryRequest, but it lists recharge history and parses it as
     * UserRechargeHistoryResponse.
     */
    private fun startPayRequest(isLoadMore: Boolean) {

        if (isLoadMore) {
            pagerIndex++
        } else {
            pagerIndex = 0
        }
        LotterHttpClient.getInstance(activity).doGetChargeRecordList(pagerIndex, ZYReferConfig.getInstance().accountDetail(), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {

                if (dataWarpper.code == 0) {
                    val result = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserRechargeHistoryResponse::class.java)
                    result?.apply {
                        if (isLoadMore) adapter.addData(data) else adapter.setNewData(data as List<Any>?)
                    }
                    val page = dataWarpper.page
                    page?.apply {
                        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.setEnableLoadmore(this.total > adapter.data.size)
                    }
                } else if (isLoadMore) {
                    pagerIndex--
                }

                finishRefresh(isLoadMore)
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                if (isLoadMore) pagerIndex--
                finishRefresh(isLoadMore)
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    /**
     * Same flow again, for withdrawal history, parsed as UserDrawingsHistoryResponse from the HTTP
     * client's model package.
     */
    private fun startGetMoneyRequest(isLoadMore: Boolean) {

        if (isLoadMore) {
            pagerIndex++
        } else {
            pagerIndex = 0
        }
        // The first argument is always the fixed string "0"; only the page index changes between
        // calls.
        LotterHttpClient.getInstance(activity).doGetWithDrawRecordList("0", pagerIndex, ZYReferConfig.getInstance().accountDetail(), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                if (dataWarpper.code == 0) {
                    val result = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserDrawingsHistoryResponse::class.java)
                    result?.apply {
                        if (isLoadMore) adapter.addData(data) else adapter.setNewData(data as List<Any>?)
                    }
                    val page = dataWarpper.page
                    page?.apply {
                        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.setEnableLoadmore(this.total > adapter.data.size)
                    }
                } else if (isLoadMore) {
                    pagerIndex--
                }

                finishRefresh(isLoadMore)
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                if (isLoadMore) pagerIndex--
                finishRefresh(isLoadMore)
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    private fun finishRefresh(isLoadMore: Boolean) {
        // When the fragment's view is already gone as a late reply arrives, it returns early and
        // touches neither the layout nor the progress state.
        val refreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout) ?: return
        if (isLoadMore) refreshLayout.finishLoadmore()
        else refreshLayout.finishRefresh()

        // The state depends on all rows held, not on this reply. So a failed load-more on a filled
        // list still shows Complete, and a failed first refresh shows NoData.
        if (adapter.data.size > 0) showProgress(ProgressStatus.Complete)
        else showProgress(ProgressStatus.NoData)
    }

    /**
     * Same flow as the other request methods, for the BackSubmit list, parsed as
     * UserBackHistoryResponse.
     */
    private fun startBackHistoryRequest(isLoadMore: Boolean) {

        if (isLoadMore) {
            pagerIndex++
        } else {
            pagerIndex = 0
        }
        LotterHttpClient.getInstance(activity).doGetBackSubmitList(pagerIndex, ZYReferConfig.getInstance().accountDetail(), object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                if (dataWarpper.code == 0) {
                    val result = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, UserBackHistoryResponse::class.java)
                    result?.apply {
                        // This response carries its rows in order rather than data.
                        if (isLoadMore) adapter.addData(order) else adapter.setNewData(order as List<Any>?)
                    }
                    val page = dataWarpper.page
                    page?.apply {
                        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.setEnableLoadmore(this.total > adapter.data.size)
                    }
                } else if (isLoadMore) {
                    pagerIndex--
                }

                finishRefresh(isLoadMore)
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(activity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                if (isLoadMore) pagerIndex--
                finishRefresh(isLoadMore)
                UserProtocolErrorUtils.ProtocolError(activity, errorCode, msg)
            }
        })
    }

    /**
     * @param type 0、1:账户明细 2:充值记录 3:提现记录 4:BackSubmit 记录
     */
    private fun startRequest(type: Int, isLoadMore: Boolean) {
        // A type outside 0 to 4 matches no branch, so no request goes out and finishRefresh is
        // never called for it.
        when (type) {
            2 -> startPayRequest(isLoadMore)
            3 -> startGetMoneyRequest(isLoadMore)
            4 -> startBackHistoryRequest(isLoadMore)
            // Types 0 and 1 use the same endpoint and differ only in the string passed as its
            // first argument.
            0 -> startLotteryRequest("1", isLoadMore)
            1 -> startLotteryRequest("2", isLoadMore)
        }
    }
}
