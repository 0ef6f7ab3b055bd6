/*
 * Binds each RankListInfo to one row of a goal-scorer rank list. BaseQuickAdapter inflates
 * fb_rank_goal_item and calls convert for each shown row. convert stripes the background by
 * position, loads the team logo through GlideUtil, and copies rank, player name and goal counts
 * into text views.
 */
package com.zy.fbcenter.adapters.rank

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.RankListInfo
import com.zy.fbcenter.R
import com.zy.fbcenter.utils.GlideUtil

class ZyFbRankGoalAdapter(data: ArrayList<RankListInfo>) : BaseQuickAdapter<RankListInfo, BaseViewHolder>(R.layout.fb_rank_goal_item, data) {
    override fun convert(helper: BaseViewHolder?, item: RankListInfo) {
        val parent = helper?.getView<View>(R.id.parent)
        val layoutPosition = helper?.layoutPosition
        // Even positions get white and odd ones a light grey, so rows 0, 2 and 4 are white and
        // rows 1 and 3 are grey.
        if (layoutPosition!! % 2 == 0) {
            parent?.setBackgroundResource(R.color.color_ffffff)
        } else {
            parent?.setBackgroundResource(R.color.color_f7f7f7)
        }

        val ivIcon = helper!!.getView<ImageView>(R.id.iv_team_icon)
        GlideUtil.loadWithDefaultFbConfig(mContext, item.logo, ivIcon)
        helper.setText(R.id.tv_rank_num, item.rank)
        helper.setText(R.id.tv_player_name, item.playerName)
        helper.setText(R.id.tv_penalty_goal, item.penaltyGoal)
        helper.setText(R.id.tv_goal, item.goal)
        helper.setText(R.id.tv_total_goal, item.totalGoal)
    }
}
