package com.by.ttjj.adapters.baoliao

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pages of the broke-news tab; titles and fragments are in the same order, and the titles name the
 * tabs that TabLayout.setupWithViewPager creates.
 */
class BrokeNewsTitlePagerAdapter(
    fragmentManager: FragmentManager,
    private val titles: List<String>,
    private val fragments: MutableList<Fragment>
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * FragmentPagerAdapter asks for an item only when the FragmentManager has none for that
     * position. The list holds the instances.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * The count comes from fragments only, so titles must be at least as long.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
