/*
 * Binds BkRankInfo rows of a ranking list. Each row's background alternates by position, the rank
 * badge style depends on isCurrent, and text fields plus a team logo loaded through GlideUtil fill
 * the rest of bk_item_rank.
 */
package com.zy.zybkdatacenter.adapter.rank

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.bkdatacenter.BkRankInfo
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.utils.GlideUtil

class BkRankAdapter:BaseQuickAdapter<BkRankInfo,BaseViewHolder>(R.layout.bk_item_rank) {

    override fun convert(helper: BaseViewHolder?, item: BkRankInfo?) {
        if (helper != null) {
            // Striping follows layoutPosition, so positions 0, 2 and 4 use color_ffffff and
            // positions 1 and 3 use color_f3f3f3.
            if(helper.layoutPosition%2==0){
                helper.setBackgroundColor(R.id.cl_parent, mContext.resources.getColor(R.color.color_ffffff))
            }else{
                helper.setBackgroundColor(R.id.cl_parent, mContext.resources.getColor(R.color.color_f3f3f3))
            }
        }
        // isCurrent values "1" and "2" share the highlighted badge. Any other value, or a null
        // item, gets color_ffffff text on cm_color_b8b8b8.
        when(item?.isCurrent){
            "1","2"->{
                helper?.setTextColor(R.id.tv_num, mContext.resources.getColor(R.color.color_2a2b2f))
                helper?.setBackgroundColor(R.id.tv_num, mContext.resources.getColor(R.color.cm_color_ffe011))
            }
            else->{
                helper?.setTextColor(R.id.tv_num, mContext.resources.getColor(R.color.color_ffffff))
                helper?.setBackgroundColor(R.id.tv_num, mContext.resources.getColor(R.color.cm_color_b8b8b8))
            }
        }
        helper?.setText(R.id.tv_team_name,item?.teamName)
        helper?.setText(R.id.tv_num,item?.rank)
        helper?.setText(R.id.tv_rate,item?.winRate)
        helper?.setText(R.id.tv_diff,item?.winDiff)
        // Builds "wins/losses", so winCount 10 and loseCount 5 give "10/5". A null item shows
        // "null/null" because toString and concatenation turn null into text.
        helper?.setText(R.id.tv_sf,item?.winCount.toString()+"/"+item?.loseCount)
        GlideUtil.loadWithDefaultBkTeamConfig(mContext,item?.teamLogo,helper?.getView(R.id.iv_team_icon))
    }
}
