/*
 * Binds each RankListInfo to one row of a league points table built from fb_rank_points_item.
 * convert stripes rows by position, marks the rank cell for flagged teams, and fills the standing
 * columns from the item's fields.
 */
package com.zy.fbcenter.adapters.rank

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.RankListInfo
import com.zy.fbcenter.R

class ZyFbRankPointsAdapter(data: ArrayList<RankListInfo>) : BaseQuickAdapter<RankListInfo, BaseViewHolder>(R.layout.fb_rank_points_item, data) {
    override fun convert(helper: BaseViewHolder?, item: RankListInfo) {
        val parent = helper?.getView<View>(R.id.parent)
        val layoutPosition = helper?.layoutPosition

        // Row views are recycled, so both branches must set a colour. For example, position 3
        // gives 3 % 2 = 1 and takes the grey branch.
        if (layoutPosition!! % 2 == 0) {
            parent?.setBackgroundResource(R.color.color_ffffff)
        } else {
            parent?.setBackgroundResource(R.color.fb_color_f3f3f3)
        }

        val rankIcon = helper!!.getView<TextView>(R.id.tv_rank_num)
        // The rank cell is selected only when isCurrent is "1" or "2" and is cleared for any other
        // value. Because the flag is written on every bind, a recycled row never keeps a previous
        // team's mark.
        rankIcon?.isSelected = item.isCurrent == "1" || item.isCurrent == "2"

        helper.setText(R.id.tv_rank_num, item.rank)
        helper.setText(R.id.tv_team_name, item.teamName)
        helper.setText(R.id.tv_js, item.goalsDifference)
        helper.setText(R.id.tv_sq, item.goalsAgainst)
        helper.setText(R.id.tv_jq, item.goalsFor)
        helper.setText(R.id.tv_f, item.lose)
        helper.setText(R.id.tv_p, item.draw)
        helper.setText(R.id.tv_s, item.win)
        helper.setText(R.id.tv_jf, item.points)
        helper.setText(R.id.tv_lc, item.round)
    }
}
