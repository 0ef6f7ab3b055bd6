package com.by.ttjj.activitys

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import com.by.ttjj.R
import com.by.ttjj.adapters.home.HomeTitleAdapter
import com.by.ttjj.adapters.home.HomeTitlePagerAdapter
import com.by.ttjj.beans.PushNoticeInfo
import com.by.ttjj.beans.response.UploadDeviceInfoResponse
import com.by.ttjj.eventbus.HomeTabChangeEvent
import com.by.ttjj.fragments.baoliao.BrokeNewsFragment
import com.by.ttjj.fragments.common.H5WebHomeFragment
import com.by.ttjj.fragments.home.LiveGuessFragment
import com.by.ttjj.fragments.match.ZyMatchScoreFragment
import com.by.ttjj.fragments.user.UserFragment
import com.by.ttjj.utils.ShowDialogUtil
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.by.ttjj.utils.UserProtocolErrorUtils
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.ttjj.HomeInfo
import com.zenvavex.httpclient.model.ttjj.HomeNavEntryResponse
import com.zenvavex.httpclient.utils.JsonUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页: four tabs, 0 home, 1 matches, 2 broke news, 3 user. The home tab is a title strip over a
 * pager whose first page is the live & guess page and whose other pages are the H5 pages of the
 * nav entries (600004); the other tabs are fragments added on first use and then shown or hidden.
 */
class HomeActivity : BaseActivity() {

