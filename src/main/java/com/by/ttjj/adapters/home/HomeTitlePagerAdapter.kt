/*
 * Supplies a ViewPager with fragments built in advance and their titles, taken from two lists
 * matched by index.
 */
package com.by.ttjj.adapters.home

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.zenvavex.httpclient.model.ttjj.HomeInfo

/**
 * mTitles and mFragments must line up by index. The page count comes from mFragments, so mTitles
 * needs at least as many entries.
 */
class HomeTitlePagerAdapter(fragmentManager: FragmentManager, private var mTitles: List<HomeInfo>, private var mFragments: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // The same prebuilt instance is returned for a position each time; nothing is created
        // here.
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {

        // The tab title is the HomeInfo name at the same index as the fragment.
        return mTitles[position].name
    }
}
