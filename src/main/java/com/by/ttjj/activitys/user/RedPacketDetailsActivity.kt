package com.by.ttjj.activitys.user

import android.os.Bundle
import android.view.View

import com.by.ttjj.R
import com.by.ttjj.activitys.BaseActivity
import com.by.ttjj.activitys.showTabs
import com.by.ttjj.fragments.user.RedPackageDetailsFragment
import com.belromex.commons.utils.MoneyFormatUtil
import kotlinx.android.synthetic.main.tt_activity_tabs.*

/**
 * 红包明细 (100121): the red-packet balance over the remaining (category "1") and the used or
 * expired (category "2") red packets.
 */
class RedPacketDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_tabs)
        tv_title.text = "红包明细"
        // Tab titles pair with the categories in order: "1" usable, "2" used or expired.
        showTabs(tab_layout, R.id.fl_container, listOf("可使用", "已使用/已过期"),
                listOf(RedPackageDetailsFragment.newInstance("1"), RedPackageDetailsFragment.newInstance("2")))
    }

    /** The balance in fen, shown in yuan. */
    fun setBalance(balance: String?) {
        // A null balance leaves tv_balance untouched, so it is only made visible once a balance
        // arrives. E.g. "1250" fen is 12.5 yuan.
        if (balance != null) {
            tv_balance.visibility = View.VISIBLE
            tv_balance.text = "红包余额: " + getString(R.string.money_sign) + MoneyFormatUtil.fen2YuanWithDot(balance)
        }
    }
}
