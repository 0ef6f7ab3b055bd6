/*
 * Shows the news for one match: a vertical news list and a flexbox row of keyword tags. Nothing
 * loads until the fragment is first shown, when onHiddenChanged calls startRequest. Its callback
 * sends the response through processData, which sets adapters and two flags, then showEmptyLayout,
 * which picks the visible layout from those flags. isFirst gates both the loading spinner and
 * whether showing the fragment again triggers a load.
 */
package com.zy.fbcenter.fragments.news

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.zenvavex.httpclient.model.httpresponse.DataNewsResponseBean
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import com.zy.fbcenter.R
import com.zy.fbcenter.adapters.news.ZyFbNewsAdapter
import com.zy.fbcenter.adapters.news.ZyFbNewsTagAdapter
import com.zy.fbcenter.fragments.FbBaseFragment
import com.zy.fbcenter.interfaces.SwipeRefreshInterface
import kotlinx.android.synthetic.main.fb_fragment_news.*

class ZyFbNewsFragment : FbBaseFragment(), SwipeRefreshInterface {
    // Set by processData from whether the keyword list is non-empty, and read by showEmptyLayout
    // together with newsFlag.
    var keyWordFlag: Boolean = false
    var newsFlag: Boolean = false

    private var mUnionMatchId: String? = null
    // Stays true until a request succeeds, and an error sets it back to true, so the next time the
    // fragment is shown it requests again.
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read from the arguments written by newInstance; if the key is missing it stays null,
            // and refresh then does nothing.
            mUnionMatchId = arguments?.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fb_fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        //初始化新闻列表
        rv_news.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // White 13dp gaps between news rows.
        rv_news.addItemDecoration(HorizontalDividerItemDecoration.Builder(rv_news.context)
                .color(Color.WHITE).sizeResId(R.dimen.dp_13).build())

        //产生tag列表
        rv_tag.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
        // The vertical and horizontal dividers together give 4dp white gaps on both axes between
        // the wrapped tags.
        rv_tag.addItemDecoration(VerticalDividerItemDecoration.Builder(rv_tag.context).color(Color.WHITE).sizeResId(R.dimen.dp_4).build())
        rv_tag.addItemDecoration(HorizontalDividerItemDecoration.Builder(rv_tag.context).color(Color.WHITE).sizeResId(R.dimen.dp_4).build())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the first showing loads; once a request has succeeded, showing the fragment again
        // does not reload it.
        if (!hidden && isFirst) {
            startRequest()
        }
    }
    private fun processData(result: DataNewsResponseBean) {
        //处理数据
        if (result.keyWordList != null && result.keyWordList.size > 0) {
            keyWordFlag = true
            rv_tag.adapter = ZyFbNewsTagAdapter(result.keyWordList)
        } else {
            keyWordFlag = false
        }
        if (result.news != null && result.news.size > 0) {
            newsFlag = true
            // The adapter receives the whole response as well as the news list.
            rv_news.adapter = ZyFbNewsAdapter(result.news,result)
        } else {
            newsFlag = false
        }
    }

    private fun showEmptyLayout() {
        //需要产生空界面
        if (keyWordFlag || newsFlag) {
            zy_kongView.visibility = View.GONE
            rl_news_layout.visibility = View.VISIBLE
            if (keyWordFlag || newsFlag) {
                cl_news.visibility = View.VISIBLE
                tv_news_empty.visibility = View.GONE
            } else {
                cl_news.visibility = View.GONE
                tv_news_empty.visibility = View.VISIBLE
            }
        } else {
            zy_kongView.visibility = View.VISIBLE
            rl_news_layout.visibility = View.GONE
        }
    }

    fun startRequest() {
        if (isFirst) {
            // The spinner appears only while isFirst is true, so later refreshes load without it.
            pb_loading.visibility = View.VISIBLE
        }
        QapiNetworkService.getInstance(context).startRequestBrokeDetailsInfomation(mUnionMatchId, "", "1", object : QapiNetworkServiceCallBack<DataNewsResponseBean> {
            override fun onQapiServiceFinished(result: DataNewsResponseBean?) {
                // The response can arrive after the fragment's view is gone, so the callback
                // returns before touching any view.
                if (this@ZyFbNewsFragment.view == null) return
                isFirst = false
                pb_loading.visibility = View.GONE
                if (result != null) {
                    processData(result)
                }
                showEmptyLayout()
            }

            override fun onQapiServiceError(errorCode: Int, msg: String?) {
                // Resetting isFirst lets the next onHiddenChanged retry and show the spinner
                // again.
                isFirst = true
                pb_loading.visibility = View.GONE
                showEmptyLayout()
            }

        })
    }

    override fun refresh() {
        // Without a match id no request is sent.
        if (mUnionMatchId != null) {
            startRequest()
        }
    }

    companion object {
        private val ARG_PARAM1 = "unionMatchId"

        /**
         * The id goes into the arguments bundle so that onCreate can read it back.
         */
        fun newInstance(unionMatchId: String): ZyFbNewsFragment {
            val fragment = ZyFbNewsFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, unionMatchId)
            fragment.arguments = args
            return fragment
        }
    }
}
