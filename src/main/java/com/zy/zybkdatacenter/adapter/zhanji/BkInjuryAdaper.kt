/*
 * Lists player rows for one side of a match. The public, mutable isHost flag decides whether each
 * row's number goes into the right-hand or the left-hand view, with a different text colour for
 * each side.
 */
package com.zy.zybkdatacenter.adapter.zhanji

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.bkdatacenter.RecentResultInfo
import com.zy.zybkdatacenter.R

class BkInjuryAdaper(isHost:Boolean,data: ArrayList<RecentResultInfo>?):BaseQuickAdapter<RecentResultInfo,BaseViewHolder>(R.layout.bk_item_injury,data) {
    var isHost=isHost
    override fun convert(helper: BaseViewHolder?, item: RecentResultInfo?) {
        helper?.setText(R.id.tv_name,item?.playerName)
        // Both number views get their visibility set on every bind, so a row shows exactly one
        // number view whichever value isHost has when the row is bound.
        if(isHost){
            helper?.setVisible(R.id.tv_left_num,false)
            helper?.setVisible(R.id.tv_right_num,true)
            helper?.setText(R.id.tv_right_num,item?.number)
            helper?.setTextColor(R.id.tv_right_num,mContext.resources.getColor(R.color.color_ffffff))
        }else{
            helper?.setVisible(R.id.tv_left_num,true)
            helper?.setVisible(R.id.tv_right_num,false)
            helper?.setText(R.id.tv_left_num,item?.number)
            helper?.setTextColor(R.id.tv_left_num,mContext.resources.getColor(R.color.color_262626))
        }
    }
}
