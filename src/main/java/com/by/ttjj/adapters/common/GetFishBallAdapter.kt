/*
 * Binds each FishBallBean to a list row: an icon loaded through GlideUtil with a default drawable,
 * a price, a fish-ball bonus line and the item name, then tags the row view with its item.
 */
package com.by.ttjj.adapters.common

import android.widget.ImageView
import com.by.ttjj.R
import com.by.ttjj.beans.response.FishBallBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zy.fbcenter.utils.GlideUtil

class GetFishBallAdapter(fishBalls: MutableList<FishBallBean>?) : BaseQuickAdapter<FishBallBean, BaseViewHolder>(R.layout.tt_list_getfishball_item, fishBalls) {
    override fun convert(helper: BaseViewHolder?, item: FishBallBean?) {
        if (helper != null && item != null) {
            GlideUtil.loadWithSameIcon(mContext, item.iconUrl, helper?.getView<ImageView>(R.id.ivIcon), R.drawable.tt_team_icon_default)
            // The amount is multiplied by 0.01 and truncated toward zero, so 1999 shows as the
            // money sign plus 19.
            helper.setText(R.id.tvMoney, mContext.resources.getString(R.string.money_sign)+(item.amount * 0.01).toLong())
            helper.setText(R.id.tvFishBall, "送"+item.fishBall + "鱼丸")
            helper.setText(com.by.zyzq.R.id.tv_name, item.itemName)
            helper.itemView.tag = item
        }
    }
}
