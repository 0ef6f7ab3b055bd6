/*
 * Binds match event rows for a list: each ActualMoment.EventData becomes one fb_event_item row
 * with an icon and four text views, a main and a sub line for the host and away sides. convert
 * gets the icon from getEventImageRes, resets the text colours, then uses teamType to pick the
 * side that shows the event details. typeId decides which of that side's lines are filled. The
 * opposite side's main line shows the minute instead.
 */
package com.zy.fbcenter.adapters.actualmoment

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenvavex.httpclient.model.httpresponse.ActualMoment
import com.zy.fbcenter.R

/**
 * 赛事事件adapter
 */
class FbMomentEventAdapter(data: List<ActualMoment.EventData>?) : BaseQuickAdapter<ActualMoment.EventData, BaseViewHolder>(R.layout.fb_event_item, data) {
    /**
     * Every access goes through ?., so a null helper does nothing. A null item gets the ball icon
     * and falls into the colour-only else branch below.
     */
    override fun convert(helper: BaseViewHolder?, item: ActualMoment.EventData?) {
        val tvHostPlayer = helper?.getView<TextView>(R.id.tv_host_player)
        val tvHostSubPlayer = helper?.getView<TextView>(R.id.tv_host_sub_player)
        val tvAwayPlayer = helper?.getView<TextView>(R.id.tv_away_player)
        val tvAwaySubPlayer = helper?.getView<TextView>(R.id.tv_away_sub_player)

        val typeId = item?.typeId   //赛事事件类型
        helper?.setImageResource(R.id.iv_card, getEventImageRes(typeId))

        // Kick-off style types 17 and 18 hide all four views first, but the teamType branch can
        // show some again. For example, teamType "1" with typeId "17" matches no inner case, so
        // only the away main line reappears, showing the minute.
        when (typeId) {
            "17", "18" -> {
                tvHostPlayer?.visibility = View.GONE
                tvHostSubPlayer?.visibility = View.GONE
                tvAwayPlayer?.visibility = View.GONE
                tvAwaySubPlayer?.visibility = View.GONE
            }
        }

        val playerName = item?.playerName           //球员名称
        val playerName2 = item?.playerName2         //球员名称2

        // Rows are reused, so colours are reset on every bind. Without this, a substitution's
        // green and red would carry over into the next item drawn in this row.
        tvHostPlayer?.setTextColor(mContext.resources.getColorStateList(R.color.fb_26_828080_selector))
        tvHostSubPlayer?.setTextColor(mContext.resources.getColor(R.color.color_8c8c8c))
        tvAwayPlayer?.setTextColor(mContext.resources.getColorStateList(R.color.fb_26_828080_selector))
        tvAwaySubPlayer?.setTextColor(mContext.resources.getColor(R.color.color_8c8c8c))

        // teamType "1" puts details on the host side and the minute on the away side. "2" mirrors
        // this exactly.
        when (item?.teamType) {
            "1" -> {
                when (typeId) {
                    "1", "2", "3", "8" -> {
                        tvHostPlayer?.isSelected = false
                        tvHostPlayer?.visibility = View.VISIBLE
                        tvHostPlayer?.text = playerName
                        tvHostSubPlayer?.visibility = View.VISIBLE
                        tvHostSubPlayer?.text = item?.typeName
                    }

                    "5" -> {                   //换人
                        // A substitution shows playerName in green and playerName2 in red. These
                        // colours override the reset above for this bind only.
                        tvHostPlayer?.setTextColor(mContext.resources.getColor(R.color.color_0eda26))
                        tvHostSubPlayer?.setTextColor(mContext.resources.getColor(R.color.color_ff4b1a))

                        tvHostPlayer?.visibility = View.VISIBLE
                        tvHostSubPlayer?.visibility = View.VISIBLE

                        tvHostPlayer?.text = playerName
                        tvHostSubPlayer?.text = playerName2
                    }

                    "4", "6", "7" -> {    //红卡、黄红卡，黄卡
                        tvHostPlayer?.isSelected = false
                        tvHostPlayer?.visibility = View.VISIBLE

                        tvHostPlayer?.text = playerName
                        tvHostSubPlayer?.visibility = View.GONE
                    }
                }

                // isSelected true makes the selector colour state list pick its selected colour
                // for the minute text. The player-name branches set it to false to get the other
                // colour.
                tvAwayPlayer?.isSelected = true
                tvAwayPlayer?.visibility = View.VISIBLE
                // The minute is occurTime followed by a right single quotation mark, e.g.
                // occurTime "23" shows as 23’.
                tvAwayPlayer?.text = "${item?.occurTime}\u2019"
                tvAwaySubPlayer?.visibility = View.GONE
            }

            "2" -> {
                when (typeId) {
                    "1", "2", "3", "8" -> {
                        tvAwayPlayer?.isSelected = false
                        tvAwayPlayer?.visibility = View.VISIBLE
                        tvAwayPlayer?.text = playerName
                        tvAwaySubPlayer?.visibility = View.VISIBLE
                        tvAwaySubPlayer?.text = item?.typeName
                    }

                    "5" -> {                    //换人
                        tvAwayPlayer?.setTextColor(mContext.resources.getColor(R.color.color_0eda26))
                        tvAwaySubPlayer?.setTextColor(mContext.resources.getColor(R.color.color_ff4b1a))

                        tvAwayPlayer?.visibility = View.VISIBLE
                        tvAwaySubPlayer?.visibility = View.VISIBLE

                        tvAwayPlayer?.text = playerName
                        tvAwaySubPlayer?.text = playerName2
                    }

                    //4，6，7 - 红卡、黄红卡，黄卡
                    "4", "6", "7" -> {
                        tvAwayPlayer?.isSelected = false
                        tvAwayPlayer?.visibility = View.VISIBLE

                        tvAwayPlayer?.text = playerName
                        tvAwaySubPlayer?.visibility = View.GONE
                    }
                }

                // The same minute treatment as the host branch, now on the host side, while the
                // away side holds the details.
                tvHostPlayer?.isSelected = true
                tvHostPlayer?.visibility = View.VISIBLE
                tvHostPlayer?.text = "${item?.occurTime}\u2019"
                tvHostSubPlayer?.visibility = View.GONE
            }

            else -> {
                tvHostPlayer?.setTextColor(mContext.resources.getColorStateList(R.color.fb_26_828080_selector))
                tvHostSubPlayer?.setTextColor(mContext.resources.getColor(R.color.color_8c8c8c))
                tvAwayPlayer?.setTextColor(mContext.resources.getColorStateList(R.color.fb_26_828080_selector))
                tvAwaySubPlayer?.setTextColor(mContext.resources.getColor(R.color.color_8c8c8c))
            }
        }
    }

    /**
     * Maps typeId to an icon. Null or unlisted ids such as "2", "3" and "8" fall through to the
     * ball drawable.
     */
    private fun getEventImageRes(typeId: String?): Int {
        return when (typeId) {
            "5" -> {    //换人
                R.drawable.fb_event_substitute
            }

            "7" -> {    //黄卡
                R.drawable.fb_event_yellow_card
            }

            "4" -> {    //红卡
                R.drawable.fb_event_red_card
            }

            "6" -> {
                R.drawable.fb_event_yellow_red_card  //黄2张
            }

            "1" -> {
                R.drawable.fb_event_zhugong
            }

            "17", "18" -> {
                R.drawable.fb_event_begin
            }

            else -> {
                R.drawable.fb_event_ball
            }
        }
    }
}
