/*
 * Loads and shows the league table for a basketball match through two chained Qapi requests.
 * startRequest asks for the match's basic info, and its callback picks the NBA or the other-league
 * rank request from it. Both requests end in showRank, which fills the two RecyclerView adapters
 * and sets the progress state. isFirstLoad makes onHiddenChanged load only on the first show, and
 * only that first load shows the loading state; later loads come through refresh().
 */
package com.zy.zybkdatacenter.fragment.rank

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belromex.commons.beans.enums.ProgressStatus
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean
import com.zenvavex.httpclient.model.bkdatacenter.BkRankResponseBean
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.rank.BkRankAdapter
import com.zy.zybkdatacenter.fragment.BkBaseFragment
import com.zy.zybkdatacenter.interfaces.SwipeRefreshInterface
import kotlinx.android.synthetic.main.bk_fragment_rank.*

/**
 * 榜单: the match's basic data (200201) tells the league; the NBA (nbaFlag "1") shows the east and
 * west tables of 200205, any other league the one table of 200215, asked by the match's matchId.
 * Loads the first time it is shown; refresh() loads again.
 */
class BkRankFragment : BkBaseFragment(), SwipeRefreshInterface {

    private var unionMatchId: String? = null
    // True until the first startRequest runs.
    private var isFirstLoad = true
    // The adapters live as long as the fragment, so they keep their rows when the view is
    // recreated and are attached again in initViews.
    private val eastAdapter = BkRankAdapter()
    private val westAdapter = BkRankAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        unionMatchId = arguments?.getString(ARG_UNION_MATCH_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bk_fragment_rank, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun initViews() {
        rv_rank_east.layoutManager = LinearLayoutManager(context)
        rv_rank_east.isNestedScrollingEnabled = false
        rv_rank_east.adapter = eastAdapter
        rv_rank_west.layoutManager = LinearLayoutManager(context)
        rv_rank_west.isNestedScrollingEnabled = false
        rv_rank_west.adapter = westAdapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isFirstLoad) {
            startRequest()
        }
    }

    private fun startRequest() {
        // Only the first load shows the loading state; a refresh leaves the current rows on screen
        // while it runs.
        if (isFirstLoad) {
            isFirstLoad = false
            showProgress(ProgressStatus.Loading)
        }
        val service = QapiNetworkService.getInstance(context)
        service.startRequestBkAgainstInfoInfomation(unionMatchId, object : QapiNetworkServiceCallBack<BkBasicInfoResponseBean> {
            override fun onQapiServiceFinished(basicInfo: BkBasicInfoResponseBean?) {
                // A null basic info counts as not NBA, so the other-league request goes out with a
                // null matchId.
                val isNba = basicInfo?.nbaFlag == "1"
                // One callback serves both rank requests; isNba goes with it to tell showRank how
                // to read the reply.
                val callBack = object : QapiNetworkServiceCallBack<BkRankResponseBean> {
                    override fun onQapiServiceFinished(rank: BkRankResponseBean?) {
                        showRank(rank, isNba)
                    }

                    override fun onQapiServiceError(errorCode: Int, errorMsg: String?) {
                        // A failure in either request shows the no-data state and leaves the
                        // tables as they were.
                        showProgress(ProgressStatus.NoData)
                    }
                }
                if (isNba) {
                    service.startRequestBkNBARankInfomation(unionMatchId, callBack)
                } else {
                    service.startRequestBkOtherRankInfomation(basicInfo?.matchId, callBack)
                }
            }

            override fun onQapiServiceError(errorCode: Int, errorMsg: String?) {
                showProgress(ProgressStatus.NoData)
            }
        })
    }

    /**
     * The NBA fills both tables under their titles; other leagues put dataList in the first table
     * with no titles. Nothing to show gives the no-data state.
     */
    private fun showRank(rank: BkRankResponseBean?, isNba: Boolean) {
        // The reply can arrive after the view is destroyed, and the synthetic view properties
        // below need the view.
        if (view == null) return
        // Example: a non-NBA reply with five rows in dataList puts them in the first table,
        // empties the second and hides both titles. An NBA reply with empty east and west lists
        // gives NoData.
        val first = (if (isNba) rank?.east else rank?.dataList) ?: arrayListOf()
        val second = (if (isNba) rank?.west else null) ?: arrayListOf()
        eastAdapter.setNewData(first)
        westAdapter.setNewData(second)
        val titleVisibility = if (isNba) View.VISIBLE else View.GONE
        tv_rank_east_title.visibility = titleVisibility
        tv_rank_west_title.visibility = titleVisibility
        showProgress(if (first.isEmpty() && second.isEmpty()) ProgressStatus.NoData else ProgressStatus.Complete)
    }

    override fun refresh() {
        startRequest()
    }

    companion object {
        private const val ARG_UNION_MATCH_ID = "unionMatchId"

        fun newInstance(unionMatchId: String?) =
                BkRankFragment().apply {
                    arguments = Bundle().apply { putString(ARG_UNION_MATCH_ID, unionMatchId) }
                }
    }
}
