/*
 * Shows a vertical list of ZYBKShengfuContentBean rows, using one of two adapters picked by the
 * "index" argument. onCreate reads "index" and "unionMatchId" from the arguments, and initData
 * builds the list and adapter once the view exists. setData can then refill the shared list at any
 * time. If setData runs before the view is created, the rows stay in the list and appear once the
 * adapter is built over it.
 */
package com.zy.zybkdatacenter.fragment.shengfu.children

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvavex.httpclient.model.bk.shengfu.ZYBKShengfuContentBean
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.shengfu.ShengfuAdapter
import com.zy.zybkdatacenter.adapter.shengfu.ShengfuCommonAdapter
import com.zy.zybkdatacenter.fragment.BkBaseFragment

import kotlinx.android.synthetic.main.bk_fragment_sheng_fu_child.*

class ShengFuChildFragment:BkBaseFragment() {

    // 0 uses ShengfuAdapter, any other value uses ShengfuCommonAdapter
    private var indexType = 0
    // The adapter is given this same list instance, so setData changes it in place and never
    // rebuilds the adapter.
    private val list : MutableList<ZYBKShengfuContentBean> = mutableListOf()
    private var adapter : ShengfuAdapter? = null
    private var commonAdapter : ShengfuCommonAdapter? = null
    private var unionMatchId : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // If "index" is missing, getInt returns 0, which selects ShengfuAdapter.
            indexType = getInt("index")
            unionMatchId = getString("unionMatchId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bk_fragment_sheng_fu_child, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun initData() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.isSmoothScrollbarEnabled = true
        rv_sheng_fu_child.layoutManager = layoutManager
        rv_sheng_fu_child.isNestedScrollingEnabled = false
        rv_sheng_fu_child.setHasFixedSize(false)
        rv_sheng_fu_child.itemAnimator = DefaultItemAnimator()
        // Only one adapter is ever created, and the other field stays null, so setData must test
        // indexType the same way to reach the live one.
        if (indexType == 0){
            adapter = ShengfuAdapter(activity, list, unionMatchId)
            rv_sheng_fu_child.adapter = adapter
        }else{
            commonAdapter = ShengfuCommonAdapter(activity, list, indexType, unionMatchId)
            rv_sheng_fu_child.adapter = commonAdapter
        }
    }

    // If this runs before initData, the adapter is still null and the safe call skips the notify,
    // but the data stays in list.
    fun setData(data: List<ZYBKShengfuContentBean>){
        list.clear()
        list.addAll(data)
        if (indexType == 0){
            adapter?.notifyDataSetChanged()
        }else{
            commonAdapter?.notifyDataSetChanged()
        }
    }
}