    private lateinit var llHome: View
    private lateinit var vpHome: ViewPager
    private lateinit var tabViews: List<View>
    private lateinit var titleAdapter: HomeTitleAdapter
    private lateinit var pagerAdapter: HomeTitlePagerAdapter
    private val mTitles = ArrayList<HomeInfo>()
    private val mFragments = ArrayList<Fragment>()
    /**
     * -1 so the first setCurrentTab, even with index 0, is not skipped as unchanged.
     */
    private var mCurrentTab = -1
    private var exitTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tt_activity_home)
        initViews()
        EventBus.getDefault().register(this)
        // Without the extra, the home tab.
        setCurrentTab(intent.getIntExtra(KEY_NEW_TAB_INDEX, 0))
        startHomeNavEntry()
        checkVersion()
        // After the tab is set, so a pushed page opens above the chosen tab.
        dealPush(intent)
    }

    /**
     * Sends the device data (000002) and offers the release the answer carries: versionEnableStatus
     * 0 this version is current, 1 a newer one is offered, 2 this one may no longer be used.
     */
    private fun checkVersion() {
        MapiNetworkService.getInstance(this).startCheckVersionAndUploadDeviceInfoRequest(null, mapiCallBack {
            val info = JsonUtil.getInstance().convertString2Bean(it.data, UploadDeviceInfoResponse::class.java)
            // Without a release nothing is offered; status 2 makes the dialog mandatory.
            if (info?.appRelease != null && info.versionEnableStatus > 0) {
                ShowDialogUtil.showUpdateDialog(supportFragmentManager, info.appRelease, info.versionEnableStatus == 2)
            }
        })
    }

    private fun initViews() {
        llHome = findViewById(R.id.ll_home)
        vpHome = findViewById(R.id.vp_home)
        tabViews = listOf<View>(findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_match),
                findViewById(R.id.tv_tab_news), findViewById(R.id.tv_tab_user))
        tabViews.forEachIndexed { index, view -> view.setOnClickListener { setCurrentTab(index) } }

        // Both adapters share mTitles and mFragments, so the two lists must always grow together
        // with the live & guess page at index 0.
        val liveGuess = HomeInfo()
        liveGuess.name = "实况竞猜"
        mTitles.add(liveGuess)
        mFragments.add(LiveGuessFragment.newInstance())
        pagerAdapter = HomeTitlePagerAdapter(supportFragmentManager, mTitles, mFragments)
        vpHome.adapter = pagerAdapter
        titleAdapter = HomeTitleAdapter(mTitles)
        titleAdapter.setOnItemClickListener { _, _, position -> vpHome.currentItem = position }
        val rvTitle = findViewById<RecyclerView>(R.id.rv_home_title)
        rvTitle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvTitle.adapter = titleAdapter
        vpHome.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                titleAdapter.setClickItem(position)
            }
        })
    }

    /**
     * Each nav entry adds a title and an H5 page; the live & guess page stays first.
     */
    private fun startHomeNavEntry() {
        MapiNetworkService.getInstance(this).startHomeNavEntry(null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                val navEntry = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, HomeNavEntryResponse::class.java)
                // A null answer or list leaves only the live & guess page.
                navEntry?.navEntryList?.forEach {
                    val fragment = H5WebHomeFragment.newInstance(it.targetTo)
                    // SensorPageNameUtil reads "首页-<name>" from this tag.
                    fragment.sensorTag = H5WebHomeFragment::class.java.toString() + "-yulechang-" + it.name
                    mTitles.add(it)
                    mFragments.add(fragment)
                }
                // Both adapters read the same lists, so both are told.
                titleAdapter.notifyDataSetChanged()
                pagerAdapter.notifyDataSetChanged()
                UserProtocolErrorUtils.ProtocolFinishUnifiedFunc(this@HomeActivity, dataWarpper)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any?) {
                UserProtocolErrorUtils.ProtocolError(this@HomeActivity, errorCode, msg)
            }
        })
    }

    fun setCurrentTab(index: Int) {
        // Reselecting the current tab does nothing.
        if (index == mCurrentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        // Tab 0 is the llHome view, not a fragment; only tabs 1 to 3 are hidden or shown.
        if (mCurrentTab > 0) transaction.hide(tabFragment(mCurrentTab))
        if (index > 0) transaction.show(tabFragment(index))
        // Committed at once so a following tabFragment call sees it shown; allowing state loss
        // lets tab changes from onNewIntent or events still apply after the state is saved.
        transaction.commitNowAllowingStateLoss()
        llHome.visibility = if (index == 0) View.VISIBLE else View.GONE
        // Only when the home tab is gained or lost, so its current page's hint is not toggled on
        // other tab changes.
        if (mCurrentTab == 0 || index == 0) setHomePageVisible(index == 0)
        tabViews.forEachIndexed { i, view -> view.isSelected = i == index }
        mCurrentTab = index
    }

    /**
     * The home pages learn from their user-visible hint, as in a pager, whether the home tab is
     * shown; a page without a view yet gets it from the pager when it is created.
     */
    private fun setHomePageVisible(visible: Boolean) {
        // currentItem indexes mFragments, the list the pager adapter was built on.
        val page = mFragments[vpHome.currentItem]
        if (page.view != null) page.userVisibleHint = visible
    }

    /**
     * Added hidden, so that showing it calls its onHiddenChanged(false), where the tabs start
     * loading.
     */
    private fun tabFragment(index: Int): Fragment {
        val tag = "tab$index"
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            // Any index other than 1 or 2 gives the user page; callers reach here only with 1 to
            // 3.
            fragment = when (index) {
                1 -> ZyMatchScoreFragment()
                2 -> BrokeNewsFragment()
                else -> UserFragment()
            }
            // The tag lets findFragmentByTag find it again, also after recreation, so a tab is
            // never added twice.
            supportFragmentManager.beginTransaction().add(R.id.fl_tab_content, fragment, tag).hide(fragment)
                    .commitNowAllowingStateLoss()
        }
        return fragment
    }

    /**
     * @param tabIndex  爆料 tab: 0 爆料, 1 独家, 2 日报
     * @param fbOrBkTab inside 爆料: 0 football, 1 basketball; null keeps it
     */
    fun gotoCms(tabIndex: Int, fbOrBkTab: Int?) {
        setCurrentTab(2)
        // Already created by setCurrentTab(2), so this returns that same fragment.
        val brokeNewsFragment = tabFragment(2) as BrokeNewsFragment
        // A sport choice wins; tabIndex is used only when fbOrBkTab is null.
        if (fbOrBkTab != null) {
            brokeNewsFragment.goFbOrBkTab(fbOrBkTab)
        } else {
            brokeNewsFragment.goTab(tabIndex)
        }
    }

    /**
     * Tab 1 also picks the sport (0 football, 1 basketball) and its list (0 results, 1 today,
     * 2 schedule, 3 followed).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeTabChange(event: HomeTabChangeEvent) {
        setCurrentTab(event.tabIndex)
        if (event.tabIndex == 1) {
            (tabFragment(1) as ZyMatchScoreFragment).setSportType(event.sportType, event.matchTabIndex)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // So getIntent returns the latest intent, which the login screens copy when opened from
        // here.
        setIntent(intent)
        // Without the extra the current tab is kept, which makes the call a no-op.
        setCurrentTab(intent.getIntExtra(KEY_NEW_TAB_INDEX, mCurrentTab))
        dealPush(intent)
    }

    /**
     * TtjjPushReceiver opens this screen with "push" and the notice; a notice with a page opens it.
     */
    private fun dealPush(intent: Intent) {
        // Only intents marked with "push" in the "push" extra are read as notices.
        if ("push" == intent.getStringExtra("push")) {
            val noticeInfo = intent.getParcelableExtra<PushNoticeInfo>("noticeInfo")
            if (noticeInfo != null && !TextUtils.isEmpty(noticeInfo.zylOpenUrl)) {
                TtjjUrlParseUtil.parseUrl(this, noticeInfo.zylOpenUrl, null)
            }
        }
    }

    override fun onBackPressed() {
        // Two presses within 2000 ms exit. Example: a press at 0 ms toasts, one at 1500 ms exits,
        // one at 2500 ms toasts again. exitTime starts at 0, so the first press always toasts.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val KEY_NEW_TAB_INDEX = "key_new_tab_index"
    }
}
