/*
 * Holds one tab's title and its selected and unselected icon resource ids, and hands them
 * unchanged to the CustomTabEntity interface.
 */
package com.zy.fbcenter.beans

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(var title: String, var selectedIcon: Int, var unSelectedIcon: Int): CustomTabEntity {
    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabTitle(): String {
        return title
    }
}
