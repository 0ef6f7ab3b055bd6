/*
 * Shows a news list and a keyword tag list for one match id, fetched through QapiNetworkService.
 * Views and adapters are built in onViewCreated, but no request starts there. The only entry
 * points to startNewsRequest are onHiddenChanged, on the first time the fragment is shown, and
 * refresh from SwipeRefreshInterface. isFirstLoad ensures the loading overlay appears only for the
 * first request. Every response or error ends with the overlay set to Complete, then to NoData if
 * both lists are empty.
 */
package com.zy.zybkdatacenter.fragment.news

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvavex.httpclient.model.bkdatacenter.BkBaoLiaoResponseBean
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.belromex.commons.beans.enums.ProgressStatus
import com.belromex.commons.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.news.BkNewsAdapter
import com.zy.zybkdatacenter.adapter.news.BkNewsTagAdapter
import com.zy.zybkdatacenter.fragment.BkBaseFragment
import com.zy.zybkdatacenter.interfaces.SwipeRefreshInterface

class BkNewsFragment : BkBaseFragment(), SwipeRefreshInterface {

    /**
     * May be null when the fragment was created without arguments or through newInstance(null); it
     * is passed to the request unchanged.
     */
    private var unionMatchId: String? = null

    // 资讯列表
    private lateinit var newsAdapter: BkNewsAdapter

    // 关键词标签列表
    private lateinit var bkNewsTagAdapter: BkNewsTagAdapter

    /**
     * True until the first request starts; it gates both the loading overlay and the automatic
     * load in onHiddenChanged.
     */
    private var isFirstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            unionMatchId = it.getString(ARG_UNION_MATCH_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bk_fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initData() {
        // The base implementation is empty; the call only keeps the override chain intact.
        super.initData()

        //资讯
        val news = view!!.findViewById<RecyclerView>(R.id.rv_news)
        // Vertical list separated by white 15dp dividers, converted to pixels for the current
        // density.
        news.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        news.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(news.context)
                .color(Color.WHITE)
                .size(DensityUtils.dp2px(context, 15F))
                .build()
        )
        // Starts empty; upData fills it when a response arrives.
        newsAdapter = BkNewsAdapter(null, mutableListOf())
        news.adapter = newsAdapter

        //标签
        val tags = view!!.findViewById<RecyclerView>(R.id.rv_tag)
        // Tags are laid out with Flexbox; white 4dp dividers in both directions space the tags
        // apart and separate the lines.
        tags.layoutManager = FlexboxLayoutManager(context, 0)
        tags.addItemDecoration(
            VerticalDividerItemDecoration.Builder(tags.context)
                .color(Color.WHITE)
                .size(DensityUtils.dp2px(context, 4F))
                .build()
        )
        tags.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(tags.context)
                .color(Color.WHITE)
                .size(DensityUtils.dp2px(context, 4F))
                .build()
        )
        bkNewsTagAdapter = BkNewsTagAdapter()
        tags.adapter = bkNewsTagAdapter
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the first show fetches data, and later shows reuse what is loaded. A fragment that
        // is never hidden or shown loads nothing until refresh is called.
        if (!hidden && isFirstLoad) {
            startNewsRequest()
        }
    }

    private fun startNewsRequest() {
        if (isFirstLoad) {
            // Cleared before the request is sent, so any later call, including refresh, skips the
            // loading overlay.
            isFirstLoad = false
            showProgress(ProgressStatus.Loading)
        }
        QapiNetworkService.getInstance(activity).startRequestBkBaoLiaoInfomation(
            unionMatchId,
            object : QapiNetworkServiceCallBack<BkBaoLiaoResponseBean> {
                override fun onQapiServiceFinished(result: BkBaoLiaoResponseBean) {
                    newsAdapter.upData(result, result.news)
                    bkNewsTagAdapter.setNewData(result.keyWordList)

                    // Complete hides the overlay, and NoData then reshows it with the empty
                    // message. Both calls post to the main looper in this order, so the empty
                    // state ends up showing.
                    showProgress(ProgressStatus.Complete)
                    // Checks the adapters' contents after the update, so a response with neither
                    // news nor keywords counts as empty.
                    if (newsAdapter.data.size <= 0 && bkNewsTagAdapter.data.size <= 0) {
                        showProgress(ProgressStatus.NoData)
                    }
                }

                override fun onQapiServiceError(errorCode: Int, msg: String) {
                    // Existing rows are kept on error, so the empty message appears only if
                    // nothing was loaded before.
                    showProgress(ProgressStatus.Complete)
                    if (newsAdapter.data.size <= 0 && bkNewsTagAdapter.data.size <= 0) {
                        showProgress(ProgressStatus.NoData)
                    }
                }
            }
        )
    }

    /**
     * Used for pull-to-refresh; if it runs before the first show, it performs the first load,
     * overlay included.
     */
    override fun refresh() {
        startNewsRequest()
    }

    companion object {
        /**
         * Shared key: newInstance writes it and onCreate reads it.
         */
        private var ARG_UNION_MATCH_ID = "unionMatchId"

        /**
         * @param unionMatchId 赛事id
         * @return A new instance of fragment BKNewsFragment.
         */
        fun newInstance(unionMatchId: String?) =
            BkNewsFragment().apply {
                // The bundle is attached before the fragment is added, so onCreate can read the
                // match id.
                arguments = Bundle().apply {
                    putString(ARG_UNION_MATCH_ID, unionMatchId)
                }
            }
    }
}
