/*
 * Shows a list of ZYBKDaxiaoContentBean in a RecyclerView and picks the adapter from the "index"
 * argument. Index 0 uses DaxiaoAdapter, and any other value uses DaxiaoCommonAdapter, which is
 * also given the index. Both adapters are built on the same mutable list. Nothing is loaded here:
 * a caller supplies the rows through setData, which replaces the list contents and notifies the
 * active adapter.
 */
package com.zy.zybkdatacenter.fragment.daxiao.children

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvavex.httpclient.model.bk.daxiao.ZYBKDaxiaoContentBean
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.adapter.daxiao.DaxiaoAdapter
import com.zy.zybkdatacenter.adapter.daxiao.DaxiaoCommonAdapter
import com.zy.zybkdatacenter.fragment.BkBaseFragment

class DaXiaoChildFragment : BkBaseFragment() {

    private var indexType = 0
    private var unionMatchId: String? = null
    private val list = mutableListOf<ZYBKDaxiaoContentBean>()
    private var adapter: DaxiaoAdapter? = null
    private var commonAdapter: DaxiaoCommonAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be set, otherwise this throws. A missing "index" reads as 0, which
        // selects DaxiaoAdapter.
        val bundle = arguments!!
        indexType = bundle.getInt("index")
        unionMatchId = bundle.getString("unionMatchId")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bk_fragment_da_xiao_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called here rather than in onCreate because initData dereferences the view.
        initData()
    }

    override fun initData() {
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        layoutManager.isSmoothScrollbarEnabled = true
        view!!.findViewById<RecyclerView>(R.id.rv_da_xiao).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.rv_da_xiao).isNestedScrollingEnabled = false
        view!!.findViewById<RecyclerView>(R.id.rv_da_xiao).setHasFixedSize(false)
        view!!.findViewById<RecyclerView>(R.id.rv_da_xiao).itemAnimator = DefaultItemAnimator()


        // The adapter is chosen once, when the view is created; setData follows the same branch,
        // so both must agree on indexType.
        if (indexType ==0){
            adapter = DaxiaoAdapter(activity, list, unionMatchId)
            view!!.findViewById<RecyclerView>(R.id.rv_da_xiao).adapter = adapter

        }else{
            commonAdapter = DaxiaoCommonAdapter(activity, list, indexType, unionMatchId)
            view!!.findViewById<RecyclerView>(R.id.rv_da_xiao).adapter = commonAdapter

        }
    }

    /**
     * Must come after onViewCreated when indexType is not 0, because commonAdapter!! throws until
     * initData has run. For index 0, an earlier call only fills the list, and the adapter shows it
     * once it is created.
     */
    fun setData(data: List<ZYBKDaxiaoContentBean>) {
        list.clear()
        list.addAll(data)
        if ( indexType ==0){
            adapter?.notifyDataSetChanged()
        }else{
            commonAdapter!!.notifyDataSetChanged()
        }

    }

}
