/*
 * Binds each RedPackageDetailInfo to a red-packet row showing the title, the expiry date, and the
 * total and remaining values in money_sign units. It also sets a status label whose wording
 * depends on the mType given at construction.
 */
package com.by.ttjj.adapters.user

import android.graphics.Color
import android.widget.TextView

import com.by.ttjj.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.RedPackageDetailInfo
import com.belromex.commons.utils.FontUtil
import com.belromex.commons.utils.MoneyFormatUtil

class RedPacketDetailsAdapter(data: List<RedPackageDetailInfo>, private var mType: String) : BaseQuickAdapter<RedPackageDetailInfo, BaseViewHolder>(R.layout.tt_item_red_packet_details, data) {
    override fun convert(helper: BaseViewHolder?, item: RedPackageDetailInfo?) {
        helper?.setText(com.by.zyzq.R.id.tv_name, item?.title)
        val unitStr = mContext.resources.getString(R.string.money_sign)
        helper?.setText(R.id.tv_time, "有效期：" + item?.expireTime)
        // The total and remaining value lines are set only when the matching field is non-null;
        // otherwise the row keeps whatever text its layout or a previous bind left.
        item?.amount?.toLong()?.let {
            helper?.setText(R.id.tv_total, "总价值"  + unitStr + MoneyFormatUtil.fen2Yuan(it))
        }
        item?.leftAmount?.toLong()?.let {
            FontUtil.setCustomFont(helper?.getView<TextView>(com.by.zyzq.R.id.tv_balance)!!, unitStr + MoneyFormatUtil.fen2Yuan(it))
        }

        when (mType) {
            "1" -> {
                helper?.setText(R.id.tv_status, "剩余")
                helper?.setTextColor(R.id.tv_status, Color.parseColor("#262626"))
            }
            "2" -> {
                // For mType "2", a consumed packet reads 已使用 even if it has also expired. A packet
                // that is neither consumed nor expired gets no status update, and neither does any
                // mType other than "1" or "2".
                if (item?.consumed == "1") {
                    helper?.setText(R.id.tv_status, "已使用")
                    helper?.setTextColor(R.id.tv_status, Color.parseColor("#262626"))
                } else if (item?.expired == "1") {
                    helper?.setText(R.id.tv_status, "已过期")
                    helper?.setTextColor(R.id.tv_status, Color.parseColor("#828080"))
                }
            }
        }

    }
}
