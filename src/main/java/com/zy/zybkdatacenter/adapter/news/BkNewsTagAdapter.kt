/*
 * Binds each BkNewsInfo to the single tv_tag view of bk_item_news_tag, choosing its text colour,
 * background colour and leading label from teamType.
 */
package com.zy.zybkdatacenter.adapter.news

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.bkdatacenter.BkNewsInfo
import com.zy.zybkdatacenter.R

class BkNewsTagAdapter:BaseQuickAdapter<BkNewsInfo,BaseViewHolder>(R.layout.bk_item_news_tag) {

    override fun convert(helper: BaseViewHolder?, item: BkNewsInfo?) {
        // Only the exact string "1" picks the first style. Any other teamType, or a null item,
        // takes the else branch, where a null keyWord is appended as the text "null".
        if(item?.teamType=="1"){
            helper?.setTextColor(R.id.tv_tag,mContext.resources.getColor(R.color.color_ff4b1a))
            helper?.setBackgroundColor(R.id.tv_tag,mContext.resources.getColor(R.color.color_1aff4b1a))
            helper?.setText(R.id.tv_tag,"主队"+item.keyWord)
        }else{
            helper?.setTextColor(R.id.tv_tag,mContext.resources.getColor(R.color.color_06dd01))
            helper?.setBackgroundColor(R.id.tv_tag,mContext.resources.getColor(R.color.color_1a06dd01))
            helper?.setText(R.id.tv_tag,"客队"+item?.keyWord)
        }
    }
}
