/*
 * Shows the home screen's ongoing matches as list rows built from HomeOngoingMatchInfo, and sends
 * follow and detail taps back to the LiveGuessFragment that owns the list. Each convert call fills
 * one recycled row. It sets the team order, logos, league, time, score or "VS", status text and
 * the betting button, then attaches the click listeners. The row's views keep their state between
 * items, so every branch sets colour, visibility and listeners again rather than relying on layout
 * defaults.
 */
package com.by.ttjj.adapters.home

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.by.ttjj.R
import com.by.ttjj.fragments.home.LiveGuessFragment
import com.by.ttjj.utils.TtjjUrlParseUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.ttjj.HomeOngoingMatchInfo
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.utils.FontUtil
import com.zy.zybkdatacenter.activity.BkDataCenterActivity

/**
 * mFragment gets both callbacks: startFollow for the follow toggle and gotoDataCenter for the
 * detail tap.
 */
class HomeOnGoingAdapter(private val mFragment: LiveGuessFragment, data: MutableList<HomeOngoingMatchInfo>) : BaseQuickAdapter<HomeOngoingMatchInfo, BaseViewHolder>(R.layout.tt_item_home_ongoing, data) {

    /**
     * helper is nullable, so each view call uses a safe call and is skipped when it is null. Any
     * exception is caught and printed, which can leave the row only partly bound instead of
     * crashing the list.
     */
    override fun convert(helper: BaseViewHolder?, item: HomeOngoingMatchInfo) {
        try {
            val leftIcon = helper?.getView<ImageView>(R.id.iv_left_team_icon)
            val rightIcon = helper?.getView<ImageView>(R.id.iv_right_team_icon)

            // sportType 1 puts the home team on the left; every other sportType swaps the sides,
            // so the away team's logo and name go on the left.
            if (item.sportType == 1) { //足球
                GlideApp.with(mContext).load(item.homeLogo).placeholder(R.drawable.tt_team_icon_default).error(R.drawable.tt_team_icon_default).into(leftIcon)
                GlideApp.with(mContext).load(item.awayLogo).placeholder(R.drawable.tt_team_icon_default).error(R.drawable.tt_team_icon_default).into(rightIcon)
                helper?.setBackgroundRes(R.id.iv_sport_type, R.drawable.tt_fb_icon)
                helper?.setText(R.id.tv_left_team_name, item.homeName)
                helper?.setText(R.id.tv_right_team_name, item.awayName)
            } else {//篮球
                GlideApp.with(mContext).load(item.awayLogo).placeholder(R.drawable.tt_team_icon_default).error(R.drawable.tt_team_icon_default).into(leftIcon)
                GlideApp.with(mContext).load(item.homeLogo).placeholder(R.drawable.tt_team_icon_default).error(R.drawable.tt_team_icon_default).into(rightIcon)
                helper?.setText(R.id.tv_left_team_name, item.awayName)
                helper?.setText(R.id.tv_right_team_name, item.homeName)
                helper?.setBackgroundRes(R.id.iv_sport_type, R.drawable.tt_bk_icon)
            }
            //赛事名称
            helper?.setText(R.id.tv_league_name, item.leagueName)
            helper?.setText(R.id.tv_time, "${item.stage} ${item.matchBeginTime}")
            //关注
            val followBtn = helper?.getView<ImageView>(R.id.ib_follow)
            val rlFollow = helper?.getView<RelativeLayout>(R.id.rl_follow)
            if (followBtn != null) {
                // Any nonzero followed value marks the button as selected, and the click handler
                // reads that selection back as the current follow state.
                followBtn.isSelected = item.followed != 0
            }
            if (rlFollow != null) {
                // The listener is replaced on every bind so that it captures this row's item
                // rather than the item a recycled view last showed.
                rlFollow.setOnClickListener {
                    SensorTrackClickUtil.trackClickEvent("首页-正在进行-关注")
                    // The fragment receives the current selection, the sport type as text,
                    // unionMatchId, the button itself so it can update it, and the item.
                    mFragment.startFollow(followBtn!!.isSelected, item.sportType.toString(), item.unionMatchId, followBtn, item)
                }
            }

            //比分
            val tvResult = helper?.getView<TextView>(R.id.tv_result)
            if (tvResult != null) {
                // The accent colour is reset on every bind because a recycled view may still carry
                // the grey set by the pre-match branch below.
                tvResult.setTextColor(Color.parseColor("#ff4b1a"))
            }
            //进行状态
            when (item.matchStatus) {
                // Only matchStatus 1 counts as not started; any other value, including unknown
                // ones, takes the score branch.
                1 -> {//开赛前
                    if (tvResult != null) {
                        tvResult.setTextColor(Color.parseColor("#828080"))
                    }
                    helper?.getView<TextView>(R.id.tv_result)?.let {
                        FontUtil.setCustomFont(it, "VS")
                    }
                    helper?.setText(R.id.tv_status, item.intervalTime)
                }
                else -> {//开赛后
                    // The score order follows the name order set above. For example, sportType 1
                    // with homeGoals 2 and awayGoals 1 shows "2 - 1", and any other sportType
                    // shows "1 - 2".
                    if (item.sportType == 1) { //足球显示主队:客队
                        helper?.getView<TextView>(R.id.tv_result)?.let {
                            FontUtil.setCustomFont(it, "${item.homeGoals} - ${item.awayGoals}")
                        }
                    } else { //篮球显示客队:主队
                        helper?.getView<TextView>(R.id.tv_result)?.let {
                            FontUtil.setCustomFont(it, "${item.awayGoals} - ${item.homeGoals}")
                        }
                    }
                    helper?.setText(R.id.tv_status, "${item.matchStatusName} ${item.durationTime}")
                }
            }
            //竞猜投注入口
            val bet = helper?.getView<View>(R.id.tv_bet)
            // The betting entry needs the remote SHOW_GAME_ENTRY switch and gameType 2 together;
            // otherwise it is set to GONE so that a recycled row does not keep it visible.
            if (TtjjConfigUtil.isOpen(ConfigKey.SHOW_GAME_ENTRY) && item.gameType == 2) {
                bet?.visibility = View.VISIBLE
                bet?.setOnClickListener {
                    SensorTrackClickUtil.trackClickEvent("首页-正在进行-竞猜投注")
                    TtjjUrlParseUtil.parseUrl(mContext, item.matchUrl, null)
                }
            } else {

                bet?.visibility = View.GONE
            }


            //赛事详情
            helper?.getView<View>(R.id.cl_content_layout)?.setOnClickListener {
                SensorTrackClickUtil.trackClickEvent("首页-正在进行-详情")
                // sportType 1 passes -1 as the tab index; other sports open the data centre on
                // BkDataCenterActivity.BK_TAB_GAI_KUAN.
                val sportTabIndex: Int = if (item.sportType == 1) {
                    -1
                } else {
                    BkDataCenterActivity.BK_TAB_GAI_KUAN
                }
                mFragment.gotoDataCenter(item.sportType, item.unionMatchId, sportTabIndex)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
