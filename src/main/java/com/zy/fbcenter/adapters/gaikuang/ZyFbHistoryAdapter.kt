/*
 * Shows a team's past matches, one row each, with the time, league, both team names and the score.
 * The team named in the constructor is highlighted: whichever side it played on gets one text
 * colour and the opponent gets another. The score cell's background is picked from the match
 * result code.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessInfo
import com.zy.fbcenter.R

/**
 * teamName is compared by exact string equality with each item's home and away names.
 */
class ZyFbHistoryAdapter(
        private val teamName : String,
        data : ArrayList<ZyFbHistoryAndProcessInfo>?
) : BaseQuickAdapter<ZyFbHistoryAndProcessInfo,BaseViewHolder>(R.layout.fb_history_item,data) {
    override fun convert(helper: BaseViewHolder?, item: ZyFbHistoryAndProcessInfo?) {
        if(helper != null){
            val parent = helper.getView<View>(R.id.parent)
            val tvScore : View = helper.getView(R.id.tv_score)
            
            helper.apply {
                // Even positions get color_f7f7f7 and odd positions get color_ffffff.
                when (layoutPosition % 2){
                    0 -> parent.setBackgroundResource(R.color.color_f7f7f7)
                    else -> parent.setBackgroundResource(R.color.color_ffffff)
                }
            
                val tvHostName = helper.getView<TextView>(R.id.tv_host_name)
                val tvGuestName = helper.getView<TextView>(R.id.tv_guest_name)
                
                // The home name is checked first, so if both names equal teamName, the home branch
                // wins.
                when{
                    teamName == item?.homeName -> {
                        tvHostName.setTextColor(Color.parseColor("#333333"))
                        tvGuestName.setTextColor(Color.parseColor("#8c8c8c"))
                    }
                    teamName == item?.awayName -> {
                        tvGuestName.setTextColor(Color.parseColor("#333333"))
                        tvHostName.setTextColor(Color.parseColor("#8c8c8c"))
                    }
                }
                
                // Only result codes "0", "1" and "3" pick a drawable; other codes set no
                // background here.
                when(item?.result){
                    "0" -> tvScore.setBackgroundResource(R.drawable.fb_06dd01_bg)
                    "1" -> tvScore.setBackgroundResource(R.drawable.fb_1a94ff_bg)
                    "3" -> tvScore.setBackgroundResource(R.drawable.fb_ff4b1a_bg)
                }
                
                setText(R.id.tv_time,item?.matchBeginTime)
                setText(R.id.tv_league,item?.leagueName)
                setText(R.id.tv_host_name,item?.homeName)
                // The goals are joined with a hyphen, so 2 home goals and 1 away goal show as
                // "2-1".
                setText(R.id.tv_score,"${item?.homeGoals}" + "-" + "${item?.awayGoals}")
                setText(R.id.tv_guest_name,item?.awayName)
            }
        }

    }
}
