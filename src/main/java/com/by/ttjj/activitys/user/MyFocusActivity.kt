/*
 * Hosts two followed-match fragments under one TabLayout and opens on the tab named by an intent
 * extra. Those pages can later rewrite their own tab title with counts through setTabStatus.
 */
package com.by.ttjj.activitys.user

import android.os.Bundle

import com.by.ttjj.R
import com.by.ttjj.activitys.BaseActivity
import com.by.ttjj.activitys.showTabs
import com.by.ttjj.fragments.user.MyFocusBkFragment
import com.by.ttjj.fragments.user.MyFocusFbFragment
import kotlinx.android.synthetic.main.tt_activity_tabs.*

/**
 * 我的关注: the followed football (tab 0) and basketball (tab 1) matches; each tab title carries its
 * counts of ongoing and coming matches.
 */
class MyFocusActivity : BaseActivity() {

    companion object {
        /**
         * Extra that names the first tab to show. When it is absent the screen opens on 0, the
         * football tab.
         */
        const val KEY_INIT_TAB_INDEX = "init_tab_index"
    }

    // Titles are in the same order as the fragments, so a tab index also picks its base title
    // here.
    private val mTitles = listOf("足球", "篮球")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_tabs)
        tv_title.text = "我的关注"
        showTabs(tab_layout, R.id.fl_container, mTitles, listOf(MyFocusFbFragment.newInstance(), MyFocusBkFragment.newInstance()),
                intent.getIntExtra(KEY_INIT_TAB_INDEX, 0))
    }

    // For example, setTabStatus(1, 2, 5) titles the basketball tab "篮球(2/5)". getTabAt gives null
    // for an index with no tab, and the safe call then sets nothing.
    fun setTabStatus(sport: Int, todayCount: Int, allCount: Int) {
        tab_layout.getTabAt(sport)?.text = "${mTitles[sport]}($todayCount/$allCount)"
    }
}
