/*
 * Binds each FishBallDetail to a row showing its description, a 鱼丸 balance, a signed amount and
 * the time, with the sign and the colour both chosen from direction.
 */
package com.by.ttjj.adapters.user

import android.view.View
import android.widget.TextView

import com.by.ttjj.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httprequest.FishBallDetail
import com.zenvavex.httpclient.utils.MoneyFormatUtil
import com.belromex.commons.utils.FontUtil

class FishBallDetailAdapter(list: MutableList<FishBallDetail>) : BaseQuickAdapter<FishBallDetail, BaseViewHolder>(R.layout.tt_fishball_detail_item, list) {
    override fun convert(helper: BaseViewHolder?, item: FishBallDetail?) {
        if (helper == null ||item == null) return
        helper.setText(R.id.tv_type, item.discription)
        // Balance and amount are turned into strings and formatted by the httpclient
        // MoneyFormatUtil, not the commons one the other adapters import.
        helper.setText(com.by.zyzq.R.id.tv_balance, "鱼丸:" + MoneyFormatUtil.formatMoneyWithDot(item.balance.toString()) )
        var flow:String
        // Only direction 2 is treated as a credit, with "+" and color_ff4b1a; every other value
        // gets "-" and color_262626.
        if (item.direction == 2) flow = "+"
        else flow = "-"

        FontUtil.setCustomFont(helper.getView<View>(R.id.tv_amount) as TextView, flow + MoneyFormatUtil.formatMoneyWithDot(item.amount.toString()) )

        var amountcolor :Int
        if (item.direction == 2) {
            amountcolor = mContext.resources.getColor(R.color.color_ff4b1a)
        }else {
            amountcolor =mContext.resources.getColor(R.color.color_262626)

        }
        helper.setTextColor(R.id.tv_amount,amountcolor )
        helper.setText(R.id.tv_time, item.time )

    }

}
