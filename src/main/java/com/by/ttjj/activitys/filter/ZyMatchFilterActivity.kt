package com.by.ttjj.activitys.filter

import android.os.Bundle
import com.by.ttjj.R
import com.by.ttjj.activitys.BaseActivity
import com.by.ttjj.activitys.H5WebCommonActivity
import com.by.ttjj.beans.FilterBean
import com.by.ttjj.fragments.match.ZyMatchFilterFragment
import kotlinx.android.synthetic.main.tt_activity_match_filter.*

/**
 * League filter of the match lists (request code 100) and of broke news (10000): a tab per filter
 * type, 0 every match of the chosen leagues and 1 only those with a game, each a
 * ZyMatchFilterFragment over the loaded matches. The fragment's confirm sets the result
 * (FILTER_CALLBACK_RESULT_CODE) and finishes; back returns nothing.
 */
class ZyMatchFilterActivity : BaseActivity() {

    companion object {
        val LEAGUES_DATA = "leagues_data"
        val TODAY_MATCH_DATA = "today_match_data"
        val TYPE = "type"
        val INDEX = "index"
        val IS_ALL_SELECT = "is_all_select"
        val IS_LEAGUES_SELECT = "is_leagues_select"
        val TITLE_NAME = "title_name"
        val FILTER_CALLBACK_RESULT_CODE = 1001
    }

    private val mFragments = arrayListOf<ZyMatchFilterFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // broke news passes "brokenNews": its filter is tracked as a page of its own
        mSensorTag = intent.getStringExtra(H5WebCommonActivity.KEY_SENSOR_TAG)
        setContentView(R.layout.tt_activity_match_filter)
        tv_title.text = intent.getStringExtra(TITLE_NAME) ?: "赛事筛选"
        fl_back.setOnClickListener { finish() }

        // Missing extras become empty lists, so both tabs still build.
        val matches = intent.getParcelableArrayListExtra<FilterBean>(TODAY_MATCH_DATA) ?: arrayListOf()
        val leagues = intent.getStringArrayListExtra(LEAGUES_DATA) ?: arrayListOf()
        // -1 means no saved filter.
        val filterType = intent.getIntExtra(TYPE, -1)
        val index = intent.getIntExtra(INDEX, 0)
        val isAllSelect = intent.getBooleanExtra(IS_ALL_SELECT, true)
        val isLeaguesSelect = intent.getBooleanExtra(IS_LEAGUES_SELECT, false)
        // After the activity is recreated, the fragment manager already holds both fragments under
        // these tags.
        val restoredAll = supportFragmentManager.findFragmentByTag("filter_type_0") as? ZyMatchFilterFragment
        val restoredGame = supportFragmentManager.findFragmentByTag("filter_type_1") as? ZyMatchFilterFragment
        // Both restored fragments are reused, keeping their selections and avoiding a second pair
        // over the first. If only one is found, a fresh pair is built.
        if (restoredAll != null && restoredGame != null) {
            mFragments.add(restoredAll)
            mFragments.add(restoredGame)
        } else {
        mFragments.add(ZyMatchFilterFragment.newInstance(matches, 0, leagues, filterType, index, isAllSelect, isLeaguesSelect))
        // Type 1 gets only the matches with hasGame == 1, copied into a new list.
        mFragments.add(ZyMatchFilterFragment.newInstance(ArrayList(matches.filter { it.hasGame == 1 }), 1, leagues,
                filterType, index, isAllSelect, isLeaguesSelect))
        // Both are added hidden; showType then reveals one.
        supportFragmentManager.beginTransaction()
                .add(R.id.frame_layout, mFragments[0], "filter_type_0")
                .add(R.id.frame_layout, mFragments[1], "filter_type_1")
                .hide(mFragments[0])
                .hide(mFragments[1])
                .commit()
        }
        tv_type_all.setOnClickListener { showType(0) }
        tv_type_game.setOnClickListener { showType(1) }
        // Opens on the tab of the saved filter; no filter (-1) opens type 0.
        showType(if (filterType == 1) 1 else 0)
    }

    // type must be 0 or 1; 1 - type picks the other fragment.
    private fun showType(type: Int) {
        tv_type_all.isSelected = type == 0
        tv_type_game.isSelected = type == 1
        supportFragmentManager.beginTransaction()
                .hide(mFragments[1 - type])
                .show(mFragments[type])
                .commit()
    }
}
