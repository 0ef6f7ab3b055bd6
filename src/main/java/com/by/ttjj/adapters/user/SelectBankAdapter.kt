/*
 * Shows each bank name string in tv_bank_name and stores the same string as the row view's tag, so
 * code holding only the clicked view can read the name back.
 */
package com.by.ttjj.adapters.user

import com.by.ttjj.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectBankAdapter(val type: Int, list: MutableList<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.tt_bank_item, list) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null || item == null) return
        helper.setText(com.by.zyzq.R.id.tv_bank_name, item)
        helper.itemView.tag = item
    }

}
