/*
 * Hosts three pages in a ViewPager, linked to a TabLayout. The first page is a
 * BrokeNewsItemsFragment, and the other two are ExclusiveFragment instances built with 4 and 1.
 * initData builds the page list and adapter and links the tabs. initTabs then gives each tab a
 * custom title view that grows and darkens when selected and sends a click-tracking event. goTab
 * and goFbOrBkTab let callers switch pages, and on page 0 also the inner tab.
 */
package com.by.ttjj.fragments.baoliao

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.by.ttjj.R
import com.by.ttjj.adapters.baoliao.BrokeNewsTitlePagerAdapter
import com.by.ttjj.fragments.BaseFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.utils.statusbar.StatusBarUtils

class BrokeNewsFragment : BaseFragment(){
    /**
     * This order must match mFragments and the tracking labels chosen by position in
     * onTabSelected.
     */
    private val mTitles = arrayListOf("爆料","独家","日报")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Index 0 must stay a BrokeNewsItemsFragment, because goFbOrBkTab casts it.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_broke_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // Must follow initData, because setupWithViewPager creates the tabs that initTabs
        // customizes.
        initTabs()
    }

    override fun initData() {
        mFragments.add(BrokeNewsItemsFragment())
        mFragments.add(ExclusiveFragment.newInstance(4))
        mFragments.add(ExclusiveFragment.newInstance(1))
        // A limit equal to the page count (3) keeps every page alive instead of letting the pager
        // destroy distant ones.
        view!!.findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = mFragments.size
        val mPagerAdapter =
            BrokeNewsTitlePagerAdapter(childFragmentManager, mTitles, mFragments)
        view!!.findViewById<ViewPager>(R.id.view_pager).adapter = mPagerAdapter
        view!!.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(view!!.findViewById(R.id.view_pager))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment is shown again, it resets the status bar to light mode with a
            // white color.
            StatusBarUtils.setStatusBarLightMode(activity, Color.parseColor("#ffffff"), true)
        }
    }

    fun goTab(tabIndex: Int) {
        Handler().post {
            if (view!!.findViewById<ViewPager>(R.id.view_pager) != null) {
                // Skips setCurrentItem when the pager is already on the requested page.
                if (view!!.findViewById<ViewPager>(R.id.view_pager).currentItem != tabIndex) {
                    view!!.findViewById<ViewPager>(R.id.view_pager).setCurrentItem(tabIndex)
                }
            }
        }
    }

    fun goFbOrBkTab(fbOrBkTabIndex: Int) {
        // goTab posts its switch first, so the inner-tab change posted next runs after page 0 is
        // selected, because posts on one looper run in order.
        goTab(0)
        Handler().post {
            val fragment = mFragments[0]
            // This cast throws if the page order in initData changes.
            val rec4518DynamicItemListFragment = fragment as BrokeNewsItemsFragment
            rec4518DynamicItemListFragment.setCurrentTab(fbOrBkTabIndex)
        }
    }

    private fun initTabs() {
        for (i in mTitles.indices) {
            view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)
                ?.setCustomView(R.layout.tt_top_custom_tab)
            val preTitle =
                view!!.findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)?.customView
                    ?.findViewById<TextView>(com.by.zyzq.R.id.tv_title)
            preTitle?.text = mTitles[i]
            // Tab 0 is styled as selected here, because it starts selected and the listener added
            // below does not fire for it; other tabs keep the layout's styling.
            if (i == 0) {
                preTitle?.textSize = 22f
                preTitle?.setTextColor(this.resources.getColor(R.color.color_262626))
            }
        }
        view!!.findViewById<TabLayout>(R.id.tab_layout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val title = tab?.customView?.findViewById<TextView>(com.by.zyzq.R.id.tv_title)
                    // The unselected look is 19sp with color_828080, versus 22sp with color_262626
                    // when selected.
                    title?.textSize = 19f
                    title?.setTextColor(resources.getColor(R.color.color_828080))
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val title = tab?.customView?.findViewById<TextView>(com.by.zyzq.R.id.tv_title)
                    title?.textSize = 22f
                    title?.setTextColor(resources.getColor(R.color.color_262626))
                    // Tracking is chosen by the layout's selected position, so positions 0 to 2
                    // map to the labels in mTitles order.
                    when (view!!.findViewById<TabLayout>(R.id.tab_layout).selectedTabPosition) {
                        0 -> SensorTrackClickUtil.trackClickEvent(
                            "爆料-爆料"
                        )
                        1 -> SensorTrackClickUtil.trackClickEvent(
                            "爆料-独家"
                        )
                        2 -> SensorTrackClickUtil.trackClickEvent(
                            "爆料-日报"
                        )
                    }
                }
            })
    }
}
