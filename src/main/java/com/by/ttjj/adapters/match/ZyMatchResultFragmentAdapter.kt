package com.by.ttjj.adapters.match

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pager of day pages under a date strip; the owner sets the page list and calls
 * notifyDataSetChanged. Pages are only ever appended, so a page keeps its position.
 */
class ZyMatchResultFragmentAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * FragmentPagerAdapter keys fragments by position, and a created position is served again from
     * the FragmentManager. A page swapped in at an existing position would not show.
     */
    var fragments: ArrayList<Fragment> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
