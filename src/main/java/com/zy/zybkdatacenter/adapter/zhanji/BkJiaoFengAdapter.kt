/*
 * Renders head-to-head match rows. It stripes each row by position, writes the time, an away-first
 * score and both team names, then highlights whichever name equals mCurrentName. The highlight's
 * background colour is chosen from result. Matching uses plain string equality on the names.
 */
package com.zy.zybkdatacenter.adapter.zhanji

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.bkdatacenter.RecentResultInfo
import com.zy.zybkdatacenter.R

class BkJiaoFengAdapter(mCurrentName:String?,data:ArrayList<RecentResultInfo>?):BaseQuickAdapter<RecentResultInfo,BaseViewHolder>(R.layout.bk_item_jiaofeng,data) {
    var mCurrentName=mCurrentName
    override fun convert(helper: BaseViewHolder?, item: RecentResultInfo?) {
        if (helper != null) {
            // Striping is the reverse of BkRankAdapter: even positions use color_f6f6f6 and odd
            // positions use color_ffffff.
            if(helper.layoutPosition%2==0){
                helper.setBackgroundColor(R.id.cl_parent, mContext.resources.getColor(R.color.color_f6f6f6))
            }else{
                helper.setBackgroundColor(R.id.cl_parent, mContext.resources.getColor(R.color.color_ffffff))
            }
        }
        helper?.setText(R.id.tv_time,item?.matchTime)
        // Away goals come first, so awayGoals 98 and homeGoals 101 give "98 - 101".
        helper?.setText(R.id.tv_score,item?.awayGoals.toString()+" - "+item?.homeGoals.toString())
        helper?.setText(R.id.tv_guest_name,item?.awayName)
        helper?.setText(R.id.tv_host_name,item?.homeName)
        // The away name is checked first, so if both names equal mCurrentName the away branch
        // wins. If neither name matches, this bind sets no name colours.
        if(mCurrentName==item?.awayName){
            helper?.setTextColor(R.id.tv_guest_name,mContext.resources.getColor(R.color.color_ffffff))
            helper?.setTextColor(R.id.tv_host_name,mContext.resources.getColor(R.color.color_262626))
            // Result "3" gives the away name color_06dd01, and any other result gives it
            // color_ff4b1a. The host name's background is set to transparent.
            if(item?.result=="3"){
                helper?.setBackgroundColor(R.id.tv_guest_name,mContext.resources.getColor(R.color.color_06dd01))
                helper?.setBackgroundColor(R.id.tv_host_name,mContext.resources.getColor(R.color.transparent))
            }else{
                helper?.setBackgroundColor(R.id.tv_guest_name,mContext.resources.getColor(R.color.color_ff4b1a))
                helper?.setBackgroundColor(R.id.tv_host_name,mContext.resources.getColor(R.color.transparent))
            }
        }else if(mCurrentName==item?.homeName){
            helper?.setTextColor(R.id.tv_host_name,mContext.resources.getColor(R.color.color_ffffff))
            helper?.setTextColor(R.id.tv_guest_name,mContext.resources.getColor(R.color.color_262626))
            // Here the mapping is the opposite of the away branch: result "3" puts color_ff4b1a on
            // the host name, and any other result puts color_06dd01 there.
            if(item?.result=="3"){
                helper?.setBackgroundColor(R.id.tv_guest_name,mContext.resources.getColor(R.color.transparent))
                helper?.setBackgroundColor(R.id.tv_host_name,mContext.resources.getColor(R.color.color_ff4b1a))
            }else{
                helper?.setBackgroundColor(R.id.tv_guest_name,mContext.resources.getColor(R.color.transparent))
                helper?.setBackgroundColor(R.id.tv_host_name,mContext.resources.getColor(R.color.color_06dd01))
            }
        }
    }
}
