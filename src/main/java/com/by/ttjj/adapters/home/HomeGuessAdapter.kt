/*
 * Binds each HomeInfo to a tt_item_home_guess row showing its name, its match count with 场
 * appended, and a Glide image with a default icon as placeholder and error drawable, while spacers
 * pad the first and last rows.
 */
package com.by.ttjj.adapters.home

import android.view.View
import android.widget.ImageView
import com.by.ttjj.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.ttjj.HomeInfo
import com.belromex.commons.beans.GlideApp

class HomeGuessAdapter(data: MutableList<HomeInfo>)
    : BaseQuickAdapter<HomeInfo, BaseViewHolder>(R.layout.tt_item_home_guess, data) {

    override fun convert(helper: BaseViewHolder?, item: HomeInfo?) {
        helper?.getView<View>(R.id.s_left)?.visibility = View.GONE
        helper?.getView<View>(R.id.s_right)?.visibility = View.GONE
        // Both spacers are reset to GONE first because rows are recycled; with a single item only
        // the left spacer shows, since position 0 matches the first branch.
        val layoutPosition = helper?.layoutPosition
        if (layoutPosition == 0) {
            helper!!.getView<View>(R.id.s_left).visibility = View.VISIBLE
        } else if (layoutPosition == data.size - 1) {
            helper!!.getView<View>(R.id.s_right).visibility = View.VISIBLE
        }
        helper?.setText(com.by.zyzq.R.id.tv_name, item?.name)
        helper?.setText(R.id.tv_count, "${item?.matchCount}场")

        GlideApp.with(mContext).load(item?.imageUrl)
                .placeholder(R.drawable.tt_guess_default_icon)
                .error(R.drawable.tt_guess_default_icon)
                .into(helper?.getView<ImageView>(R.id.iv_icon))
    }


}
