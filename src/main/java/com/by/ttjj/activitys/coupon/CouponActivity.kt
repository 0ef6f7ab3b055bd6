/*
 * Builds one CouponFragment per status and hands them, with the titles, to showTabs; setTabCount
 * later rewrites a tab's title with its total.
 */
package com.by.ttjj.activitys.coupon

import android.os.Bundle

import com.by.ttjj.R
import com.by.ttjj.activitys.BaseActivity
import com.by.ttjj.activitys.showTabs
import com.by.ttjj.fragments.coupon.CouponFragment
import kotlinx.android.synthetic.main.tt_activity_tabs.*

/**
 * 卡券: the unused (status 1) and the history (status 2) coupons (100141); each tab title carries
 * the list's total.
 */
class CouponActivity : BaseActivity() {

    // mStatuses and mTitles are matched by position, so status 1 is 未使用 and status 2 is 历史卡券; both
    // lists must change together.
    private val mStatuses = listOf(1, 2)
    private val mTitles = listOf("未使用", "历史卡券")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_tabs)
        tv_title.text = "卡券"
        showTabs(tab_layout, R.id.fl_container, mTitles, mStatuses.map { CouponFragment.newInstance(it) })
    }

    fun setTabCount(status: Int, total: Int) {
        // Status 2 with a total of 5 finds index 1 and shows 历史卡券(5). An unknown status gives -1,
        // getTabAt returns null and the title is left unchanged.
        val index = mStatuses.indexOf(status)
        tab_layout.getTabAt(index)?.text = "${mTitles[index]}($total)"
    }
}
