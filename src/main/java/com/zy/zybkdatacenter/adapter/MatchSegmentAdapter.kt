/*
 * Binds basketball match segments into list cells, each a quarter of the screen wide, showing a
 * segment name and its score line from BkMatchSegment.
 */
package com.zy.zybkdatacenter.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.belromex.commons.utils.ScreenUtils
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.bean.BkMatchSegment

/**
 * desc：篮球
 *
 */
class MatchSegmentAdapter(data: MutableList<BkMatchSegment>?) : BaseQuickAdapter<BkMatchSegment, BaseViewHolder>(R.layout.bk_match_segment_item, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: BkMatchSegment?) {
        if (helper == null || item == null) return
        // The cell width is set in place on every bind; a 1080px-wide screen gives 270px cells, so
        // four fit across.
        helper.itemView.layoutParams.width = ScreenUtils.getScreenWidth(mContext) / 4
        helper.setText(R.id.tv_segment_name, item.segmentName)
        helper.setText(R.id.tv_score_vs, item.scoreVs)
    }
}
