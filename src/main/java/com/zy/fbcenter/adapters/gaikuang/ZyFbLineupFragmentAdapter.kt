/*
 * Serves a fixed list of fragments to a ViewPager: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package com.zy.fbcenter.adapters.gaikuang

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class ZyFbLineupFragmentAdapter(
        fm : FragmentManager,
        private val data : ArrayList<Fragment>
) : FragmentPagerAdapter(fm){
    override fun getItem(position: Int): Fragment? {
        return data[position]
    }
    
    override fun getCount(): Int {
        return data.size
    }
}
