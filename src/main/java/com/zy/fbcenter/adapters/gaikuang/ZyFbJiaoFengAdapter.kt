/*
 * Lists past matches, one row each, with the time, league, team names and score. The result code
 * colours one name cell: if the item's home name equals the constructor's homeName, the host cell
 * gets a result drawable and white text, otherwise the guest cell does. Rows alternate their
 * background by position.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.fbdatacenter.ZyFbHistoryAndProcessInfo
import com.zy.fbcenter.R

/**
 * homeName is compared by exact string equality with each item's home name to decide which name
 * cell is highlighted.
 */
class ZyFbJiaoFengAdapter(
        data : ArrayList<ZyFbHistoryAndProcessInfo>?,
        private val homeName : String
) : BaseQuickAdapter<ZyFbHistoryAndProcessInfo,BaseViewHolder>(R.layout.fb_jiaofeng_item,data){
    override fun convert(helper: BaseViewHolder?, item: ZyFbHistoryAndProcessInfo?) {
        if (helper != null){
            val parent = helper.getView<View>(R.id.parent)
            val tvHostName = helper.getView<View>(R.id.tv_host_name)
            val tvGuestName = helper.getView<View>(R.id.tv_guest_name)
            
            helper.apply {
                when (layoutPosition % 2){
                    0 -> parent.setBackgroundResource(R.color.fb_color_f3f3f3)
                    else -> parent.setBackgroundResource(R.color.color_ffffff)
                }
            
                // Both name colours are reset before the result is applied, so a recycled row
                // starts from the default colour and only the highlighted side turns white.
                setTextColor(R.id.tv_host_name,Color.parseColor("#262626"))
                setTextColor(R.id.tv_guest_name,Color.parseColor("#262626"))
            
                // Codes "0", "1" and "3" each pick one drawable; any other code, or a null item,
                // highlights neither name.
                when(item?.result){
                    "0" -> {
                        // The guest cell is highlighted whenever the item's home name differs from
                        // homeName, including when homeName matches neither team.
                        when(homeName){
                            // Inside these branches item is known to be non-null, because
                            // item?.result can only equal a code when item exists.
                            item.homeName -> {
                                tvHostName.setBackgroundResource(R.drawable.fb_06dd01_bg)
                                setTextColor(R.id.tv_host_name,Color.parseColor("#ffffff"))
                            }
                            else ->  {
                                tvGuestName.setBackgroundResource(R.drawable.fb_06dd01_bg)
                                setTextColor(R.id.tv_guest_name,Color.parseColor("#ffffff"))
                            }
                        }
                    }
                    "1" -> {
                        when(homeName){
                            item.homeName -> {
                                tvHostName.setBackgroundResource(R.drawable.fb_1a94ff_bg)
                                setTextColor(R.id.tv_host_name,Color.parseColor("#ffffff"))
                            }
                            else ->  {
                                tvGuestName.setBackgroundResource(R.drawable.fb_1a94ff_bg)
                                setTextColor(R.id.tv_guest_name,Color.parseColor("#ffffff"))
                            }
                        }
                    }
                    "3" -> {
                        when(homeName){
                            item.homeName -> {
                                tvHostName.setBackgroundResource(R.drawable.fb_ff4b1a_bg)
                                setTextColor(R.id.tv_host_name,Color.parseColor("#ffffff"))
                            }
                            else ->  {
                                tvGuestName.setBackgroundResource(R.drawable.fb_ff4b1a_bg)
                                setTextColor(R.id.tv_guest_name,Color.parseColor("#ffffff"))
                            }
                        }
                    }
                }
            
                setText(R.id.tv_time,item?.matchBeginTime)
                setText(R.id.tv_league,item?.leagueName)
                setText(R.id.tv_host_name,item?.homeName)
                // The score reads home goals, a hyphen, then away goals, so 3 and 0 give "3-0".
                setText(R.id.tv_score,"${item?.homeGoals}" + "-" + "${item?.awayGoals}")
                setText(R.id.tv_guest_name,item?.awayName)
            }
        }
    }
}
