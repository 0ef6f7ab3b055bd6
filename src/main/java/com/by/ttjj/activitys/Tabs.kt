package com.by.ttjj.activitys

import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity

/**
 * One tab per title, every fragment in the container and only the selected tab's fragment shown.
 * The fragments are added hidden and then shown, so each one hears onHiddenChanged(false) when it
 * first appears (some pages load only then).
 */
fun FragmentActivity.showTabs(tabLayout: TabLayout, containerId: Int, titles: List<String>, fragments: List<Fragment>, index: Int = 0) {
    val add = supportFragmentManager.beginTransaction()
    // Fragments already in the container but not in this list are removed. After a restore, the
    // old set would otherwise stay under the new one.
    supportFragmentManager.fragments.filter { it != null && it.id == containerId && it !in fragments }.forEach { add.remove(it) }
    // Each fragment is added hidden, so it is shown only by a tab selection.
    fragments.forEach { add.add(containerId, it).hide(it) }
    add.commit()
    // false keeps adding tabs from selecting one before the listener exists.
    titles.forEach { tabLayout.addTab(tabLayout.newTab().setText(it), false) }
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val show = supportFragmentManager.beginTransaction()
            // Shows the fragment at the tab's position and hides all others.
            fragments.forEachIndexed { i, fragment -> if (i == tab.position) show.show(fragment) else show.hide(fragment) }
            show.commit()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    })
    // Selecting fires onTabSelected, which shows the first page. An index out of range selects
    // nothing and leaves every fragment hidden.
    tabLayout.getTabAt(index)?.select()
}
