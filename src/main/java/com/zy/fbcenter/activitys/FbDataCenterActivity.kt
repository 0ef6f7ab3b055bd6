/*
 * Hosts a football match's detail screen: loadBaseData fetches the header through
 * QapiNetworkService, and switchTab swaps lazily built tab fragments in one container. mFragments,
 * indexed like the tabs, is refilled from the fragment manager by tag, so fragments kept across
 * recreation are reused rather than duplicated. The first tab is shown from onResumeFragments. An
 * automatic switch that arrives after state is saved is deferred by resetting mCurrentIndex, so
 * the next onResumeFragments performs it. The follow and share buttons call MapiNetworkService and
 * hand every reply to commonInvoke.
 */
package com.zy.fbcenter.activitys

import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.belromex.commons.appInvoke.commonInvoke
import com.belromex.commons.shareutil.ShareUtil
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.httpresponse.FbCenterBaseData
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.httpresponse.ShareInfoListResponse
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.zenvavex.httpclient.utils.JsonUtil
import com.zy.fbcenter.FbBaseActivity
import com.zy.fbcenter.R
import com.zy.fbcenter.fragments.ActualMomentFragment
import com.zy.fbcenter.fragments.daxiao.ZyFbBigSmallFragment
import com.zy.fbcenter.fragments.gaikuang.ZyFbOverviewFragment
import com.zy.fbcenter.fragments.news.ZyFbNewsFragment
import com.zy.fbcenter.fragments.oupei.ZYCpeFragment
import com.zy.fbcenter.fragments.rank.ZyFbRankFragment
import com.zy.fbcenter.fragments.yapei.ZYAhpFragment
import com.zy.fbcenter.interfaces.SwipeRefreshInterface
import kotlinx.android.synthetic.main.fb_activity_data_center.*
import kotlinx.android.synthetic.main.fb_match_detail_header.*

/**
 * 比赛详情页-足球: the match header (200061) over seven tabs, 0 概况, 1 实况, 2 榜单, 3 资讯, 4 欧赔,
 * 5 亚盘, 6 大小. A tab's fragment is added hidden the first time it is chosen and then shown, so
 * its first onHiddenChanged(false) loads it; pull-to-refresh reloads the header and the shown tab.
 *
 * Extras: unionMatchId, matchId, lotteryType (default "1"), index (the tab, -1 for 概况 and the
 * automatic choice) and isAuto (the automatic choice: a match in play opens on 实况 once its header
 * arrives).
 */
class FbDataCenterActivity : FbBaseActivity() {

    var mUnionMatchId: String = ""
    var matchId: String? = null
    var lotteryType: String = "1"
    // Null until the first header reply, then replaced on each reload, including by null when a
    // reply brings no data.
    var mBaseData: FbCenterBaseData? = null

