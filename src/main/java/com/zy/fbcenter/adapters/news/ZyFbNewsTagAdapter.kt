/*
 * Binds keyword chips for a list: teamType "1" marks the chip selected and labels it home, and any
 * other value, including a null item, leaves it unselected and labels it away.
 */
package com.zy.fbcenter.adapters.news

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.KeyWordInfo
import com.zy.fbcenter.R

class ZyFbNewsTagAdapter(data: ArrayList<KeyWordInfo>) : BaseQuickAdapter<KeyWordInfo, BaseViewHolder>(R.layout.fb_news_tag_item, data) {
    override fun convert(helper: BaseViewHolder?, item: KeyWordInfo?) {

        helper?.getView<View>(R.id.tv_tag)?.isSelected = item?.teamType == "1"

        if (item?.teamType == "1") {
            helper?.setText(R.id.tv_tag, "主队 ${item?.keyWord}")
        } else {
            helper?.setText(R.id.tv_tag, "客队 ${item?.keyWord}")
        }
    }
}
