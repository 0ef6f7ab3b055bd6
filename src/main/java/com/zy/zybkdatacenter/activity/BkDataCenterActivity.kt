/*
 * Shows a basketball match's detail screen. onCreate reads the extras and takes back any tab
 * fragments the fragment manager kept, loadBaseData fills the header from the match's basic info,
 * and onResumeFragments shows the starting tab once. switchTab creates each tab's fragment the
 * first time it is needed, under the tag bk_tab_<index>, and keeps it in mFragments while hiding
 * every other known fragment, so a fragment stays alive once made. mCurrentIndex is -1 until the
 * first switchTab and then names the shown tab, which pull-to-refresh reloads together with the
 * header. The header bar's buttons follow or unfollow the match and open the share dialog.
 */
package com.zy.zybkdatacenter.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.widget.TextView
import android.widget.Toast
import com.belromex.commons.appInvoke.commonInvoke
import com.belromex.commons.shareutil.ShareUtil
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.bkdatacenter.BkBasicInfoResponseBean
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.httpresponse.ShareInfoListResponse
import com.zenvavex.httpclient.qapi.QapiNetworkService
import com.zenvavex.httpclient.qapi.QapiNetworkServiceCallBack
import com.zenvavex.httpclient.utils.JsonUtil
import com.zy.zybkdatacenter.R
import com.zy.zybkdatacenter.fragment.daxiao.DaxiaoFragment
import com.zy.zybkdatacenter.fragment.news.BkNewsFragment
import com.zy.zybkdatacenter.fragment.rangfen.RangfenFragment
import com.zy.zybkdatacenter.fragment.rank.BkRankFragment
import com.zy.zybkdatacenter.fragment.shengfu.ShengFuFragment
import com.zy.zybkdatacenter.fragment.zhanji.BkZhanJiFragment
import com.zy.zybkdatacenter.interfaces.SwipeRefreshInterface
import kotlinx.android.synthetic.main.bk_activity_data_center.*
import kotlinx.android.synthetic.main.bk_match_header.*

/**
 * 比赛详情页-篮球: the match header (200201, with the quarter scores) over six tabs, 0 概况, 1 爆料,
 * 2 榜单, 3 胜负, 4 让分, 5 大小. A tab's fragment is added hidden the first time it is chosen and
 * then shown, so its first onHiddenChanged(false) loads it; pull-to-refresh reloads the header and
 * the shown tab.
 *
 * Extras: unionMatchId, index (the tab; -1 for 概况) and isAuto (the /auto route; basketball has no
 * live tab to choose, so it opens on 概况 like index -1).
 */
class BkDataCenterActivity : BkBaseActivity() {

    // Stays empty when the extra is missing, and is passed as it is to every request and to each
    // new fragment.
    var mUnionMatchId: String = ""
    // The last basic info the header showed; a failed request leaves the earlier value in place.
    var mBaseData: BkBasicInfoResponseBean? = null
    // Read from the intent in onCreate; nothing in this class reads it afterwards.
    var isAuto = false