    // The tab to open on the first resume, 0 to 6.
    private var mIndex = 0
    private var mIsAuto = false
    // -1 means no tab is shown yet; onResumeFragments tests for it, and the deferred automatic
    // switch sets it back.
    private var mCurrentIndex = -1
    // One slot per tab, null until that tab is first chosen.
    private val mFragments = arrayOfNulls<Fragment>(7)
    private lateinit var mTabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fb_activity_data_center)
        // Picks up fragments kept across recreation under the tags tab0 to tab6 that switchTab
        // gives them. Without this, a recreated screen would add a second copy of a tab.
        for (i in mFragments.indices) {
            mFragments[i] = supportFragmentManager.findFragmentByTag("tab$i")
        }
        mUnionMatchId = intent.getStringExtra("unionMatchId") ?: ""
        matchId = intent.getStringExtra("matchId")
        lotteryType = intent.getStringExtra("lotteryType") ?: "1"
        mIndex = intent.getIntExtra("index", -1)
        // An absent index (-1) also turns on the automatic choice. For example, index -1 gives
        // mIndex 0 with mIsAuto true, while index 3 and isAuto false open 资讯 with no later switch.
        mIsAuto = intent.getBooleanExtra("isAuto", false) || mIndex == -1
        if (mIndex == -1) {
            mIndex = 0
        }
        initViews()
        initData()
    }

    override fun initViews() {
        mTabs = listOf(tv_tab_0, tv_tab_1, tv_tab_2, tv_tab_3, tv_tab_4, tv_tab_5, tv_tab_6)
        mTabs.forEachIndexed { index, tab -> tab.setOnClickListener { switchTab(index) } }
        swipe_refresh.setOnRefreshListener {
            (mFragments[mCurrentIndex] as SwipeRefreshInterface).refresh()
            loadBaseData()
        }
        fl_back.setOnClickListener { finish() }
        fl_favorite.setOnClickListener { follow() }
        fl_share.setOnClickListener { share() }
    }

    override fun initData() {
        loadBaseData()
    }

    /**
     * The first tab is shown once the fragments are resumed, since some tabs load only when shown
     * while resumed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        if (mCurrentIndex == -1) {
            switchTab(mIndex)
        }
    }

    private fun loadBaseData() {
        QapiNetworkService.getInstance(this).fbAgainstInfomation(mUnionMatchId, object : QapiNetworkServiceCallBack<FbCenterBaseData> {
            override fun onQapiServiceFinished(result: FbCenterBaseData?) {
                // The spinner stops on both success and error, so a failed reload does not leave
                // it spinning.
                swipe_refresh.isRefreshing = false
                mBaseData = result
                fb_match_header.fillData(result)
                if (mIsAuto) {
                    // Cleared on the first reply, so a later pull-to-refresh never jumps back to
                    // 实况.
                    mIsAuto = false
                    if (result?.matchStatus in listOf("2", "3", "4", "5", "7", "9")) {
                        // A commitNow after the state is saved would throw. The switch is
                        // therefore parked by setting mIndex to 1 and mCurrentIndex to -1, and
                        // onResumeFragments opens tab 1 on the next resume.
                        if (supportFragmentManager.isStateSaved) {
                            mIndex = 1
                            mCurrentIndex = -1
                        } else {
                            switchTab(1)
                        }
                    }
                }
            }

            override fun onQapiServiceError(errorCode: Int, errorMsg: String?) {
                swipe_refresh.isRefreshing = false
                ToastUtils.showShort(errorMsg)
            }
        })
    }

    fun switchTab(index: Int) {
        var fragment = mFragments[index]
        if (fragment == null) {
            fragment = when (index) {
                0 -> ZyFbOverviewFragment.newInstance(mUnionMatchId)
                1 -> ActualMomentFragment.newInstance(mUnionMatchId, true)
                2 -> ZyFbRankFragment.newInstance(mUnionMatchId)
                3 -> ZyFbNewsFragment.newInstance(mUnionMatchId)
                4 -> ZYCpeFragment()
                5 -> ZYAhpFragment()
                else -> ZyFbBigSmallFragment.newInstance(mUnionMatchId)
            }
            mFragments[index] = fragment
            // Added hidden and committed at once, so the transaction below finds it attached and
            // show is its first visibility change.
            supportFragmentManager.beginTransaction().add(R.id.fl_tab_container, fragment, "tab$index").hide(fragment).commitNow()
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every other tab made so far; tabs never opened are null and skipped.
        mFragments.filter { it != null && it != fragment }.forEach { transaction.hide(it!!) }
        transaction.show(fragment).commitNow()
        mTabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        // Set last, so pull-to-refresh reloads the tab just shown.
        mCurrentIndex = index
    }

    /**
     * 关注/取消关注 (Mapi 100425): operation "1" follows, "0" unfollows; the star changes only when
     * the server accepts.
     */
    private fun follow() {
        // The star's selected state stands for the follow state. For example, a selected star
        // sends operation "0", and an accepted reply then clears the star.
        val isFollowed = iv_favorite.isSelected
        MapiNetworkService.getInstance(this).startUserFollowOrRemindRequest("1", if (isFollowed) "0" else "1", "1", mUnionMatchId, null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                // Only code 0 flips the star. Every reply, accepted or not, still goes to
                // protocolFinishUnifiedFunc below.
                if (dataWarpper.code == 0) {
                    iv_favorite.isSelected = !isFollowed
                }
                commonInvoke?.protocolFinishUnifiedFunc(this@FbDataCenterActivity, dataWarpper, null)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                commonInvoke?.protocolError(this@FbDataCenterActivity, errorCode, msg, null)
            }
        })
    }

    /**
     * 分享: the share entries come from the server (Mapi 300014); the picture is the screen.
     */
    private fun share() {
        MapiNetworkService.getInstance(this).startShareRequest(1, hashMapOf("unionMatchId" to mUnionMatchId), null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                if (dataWarpper.code == 0) {
                    // Null when the reply's data is not JSON of that shape; the value is passed to
                    // the dialog as is.
                    val data = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, ShareInfoListResponse::class.java)
                    ShareUtil.openShareDialog(this@FbDataCenterActivity, data, null, null, 1, null, null)
                }
                commonInvoke?.protocolFinishUnifiedFunc(this@FbDataCenterActivity, dataWarpper, null)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                commonInvoke?.protocolError(this@FbDataCenterActivity, errorCode, msg, null)
            }
        })
    }
}
