/*
 * Lists description strings and numbers each row from its one-based adapter position, so the first
 * row shows "1. " before its text.
 */
package com.by.ttjj.adapters.coupon

import com.by.ttjj.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DescriptionListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.desc_item) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_index, "${helper.adapterPosition + 1}. ")
        helper.setText(com.by.zyzq.R.id.tv_desc, item)
    }
}