    private var mIndex = BK_TAB_GAI_KUAN
    private var mCurrentIndex = -1
    // One slot per tab, indexed like the BK_TAB_ constants; null until that tab is first chosen or
    // restored.
    private val mFragments = arrayOfNulls<Fragment>(6)
    private lateinit var mTabs: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bk_activity_data_center)
        // After the activity is recreated, the fragment manager already holds the fragments added
        // earlier under bk_tab_<index>. Taking them back here stops switchTab from adding a second
        // copy of a tab.
        mFragments.indices.forEach { mFragments[it] = supportFragmentManager.findFragmentByTag("bk_tab_$it") }
        mUnionMatchId = intent.getStringExtra(BK_UNION_MATCH_ID) ?: ""
        mIndex = intent.getIntExtra(BK_TAB_INDEX, BK_TAB_GAI_KUAN)
        isAuto = intent.getBooleanExtra("isAuto", false)
        // An index of -1 and a missing extra both end on BK_TAB_GAI_KUAN. The chosen tab is not
        // saved, so after recreation the screen opens again on the intent's tab.
        if (mIndex == -1) {
            mIndex = BK_TAB_GAI_KUAN
        }
        initViews()
        initData()
    }

    override fun initViews() {
        mTabs = listOf(tv_bk_tab_0, tv_bk_tab_1, tv_bk_tab_2, tv_bk_tab_3, tv_bk_tab_4, tv_bk_tab_5)
        // A tab's position in this list is its index in mFragments, so the order tv_bk_tab_0 to
        // tv_bk_tab_5 must match the BK_TAB_ constants.
        mTabs.forEachIndexed { index, tab -> tab.setOnClickListener { switchTab(index) } }
        // Refresh reaches the shown tab through mFragments[mCurrentIndex] and the header through
        // loadBaseData. The spinner stops when the header request returns, whatever the tab does.
        bk_swipe_refresh.setOnRefreshListener {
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
     * The first tab is shown once the fragments are resumed, since the odds tabs load only when
     * shown while resumed.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        // mCurrentIndex stays -1 only until the first switchTab, so later resumes keep the tab the
        // user picked.
        if (mCurrentIndex == -1) {
            switchTab(mIndex)
        }
    }

    private fun loadBaseData() {
        QapiNetworkService.getInstance(this).startRequestBkAgainstInfoInfomation(mUnionMatchId, object : QapiNetworkServiceCallBack<BkBasicInfoResponseBean> {
            override fun onQapiServiceFinished(result: BkBasicInfoResponseBean?) {
                // Both outcomes stop the refresh spinner. On success the header is filled with the
                // result even when it is null.
                bk_swipe_refresh.isRefreshing = false
                mBaseData = result
                bk_match_header.fillData(result)
            }

            override fun onQapiServiceError(errorCode: Int, errorMsg: String?) {
                bk_swipe_refresh.isRefreshing = false
                Toast.makeText(this@BkDataCenterActivity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun switchTab(index: Int) {
        var fragment = mFragments[index]
        if (fragment == null) {
            // Any index outside 0 to 4, including BK_TAB_DA_XIAO, makes a DaxiaoFragment; only the
            // first three tabs are given the match id.
            fragment = when (index) {
                BK_TAB_GAI_KUAN -> BkZhanJiFragment.newInstance(mUnionMatchId)
                BK_TAB_BAO_LIAO -> BkNewsFragment.newInstance(mUnionMatchId)
                BK_TAB_RANK -> BkRankFragment.newInstance(mUnionMatchId)
                BK_TAB_SHENG_FU -> ShengFuFragment()
                BK_TAB_RANG_FEN -> RangfenFragment()
                else -> DaxiaoFragment()
            }
            mFragments[index] = fragment
            // commitNow attaches the new fragment at once and hidden, so the show in the next
            // transaction changes it from hidden to shown.
            supportFragmentManager.beginTransaction().add(R.id.fl_bk_tab_container, fragment, "bk_tab_$index").hide(fragment).commitNow()
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every other tab fragment that exists, so one tab is visible. No code here removes
        // a tab fragment, so switching back finds it as it was left.
        mFragments.filter { it != null && it != fragment }.forEach { transaction.hide(it!!) }
        transaction.show(fragment).commitNow()
        mTabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
        mCurrentIndex = index
    }

    /**
     * 关注/取消关注 (Mapi 100425, sportType "2"): operation "1" follows, "0" unfollows; the star
     * changes only when the server accepts.
     */
    private fun follow() {
        // The state is read from the star before the request, so the callback flips it from this
        // snapshot, not from what the star shows when the reply arrives.
        val isFollowed = iv_favorite.isSelected
        MapiNetworkService.getInstance(this).startUserFollowOrRemindRequest("1", if (isFollowed) "0" else "1", "2", mUnionMatchId, null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                // Only code 0 flips the star. Every reply, success or not, then goes to
                // commonInvoke when it is set.
                if (dataWarpper.code == 0) {
                    iv_favorite.isSelected = !isFollowed
                }
                commonInvoke?.protocolFinishUnifiedFunc(this@BkDataCenterActivity, dataWarpper, null)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                commonInvoke?.protocolError(this@BkDataCenterActivity, errorCode, msg, null)
            }
        })
    }

    /**
     * 分享: the share entries come from the server (Mapi 300014).
     */
    private fun share() {
        MapiNetworkService.getInstance(this).startShareRequest(1, hashMapOf("unionMatchId" to mUnionMatchId), null, object : MapiNetworkServiceCallBack {
            override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                // The share list is parsed and the dialog opened only for code 0; the reply then
                // goes to commonInvoke, as in follow.
                if (dataWarpper.code == 0) {
                    val data = JsonUtil.getInstance().convertString2Bean(dataWarpper.data, ShareInfoListResponse::class.java)
                    ShareUtil.openShareDialog(this@BkDataCenterActivity, data, null, null, 1, null, null)
                }
                commonInvoke?.protocolFinishUnifiedFunc(this@BkDataCenterActivity, dataWarpper, null)
            }

            override fun onMapiServiceError(errorCode: Int, msg: Any) {
                commonInvoke?.protocolError(this@BkDataCenterActivity, errorCode, msg, null)
            }
        })
    }

    companion object {
        /**
         * Intent extra keys and tab indices; the tab values are positions in mTabs and mFragments.
         */
        val BK_UNION_MATCH_ID = "unionMatchId"
        val BK_TAB_INDEX = "index"
        val BK_TAB_GAI_KUAN = 0
        val BK_TAB_BAO_LIAO = 1
        val BK_TAB_RANK = 2
        val BK_TAB_SHENG_FU = 3
        val BK_TAB_RANG_FEN = 4
        val BK_TAB_DA_XIAO = 5
    }
}
