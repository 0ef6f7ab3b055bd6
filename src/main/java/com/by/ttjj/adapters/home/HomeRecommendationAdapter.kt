/*
 * Binds recommended matches into rows that always show "VS" instead of a score, along with a
 * follow toggle and either game badges or a data icon. It uses the same HomeOngoingMatchInfo model
 * and fragment callbacks as the ongoing list, but loads no team logos. Badge visibility is first
 * cleared and then set again from config and item flags on each bind, because the row views are
 * recycled.
 */
package com.by.ttjj.adapters.home

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.by.ttjj.R
import com.by.ttjj.fragments.home.LiveGuessFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.ttjj.HomeOngoingMatchInfo
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.eventbus.util.SensorTrackClickUtil
import com.belromex.commons.utils.FontUtil

class HomeRecommendationAdapter(private val mFragment: LiveGuessFragment, data: MutableList<HomeOngoingMatchInfo>) : BaseQuickAdapter<HomeOngoingMatchInfo, BaseViewHolder>(R.layout.tt_item_home_recommendation, data) {

    override fun convert(helper: BaseViewHolder?, item: HomeOngoingMatchInfo) {
        try {
            // This follows the same side rule as the ongoing list: the home team is on the left
            // only for sportType 1.
            if (item.sportType == 1) { //足球
                helper?.setBackgroundRes(R.id.iv_sport_type, R.drawable.tt_fb_icon)
                helper?.setText(R.id.tv_left_team_name, item.homeName)
                helper?.setText(R.id.tv_right_team_name, item.awayName)
            } else {//篮球
                helper?.setBackgroundRes(R.id.iv_sport_type, R.drawable.tt_bk_icon)
                helper?.setText(R.id.tv_left_team_name, item.awayName)
                helper?.setText(R.id.tv_right_team_name, item.homeName)
            }
            //比分
            helper?.getView<TextView>(R.id.tv_result)?.let {
                // The result is always "VS" here, whatever matchStatus is.
                FontUtil.setCustomFont(it, "VS")
            }

            //关注、取消关注
            val followBtn = helper?.getView<ImageView>(R.id.ib_follow)
            val rlFollow = helper?.getView<RelativeLayout>(R.id.rl_follow)
            if (followBtn != null) {
                // The follow state and click go through mFragment.startFollow, as in the ongoing
                // list, and the selection again stands for the current followed state.
                followBtn.isSelected = item.followed != 0
            }
            if (rlFollow != null) {
                rlFollow.setOnClickListener {
                    SensorTrackClickUtil.trackClickEvent("首页-推荐赛事-关注")
                    mFragment.startFollow(followBtn!!.isSelected, item.sportType.toString(), item.unionMatchId, followBtn, item)
                }
            }

            //赛事名称
            helper?.setText(R.id.tv_league_name, item.leagueName)
            //开始时间
            helper?.setText(R.id.tv_time, "${item.stage} ${item.matchBeginTime}")

            val tvJc = helper?.getView<TextView>(R.id.tv_jc)
            val tvGunqiu = helper?.getView<TextView>(R.id.tv_gunqiu)
            // Both badges and the data icon start hidden, so the branch below only needs to show
            // views.
            tvJc?.visibility = View.GONE
            tvGunqiu?.visibility = View.GONE

            helper?.getView<View>(R.id.iv_data_icon)?.visibility = View.GONE
            // With the switch on and hasGame 1, tv_jc always shows. tv_gunqiu shows a different
            // label for gameType 1 and for gameType 2, and stays hidden for any other gameType.
            // For example, hasGame 1 with gameType 3 shows only tv_jc. If the switch is off or
            // hasGame is not 1, only the data icon shows.
            if (TtjjConfigUtil.isOpen(ConfigKey.SHOW_GAME_ENTRY) && item.hasGame == 1) {
                if (item.gameType == 1) {
                    tvGunqiu?.visibility = View.VISIBLE
                    tvGunqiu?.text = "滚球预告"
                } else if (item.gameType == 2) {
                    tvGunqiu?.visibility = View.VISIBLE
                    tvGunqiu?.text = "滚球中"
                }
                tvJc?.visibility = View.VISIBLE
            } else {
                helper?.getView<View>(R.id.iv_data_icon)?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
