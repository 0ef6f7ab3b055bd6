/*
 * Lists matches, one row each, with the time, league, both team names and an interval value with a
 * fixed suffix. The team named in the constructor gets the emphasis colour on its side, whichever
 * side that is, and the opponent gets the other colour. Rows alternate their background by
 * position.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessInfo
import com.zy.fbcenter.R

class ZyFbScheduleAdapter(
        private val teamName : String,
        data : ArrayList<ZyFbHistoryAndProcessInfo>
) : BaseQuickAdapter<ZyFbHistoryAndProcessInfo,BaseViewHolder>(R.layout.fb_schedule_item,data) {
    /**
     * item is declared non-null here, unlike in the other adapters, so its fields are read without
     * safe calls.
     */
    override fun convert(helper: BaseViewHolder?, item: ZyFbHistoryAndProcessInfo) {
        if(helper != null){
            val parent = helper.getView<View>(R.id.parent)
            
            helper.apply {
                when (layoutPosition % 2){
                    0 -> parent.setBackgroundResource(R.color.fb_color_f3f3f3)
                    else -> parent.setBackgroundResource(R.color.color_ffffff)
                }
    
                val tvHostName = helper.getView<TextView>(R.id.tv_host_name)
                val tvGuestName = helper.getView<TextView>(R.id.tv_guest_name)
                
                // The home name is tested first, so when both names equal teamName, the host
                // branch runs.
                when(teamName) {
                    item.homeName -> {
                        tvHostName.setTextColor(Color.parseColor("#262626"))
                        tvGuestName.setTextColor(Color.parseColor("#828080"))
                    }
                    item.awayName -> {
                        tvGuestName.setTextColor(Color.parseColor("#262626"))
                        tvHostName.setTextColor(Color.parseColor("#828080"))
                    }
                }
                
                setText(R.id.tv_time,item.matchBeginTime)
                setText(R.id.tv_league,item.leagueName)
                setText(R.id.tv_host_name,item.homeName)
                setText(R.id.tv_guest_name,item.awayName)
                // intervalTime is joined with the suffix, so a value of "3" displays as "3天".
                setText(R.id.tv_interval,item.intervalTime + "天")
            }
        }

    }
}
