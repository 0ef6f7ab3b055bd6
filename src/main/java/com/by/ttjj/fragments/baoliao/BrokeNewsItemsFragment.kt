/*
 * Hosts two BrokenNewsListFragment instances, created with 0 and 1, behind a two-tab layout and
 * keeps the filter icon's selected state in step with the tab being shown. The filter icon's click
 * is forwarded to the list for the current tab. Each list reports back through onFilterFinish,
 * which stores one flag per type. Switching tabs re-reads those flags. A tab requested through
 * setCurrentTab is kept in willGotoTabIndex so it still applies if it arrives before initTabs
 * runs.
 */
package com.by.ttjj.fragments.baoliao

import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.by.ttjj.R
import com.by.ttjj.fragments.BaseFragment
import com.by.ttjj.interfaces.ZyMatchFilterCallBackListener
import com.by.ttjj.views.TabEntity
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.views.InterceptCommonTabLayout
import kotlinx.android.synthetic.main.tt_fragment_broke_news_items.*

class BrokeNewsItemsFragment: BaseFragment(),View.OnClickListener,ZyMatchFilterCallBackListener {

    private val mTitles = arrayListOf<String>("足球", "篮球")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()
    private lateinit var mFbFragment: BrokenNewsListFragment
    private lateinit var mBkFragment: BrokenNewsListFragment

    // One flag per tab, indexed both by tab position and by the type passed to onFilterFinish; an
    // index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
    var mFilterStatus = booleanArrayOf(false,false)
    private var willGotoTabIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tt_fragment_broke_news_items, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        initData()
    }

    override fun initData() {
        iv_filter.setOnClickListener(this)
    }
    fun setCurrentTab(tabIndex: Int) {
        willGotoTabIndex = tabIndex
        // The switch runs on a later pass of the calling thread's looper; the null check skips it
        // if the tab layout view is absent then.
        Handler().post {
            ctl_fb_bk?.let {
                ctl_fb_bk.currentTab = willGotoTabIndex
            }
            if (::mFbFragment.isInitialized) mFbFragment.setCurrentTab()
        }
    }

    private fun initTabs() {
        mFbFragment = BrokenNewsListFragment.newInstance(0)
        mBkFragment = BrokenNewsListFragment.newInstance(1)

        // Both lists report back to this fragment, which is how mFilterStatus gets filled.
        mFbFragment.setFilterCallBackListener(this)
        mBkFragment.setFilterCallBackListener(this)

        mFragments.add(mFbFragment)
        mFragments.add(mBkFragment)

        mTitles.forEach {
            mTabEntities.add( TabEntity(it,R.drawable.tt_bk_icon,R.drawable.tt_bk_icon))
        }


        // The layout shows mFragments inside R.id.fl_content, so list order must match mTitles
        // order; it starts on tab 0.
        ctl_fb_bk.setTabData(mTabEntities,activity,R.id.fl_content,mFragments,0)


        ctl_fb_bk.setOnTabSelectListener(object: OnTabSelectListener{

            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                // Shows the stored flag of the newly chosen tab; for example, with mFilterStatus =
                // [false, true], selecting position 0 makes the icon unselected.
                changeFilterStatus(position)

                when (position) {
                    0 -> {
                        SensorTrackClickUtil.trackClickEvent("爆料-足球")

                    }
                    1 -> {
                        SensorTrackClickUtil.trackClickEvent("爆料-篮球")

                    }
                }
            }
        })
        ctl_fb_bk.currentTab = willGotoTabIndex
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.by.zyzq.R.id.iv_filter -> {
                // Position 0 goes to mFbFragment, and every other position goes to mBkFragment.
                when (ctl_fb_bk.currentTab) {
                    0 -> {
                        mFbFragment?.let { mFbFragment.goToFilter() }
                    }
                    else -> {
                        mBkFragment?.let { mBkFragment.goToFilter() }
                    }
                }
                SensorTrackClickUtil.trackClickEvent("爆料-筛选")
            }
        }
    }

    override fun onFilterFinish(isSelect: Boolean, type: Int, moduleIndex: Int) {
        mFilterStatus[type] = isSelect

        // The icon takes the flag of the reporting type, whichever tab is visible at that moment.
        changeFilterStatus(type)
    }

    fun changeFilterStatus(type: Int) {
        iv_filter.isSelected = mFilterStatus[type]
    }
}
