/*
 * Shows a side-by-side record for a home and an away team from one ZyFbHistoryAndProcessBean. Mode
 * 0 uses each team's own match lists, and mode 1 uses the homeFight and awayFight lists.
 * newInstance packs the mode and the bean into arguments, and onCreate unpacks them. After the
 * view exists, processData fills the name labels, tallies each list through setResultData into
 * counts, bars and a summary, and attaches one adapter per list.
 */
package com.zy.fbcenter.fragments.history

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessBean
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessInfo
import com.zy.fbcenter.R
import com.zy.fbcenter.adapters.gaikuang.ZyFbHistoryAdapter
import com.zy.fbcenter.fragments.FbBaseFragment
import com.zy.fbcenter.utils.FbStringUtils
import com.zy.fbcenter.views.MagicProgressBar
import kotlinx.android.synthetic.main.fb_fragment_history.*
import java.util.ArrayList

class ZyFbHistoryFragment: FbBaseFragment(){
    /**
     * Selects the data source in processData; a value other than 0 or 1 still shows names but
     * leaves counts, bars and lists unset.
     */
    private var mType :Int= 0
    /**
     * Assigned only in onCreate when arguments exist, so the fragment must come from newInstance
     * before processData reads it.
     */
    private lateinit var history :ZyFbHistoryAndProcessBean

    companion object {
        private var ARG_PARAM1 = "type"
        private var ARG_PARAM2 = "data"

        /**
         * Keys ARG_PARAM1 and ARG_PARAM2 must match those read back in onCreate.
         */
        fun newInstance(type:Int,history: ZyFbHistoryAndProcessBean): ZyFbHistoryFragment {
            val fragment = ZyFbHistoryFragment()
            val args = Bundle()
            args.putInt(ARG_PARAM1, type)
            args.putParcelable(ARG_PARAM2,history)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = it.getInt(ARG_PARAM1)
            history = it.getParcelable<Parcelable>(ARG_PARAM2) as ZyFbHistoryAndProcessBean
            // The inherited tag gets the mode as text, e.g. "0" or "1".
            mSensorTag= mType.toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fb_fragment_history,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because the synthetic view references need the
        // inflated layout.
        processData()
    }

    private fun processData() {
        // Layout managers are set before any adapter is attached.
        rv_host_history.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rv_guest_history.layoutManager=LinearLayoutManager(context,RecyclerView.VERTICAL,false)

        tv_guest_name.text="客场 ${history.awayName}"
        tv_host_name.text="${history.homeName} 主场"
        tv_list_host_name.text= history.homeName
        tv_list_guest_name.text = history.awayName

        when(mType){
            0 -> {
                setResultData(history.home,tv_host_s_num,tv_host_p_num,tv_host_f_num
                    ,pb_host_s,pb_host_p,pb_host_f,tv_host_result)

                setResultData(history.away,tv_guest_s_num,tv_guest_p_num,tv_guest_f_num
                    ,pb_guest_s,pb_guest_p,pb_guest_f,tv_guest_result)


                rv_host_history.adapter=ZyFbHistoryAdapter(history.homeName,history.home)
                rv_guest_history.adapter=ZyFbHistoryAdapter(history.awayName,history.away)
            }
            1 ->{//交锋
                setResultData(history.homeFight,tv_host_s_num,tv_host_p_num,tv_host_f_num
                    ,pb_host_s,pb_host_p,pb_host_f,tv_host_result)

                setResultData(history.awayFight,tv_guest_s_num,tv_guest_p_num,tv_guest_f_num
                    ,pb_guest_s,pb_guest_p,pb_guest_f,tv_guest_result)

                rv_host_history.adapter=ZyFbHistoryAdapter(history.homeName,history.homeFight)
                rv_guest_history.adapter=ZyFbHistoryAdapter(history.awayName,history.awayFight)
            }
        }
    }

    /**
     * Takes one list plus the three count labels, three bars and summary label of one side, so
     * home and away reuse it.
     */
    private fun setResultData(data: ArrayList<ZyFbHistoryAndProcessInfo>
            , tvS: TextView, tvP: TextView, tvF: TextView
            ,pbS:MagicProgressBar,pbP: MagicProgressBar,pbF: MagicProgressBar,tvResult:TextView){
        var s= 0  //胜场次
        var p= 0  //平场次
        var f= 0  //负场次
        data.forEach {
            // Only the codes "3" (win), "1" (draw) and "0" (loss) are counted; null or other
            // values are skipped and also leave the total.
            it.result?.let { result->
                when(result){
                    "3" -> {//胜
                        s++
                    }
                    "1" -> {//平
                        p++
                    }
                    "0" -> {//负
                        f++
                    }
                }
            }
        }

        tvS.text="${s}场"
        tvP.text="${p}场"
        tvF.text="${f}场"

        // Example: 3 wins, 1 draw and 1 loss give a total of 5 and bar ratios 0.6, 0.2 and 0.2;
        // with nothing counted the total is 0f and each float division yields NaN.
        val total=(s+p+f).toFloat()
        pbS.setSmoothPercent((s/total))
        pbP.setSmoothPercent((p/total))
        pbF.setSmoothPercent((f/total))

        val text="${s}胜 ${p}平 ${f}负"
        // Passes the draw and loss substrings with the two colours in that order; the win part is
        // not passed.
        tvResult.text= FbStringUtils.setFixedTextColor(text,"${p}平","${f}负",
            Color.parseColor("#1a94ff"),
            Color.parseColor("#06dd01")
            )

    }
}
