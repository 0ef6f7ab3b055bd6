package com.by.ttjj.activitys

import android.os.Bundle

import com.by.ttjj.R
import com.by.ttjj.fragments.user.FishBallDetailFragment
import kotlinx.android.synthetic.main.tt_activity_tabs.*

/**
 * 鱼丸明细 (600203): one tab per record type, 0 recharge, 1 reward, 2 consumption, 3 expired,
 * 4 adjusted by the operator.
 */
class FishBallDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_tabs)
        tv_title.text = "鱼丸明细"
        // Titles and type indices must stay in the same order: fragment i shows record type i.
        showTabs(tab_layout, R.id.fl_container, listOf("充值", "奖励", "消费", "过期", "系统"),
                (0..4).map { FishBallDetailFragment.newInstance(it) })
    }
}
