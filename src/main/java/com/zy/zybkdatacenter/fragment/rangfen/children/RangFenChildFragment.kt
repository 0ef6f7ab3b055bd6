/*
 * Shows one handicap table in a RecyclerView whose adapter is chosen from the index argument:
 * RangfenAdapter for 0, and RangfenCommonAdapter with the index for any other value. The parent
 * hands rows in through setData, which refills the shared list and notifies whichever adapter
 * exists.
 */
package com.zy.zybkdatacenter.fragment.rangfen.children

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuContentBean
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.rangfen.RangfenAdapter
import com.zy.zybkdatacenter.adapter.rangfen.RangfenCommonAdapter
import com.zy.zybkdatacenter.fragment.BkBaseFragment
import kotlinx.android.synthetic.main.bk_fragment_rang_fen_child.*

/**
 * One view of the handicap list: "index" 0 (all) uses RangfenAdapter, 1 初赔, 2 概率, 3 凯利 and
 * 4 返还率 use RangfenCommonAdapter with that index.
 */
class RangFenChildFragment : BkBaseFragment() {

    private var indexType = 0
    private var unionMatchId: String? = null
    // Shared with the adapter, so setData fills it in place.
    private val list = mutableListOf<ZYBKShengfuContentBean>()
    private var adapter: RangfenAdapter? = null
    private var commonAdapter: RangfenCommonAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Missing arguments leave indexType at 0 and unionMatchId null.
            indexType = getInt("index")
            unionMatchId = getString("unionMatchId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.bk_fragment_rang_fen_child, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initData() {
        rv_rang_fen_child.layoutManager = LinearLayoutManager(activity)
        rv_rang_fen_child.isNestedScrollingEnabled = false
        rv_rang_fen_child.itemAnimator = DefaultItemAnimator()
        // A new view gets a new adapter over the same list, so rows set earlier are still there
        // after the view is recreated.
        if (indexType == 0) {
            adapter = RangfenAdapter(activity, list, unionMatchId)
            rv_rang_fen_child.adapter = adapter
        } else {
            commonAdapter = RangfenCommonAdapter(activity, list, indexType, unionMatchId)
            rv_rang_fen_child.adapter = commonAdapter
        }
    }

    // Rows can arrive before the view exists. Both adapters are then null, only the list fills,
    // and the adapter built later in initData starts from it.
    fun setData(data: List<ZYBKShengfuContentBean>) {
        list.clear()
        list.addAll(data)
        adapter?.notifyDataSetChanged()
        commonAdapter?.notifyDataSetChanged()
    }
}
