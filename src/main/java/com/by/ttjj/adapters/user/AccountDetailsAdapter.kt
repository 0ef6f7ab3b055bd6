/*
 * Fills each wallet-transaction row of a RecyclerView through BaseQuickAdapter's convert callback,
 * and the constructor's type decides which item class a row must be and how it is drawn. Types 0
 * and 1 expect UserAccountDetailItem and show a balance line. Type 2 expects UserRechargeItem, 3
 * expects UserDrawingsItem and 4 expects UserBackHistoryItem, and all three hide the balance. An
 * item whose class does not match the type, or a type outside 0 to 4, leaves the row's views
 * unchanged.
 */
package com.by.ttjj.adapters.user

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.by.ttjj.R
import com.by.ttjj.beans.response.UserAccountDetailItem
import com.by.ttjj.beans.response.UserBackHistoryItem
import com.by.ttjj.beans.response.UserRechargeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.UserDrawingsItem
import com.belromex.commons.utils.FontUtil
import com.belromex.commons.utils.MoneyFormatUtil

/**
 * 钱包-账户明细-收支明细
 *
 */
class AccountDetailsAdapter(val type: Int ,list: List<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.tt_user_accountdetails_recyclerview_item, list) {

    override fun convert(helper: BaseViewHolder?, item: Any?) {
        // The adapter passes nullable arguments, and a null holder or item binds nothing.
        if (helper == null || item == null) return
        // tv_balance is resolved through the com.by.zyzq resource class, while the other ids come
        // from this module's R.
        var tv_balance = helper.getView<TextView>(com.by.zyzq.R.id.tv_balance)
        var tv_time = helper.getView<TextView>(R.id.tv_time)
        var tv_type = helper.getView<TextView>(R.id.tv_type)
        var tv_amount = helper.getView<TextView>(R.id.tv_amount)
        when (type) {
            0, 1 -> {
                if (item is UserAccountDetailItem) {
                    tv_balance.visibility = View.VISIBLE
                    tv_time.text = item.transTime
                    tv_type.text = item.category
                    val unitStr = mContext.resources.getString(R.string.money_sign)
                    tv_balance.text = "余额: " + unitStr  + MoneyFormatUtil.fen2YuanWithDot(item.balance)
                    // Only a flow equal to "1" counts as income, drawn with "+" in #FF4B1A; any
                    // other value, including null, is treated as spending, drawn with "-" in
                    // #262626.
                    if (item.flow == "1") {
                        FontUtil.setCustomFont(tv_amount,  "+" +  MoneyFormatUtil.fen2YuanWithDot(item.amount))
                        tv_amount.setTextColor(Color.parseColor("#FF4B1A"))
                    }else {
                        FontUtil.setCustomFont(tv_amount,  "-" + MoneyFormatUtil.fen2YuanWithDot(item.amount))
                        tv_amount.setTextColor(Color.parseColor("#262626"))
                    }

                }
            }
        //充值明细
            2 -> {
                if (item is UserRechargeItem) {
                    tv_time.text = item.transTime
                    // Types 2 to 4 hide the balance view and show a fixed label in place of a
                    // server-supplied category.
                    tv_balance.visibility = View.GONE
                    tv_type.text = "充值"
                    FontUtil.setCustomFont(tv_amount,  "+" + MoneyFormatUtil.fen2YuanWithDot(item.amount))
                    tv_amount.setTextColor(Color.parseColor("#FF4B1A"))
                }
            }
        //提现明细
            3 -> {
                if (item is UserDrawingsItem) {
                    tv_time.text = item.transTime
                    tv_balance.visibility = View.GONE
                    tv_type.text = "提现"
                    FontUtil.setCustomFont(tv_amount,  "-" +  MoneyFormatUtil.fen2YuanWithDot(item.amount))
                    tv_amount.setTextColor(Color.parseColor("#262626"))
                }
            }
        //退款明细
            4 -> {
                if (item is UserBackHistoryItem) {
                    // Refund items expose their timestamp as time rather than transTime.
                    tv_time.text = item.time
                    tv_balance.visibility = View.GONE
                    tv_type.text = "退款"
                    // Refunds are shown with a minus sign and the same dark colour as withdrawals.
                    FontUtil.setCustomFont(tv_amount,  "-" + MoneyFormatUtil.fen2YuanWithDot(item.amount))
                    tv_amount.setTextColor(Color.parseColor("#262626"))
                }
            }
        }

    }

}
