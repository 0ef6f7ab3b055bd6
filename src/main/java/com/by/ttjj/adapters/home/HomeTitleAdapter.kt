/*
 * Draws the horizontal title tabs and marks one position as selected with a larger, darker label.
 */
package com.by.ttjj.adapters.home

import android.graphics.Color
import android.widget.TextView

import com.by.ttjj.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.ttjj.HomeInfo

class HomeTitleAdapter(data: MutableList<HomeInfo>) : BaseQuickAdapter<HomeInfo, BaseViewHolder>(R.layout.tt_item_home_title, data) {

    /**
     * This is the highlighted row index, and it starts at 0, so the first title is selected before
     * any tap.
     */
    private var position = 0

    /**
     * notifyDataSetChanged rebinds every row so that the old highlight is cleared and the new one
     * is drawn.
     */
    fun setClickItem(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: HomeInfo) {
        val textView = helper?.getView<TextView>(com.by.zyzq.R.id.tv_name)

        // For example, after setClickItem(2), row 2 shows at 22f in the dark colour and every
        // other row at 19f in grey.
        if (helper?.adapterPosition == position) {
            textView?.textSize = 22f
            textView?.setTextColor(Color.parseColor("#262626"))
        } else {
            textView?.textSize = 19f
            textView?.setTextColor(Color.parseColor("#828080"))
        }
        textView?.text = item.name
    }
}
