/*
 * Holds a tab's title and selected and unselected icon ids for a flyco tab layout, returning them
 * unchanged.
 */
package com.by.ttjj.views

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(title: String, selectedIcon: Int, unSelectedIcon: Int) : CustomTabEntity {
    private var mTitle: String = title
    private var mSelectedIcon: Int = selectedIcon
    private var mUnSelectedIcon: Int = unSelectedIcon

    override fun getTabUnselectedIcon(): Int {
        return mUnSelectedIcon
    }

    override fun getTabSelectedIcon(): Int {
        return mSelectedIcon
    }

    override fun getTabTitle(): String {
        return mTitle
    }

    /**
     * Title-only tab; both icon ids are 0.
     */
    constructor(title: String) : this(title, 0, 0)
}
