/*
 * Passes five titles and five AccountDetailFragments to showTabs, which adds the tabs and shows
 * the first.
 */
package com.by.ttjj.activitys.user

import android.os.Bundle

import com.by.ttjj.R
import com.by.ttjj.activitys.BaseActivity
import com.by.ttjj.activitys.showTabs
import com.by.ttjj.fragments.user.AccountDetailFragment
import kotlinx.android.synthetic.main.tt_activity_tabs.*

/**
 * 余额明细: income and spending (100123), recharges (420540), withdrawals (420541) and refunds
 * (100420), one tab each.
 */
class AccountDetailsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_tabs)
        tv_title.text = "余额明细"
        // Titles and fragments are paired by position: the fragment made from 0 sits under 收入 and
        // the one made from 4 under 退款. A new tab therefore needs both a title and a wider range.
        showTabs(tab_layout, R.id.fl_container, listOf("收入", "支出", "充值", "提现", "退款"),
                (0..4).map { AccountDetailFragment.newInstance(it) })
    }
}
