/*
 * Binds an expandable list of followed matches: each group row shows a count-based title chosen by
 * the group's timeType, and each child row shows one match's league, teams, logos, score or
 * status, flags and follow/reminder toggles. getGroupView fills its row through processGroupTitle,
 * while getChildView calls showFlag, processOther and processMatchStatus in turn on a recycled
 * ViewHolder. The sprotType field is shared by all binders and decides whether the home or the
 * away side goes on the left and first in every score. Follow and reminder taps notify the
 * listener, then send a network request whose success flips the icon and writes the new state back
 * into the bound match object. getHeaderState reports a position's state from the same data and
 * from the list's expansion state.
 */
package com.by.ttjj.adapters.match

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.by.ttjj.R
import com.zenvavex.httpclient.mapi.MapiNetworkService
import com.zenvavex.httpclient.mapi.MapiNetworkServiceCallBack
import com.zenvavex.httpclient.model.ConfigKey
import com.zenvavex.httpclient.model.httpresponse.ResponseDataWrapper
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo
import com.zenvavex.httpclient.model.score.ZyScoreMatchList
import com.zenvavex.httpclient.utils.TtjjConfigUtil
import com.belromex.commons.beans.GlideApp
import com.belromex.commons.utils.DensityUtils
import com.belromex.commons.utils.FontUtil
import com.belromex.commons.utils.ZyStringUtils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * The listview parameter is only read by getHeaderState to ask whether a group is expanded. When
 * sprotType equals 1, home data goes left and first. Any other value puts the away side first in
 * names, logos, scores and half-time scores, and it is also sent as the sport argument of follow
 * requests.
 */
class MatchFocusAdapter(
    var listview: ExpandableListView,
    var mContext: Context,
    var sprotType: Int,
    var data: List<ZyScoreMatchList>
) : BaseExpandableListAdapter() {

    /**
     * Every callback goes through a safe call, so with no listener set the follow and reminder
     * taps still send their requests, but the delete icon and row taps do nothing.
     */
    var listener: OnMatchFocusListener? = null
    fun setCancelFollowListener(listener: OnMatchFocusListener) {
        this.listener = listener
    }

    /**
     * Every view method reads from this field by position, so replacing it and calling
     * notifyDataSetChanged rebuilds all visible rows from the new list.
     */
    fun setMatchData(data: List<ZyScoreMatchList>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Groups and children are never handed out as objects, and all ids are 0 while hasStableIds is
     * false, so the list relies on positions alone and rows are rebuilt from data on each bind.
     */
    override fun getGroup(groupPosition: Int): Any? {
        return null
    }

    override fun getGroupCount(): Int {
        return data.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A null matchList counts as a group with no children.
        return data[groupPosition].matchList?.size ?: 0
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return null
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return 0
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val v: View
        val viewHolder: GroupViewHolder
        // Standard recycling: a new row stores its holder in the view tag, and a reused row gets
        // it back from there, so every bind must reset each field it might have changed before.
        if (convertView == null) {
            v = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_group_match_score, parent, false)
            viewHolder = GroupViewHolder(v)
            v.tag = viewHolder
        } else {
            v = convertView
            viewHolder = v.tag as GroupViewHolder
        }
        // The arrow's selected state follows expansion, so the drawable can differ between the
        // open and closed states.
        viewHolder.ivArrow.isSelected = isExpanded
        processGroupTitle(groupPosition, viewHolder.tvGroupCount, viewHolder.ivDelete)
        return v
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val v: View
        val holder: ViewHolder
        if (convertView == null) {
            v = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_match_follow, parent, false)
            holder = ViewHolder(v)
            v.tag = holder
        } else {
            v = convertView
            holder = v.tag as ViewHolder
        }
        val matchList = data[groupPosition].matchList
        val matchInfo = matchList[childPosition]
        // Only the first child of each group hides the divider, and later rows show it again
        // because recycled rows may have hidden it.
        if (childPosition == 0) {
            holder.vLine.visibility = View.GONE
        } else {
            holder.vLine.visibility = View.VISIBLE
        }
        // 焦点比赛左上方标志
        showFlag(matchInfo, holder)
        processOther(matchInfo, holder)
        // 比赛状态
        processMatchStatus(matchInfo, holder)
        return v
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    class GroupViewHolder(view: View) {

        internal var tvGroupCount: TextView = view.findViewById(R.id.tv_group_count)
        internal var ivArrow: ImageView = view.findViewById(R.id.iv_arrow)
        internal var ivDelete: ImageView = view.findViewById(R.id.iv_delete)
    }

    /**
     * The title text depends on timeType. For example, 3 matches give "<today> 共3场进行中" for 0,
     * "3场未开赛" for 1, "3场延期" for 3, and for 2 the count with a trailing note plus a visible delete
     * icon. Any other timeType leaves the text and icon as the recycled row had them. Only a
     * missing resource from getColor is caught.
     */
    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun processGroupTitle(groupPosition: Int, tv: TextView, iv: ImageView) {
        try {
            val list = data[groupPosition]
            when (list.timeType) {
                0 -> {
                    // The date is the device's current day, not a value from the group data.
                    val sDateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val date = sDateFormat.format(Date())
                    tv.text = "$date 共" + list.matchList.size.toString() + "场进行中"
                    iv.visibility = View.GONE
                }
                1 -> {
                    tv.text = list.matchList.size.toString() + "场未开赛"
                    iv.visibility = View.GONE
                }
                2 -> {
                    val s =
                        list.matchList.size.toString() + " 场已结束 (已结束的比赛一周后将自动取消关注)"
                    // The note text passed as the second argument gets an 11sp size and the gray
                    // color inside the full string, so the count keeps the row's normal style.
                    val spannableString = ZyStringUtils.setFixedTextColorSize(
                        s,
                        " (已结束的比赛一周后将自动取消关注)",
                        DensityUtils.sp2px(mContext, 11f),
                        mContext.resources.getColor(R.color.color_8c8c8c)
                    )
                    tv.text = spannableString
                    iv.visibility = View.VISIBLE
                    // The click handler is attached again on each bind, so a reused row always
                    // calls the listener that is current at tap time.
                    iv.setOnClickListener {
                        listener?.onCancelFocusClick()
                    }
                }
                3 -> {
                    tv.text = list.matchList.size.toString() + "场延期"
                    iv.visibility = View.GONE
                }
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    class ViewHolder(view: View) {

        internal var tvReFlag: TextView = view.findViewById(R.id.tv_re_flag)
        internal var tvMatchLeague: TextView = view.findViewById(R.id.tv_match_league)
        internal var tvMatchLeagueName: TextView = view.findViewById(R.id.tv_match_league_name)
        internal var tvMatchNum: TextView = view.findViewById(R.id.tv_match_num)
        internal var tvJianFlag: TextView = view.findViewById(R.id.tv_jian_flag)
        internal var tvMatchTime: TextView = view.findViewById(R.id.tv_match_time)
        internal var tvGunqiu: TextView = view.findViewById(R.id.tv_gunqiu)
        internal var ibFollow: ImageView = view.findViewById(R.id.ib_follow)
        internal var tvLiaoFlag: TextView = view.findViewById(R.id.tv_liao_flag)
        internal var tvMatchResult: TextView = view.findViewById(R.id.tv_match_result)
        internal var tvRightTeamName: TextView = view.findViewById(R.id.tv_right_team_name)
        internal var tvLeftTeamName: TextView = view.findViewById(R.id.tv_left_team_name)
        internal var ivLeftTeamIcon: ImageView = view.findViewById(R.id.iv_left_team_icon)
        internal var ivRightTeamIcon: ImageView = view.findViewById(R.id.iv_right_team_icon)
        internal var ibClock: ImageView = view.findViewById(R.id.ib_clock)
        internal var vLine: View = view.findViewById(R.id.v_line)
        internal var rlParent: RelativeLayout = view.findViewById(com.by.zyzq.R.id.rl_parent)
        internal var rlFollow: RelativeLayout = view.findViewById(R.id.rl_follow)
        internal var rlClock: RelativeLayout = view.findViewById(R.id.rl_clock)
        internal var tvJc: TextView = view.findViewById(R.id.tv_jc)
        internal var llJcBg: LinearLayout = view.findViewById(R.id.ll_jc_bg)
        internal var llTopJcBg: LinearLayout = view.findViewById(R.id.ll_top_jc_bg)
        internal var tvTopJc: TextView = view.findViewById(R.id.tv_top_jc)
        internal var tvTopGunqiu: TextView = view.findViewById(R.id.tv_top_gunqiu)
    }

    /**
     * Each flag shows only when its field is exactly 1. Both branches set the visibility because a
     * recycled row may still show a flag from an earlier match.
     */
    private fun showFlag(matchInfo: ZyScoreMatchInfo, holder: ViewHolder) {
        if (matchInfo.hasTip == 1) {
            holder.tvLiaoFlag.visibility = View.VISIBLE
        } else {
            holder.tvLiaoFlag.visibility = View.GONE
        }
        if (matchInfo.hasRec == 1) {
            holder.tvJianFlag.visibility = View.VISIBLE
        } else {
            holder.tvJianFlag.visibility = View.GONE
        }
        if (matchInfo.hasHot == 1) {
            holder.tvReFlag.visibility = View.VISIBLE
        } else {
            holder.tvReFlag.visibility = View.GONE
        }
    }

    /**
     * Colors are reset to the defaults first, so a row reused from a red status does not keep red
     * text. Statuses 8 and 10 show VS with the status name. Status 1 shows VS with the begin date.
     * Status 3 and every unlisted status turn both texts red and show the score. Status 6 keeps
     * the default colors and adds the half-time score.
     */
    @SuppressLint("SetTextI18n")
    private fun processMatchStatus(matchInfo: ZyScoreMatchInfo, holder: ViewHolder) {
        try {
            holder.tvMatchResult.setTextColor(mContext.resources.getColor(R.color.color_333333))
            holder.tvMatchTime.setTextColor(mContext.resources.getColor(R.color.color_8c8c8c))
            when (matchInfo.matchStatus) {
                8, 10 -> {
                    FontUtil.setCustomFont(holder.tvMatchResult, "VS")
                    holder.tvMatchTime.text = matchInfo.matchStatusName
                }
                1 -> {
                    // In the same "yyyy-MM-dd HH:mm:ss" shape, characters 5 to 9 are "MM-dd". A
                    // shorter string leaves the time empty.
                    holder.tvMatchTime.text =
                        if (matchInfo.matchBeginTime.length >= 10) matchInfo.matchBeginTime.substring(5, 10) else ""
                    FontUtil.setCustomFont(holder.tvMatchResult, "VS")
                }
                3 -> {
                    holder.tvMatchTime.setTextColor(mContext.resources.getColor(R.color.color_ff4b1a))
                    holder.tvMatchTime.text = matchInfo.matchStatusName
                    holder.tvMatchResult.setTextColor(mContext.resources.getColor(R.color.color_ff4b1a))
                    // With homeGoals 2, awayGoals 1 and sprotType 1, this shows "2 - 1"; any other
                    // sprotType shows "1 - 2", matching the swapped team order in processOther.
                    FontUtil.setCustomFont(
                        holder.tvMatchResult,
                        if (sprotType == 1) matchInfo.homeGoals.toString() + " - " + matchInfo.awayGoals
                        else matchInfo.awayGoals.toString() + " - " + matchInfo.homeGoals
                    )
                }
                6 -> {
                    FontUtil.setCustomFont(
                        holder.tvMatchResult,
                        if (sprotType == 1) matchInfo.homeGoals.toString() + " - " + matchInfo.awayGoals
                        else matchInfo.awayGoals.toString() + " - " + matchInfo.homeGoals
                    )
                    // The half-time line follows the same order rule, for example "半场 1-0" for a
                    // home half-time lead of 1-0 when sprotType is 1.
                    holder.tvMatchTime.text = if (sprotType == 1) "半场 " + matchInfo.homeHalfGoals + "-" + matchInfo.awayHalfGoals
                    else "半场 " + matchInfo.awayHalfGoals + "-" + matchInfo.homeHalfGoals
                }
                else -> {
                    holder.tvMatchTime.setTextColor(mContext.resources.getColor(R.color.color_ff4b1a))
                    // Besides 3, this branch also shows displayTime after the status name,
                    // separated by one space.
                    holder.tvMatchTime.text = matchInfo.matchStatusName + " " + matchInfo.displayTime
                    holder.tvMatchResult.setTextColor(mContext.resources.getColor(R.color.color_ff4b1a))
                    FontUtil.setCustomFont(
                        holder.tvMatchResult,
                        if (sprotType == 1) matchInfo.homeGoals.toString() + " - " + matchInfo.awayGoals
                        else matchInfo.awayGoals.toString() + " - " + matchInfo.homeGoals
                    )
                }
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun processOther(matchInfo: ZyScoreMatchInfo, holder: ViewHolder) {
        try {
            holder.tvMatchLeagueName.text = matchInfo.leagueName + " "
            var timeStart: String
            try {
                // Characters 11 to 15 are the HH:mm part of a "yyyy-MM-dd HH:mm:ss" string. A
                // shorter or null value throws, and any exception leaves the time empty.
                timeStart = matchInfo.matchBeginTime.substring(11, 16)
            } catch (e: Exception) {
                timeStart = ""
            }
            holder.tvMatchLeague.text = matchInfo.stage + "  " + timeStart
            var timeStop = ""
            try {
                // On failure timeStop stays empty, so no "截止" prefix appears in the match number.
                timeStop = "截止" + matchInfo.endSaleTime.substring(11, 16)
            } catch (e: Exception) {
            }
            // Every badge is hidden and the match number shown before the hasJc branches, because
            // showGame only ever turns views on and rows are recycled.
            holder.tvMatchNum.visibility = View.VISIBLE
            holder.llJcBg.visibility = View.GONE
            holder.llTopJcBg.visibility = View.GONE
            holder.tvJc.visibility = View.GONE
            holder.tvGunqiu.visibility = View.GONE
            holder.tvTopJc.visibility = View.GONE
            holder.tvTopGunqiu.visibility = View.GONE
            // hasJc 0 puts the game badges in the top row and hides the match number. With 1 the
            // badges go inline, and the match number text ends with timeStop in a gray color. With
            // 2 the inline badges are used and the number reads "竞彩取消". Other values keep the
            // number visible with whatever text it already had.
            when (matchInfo.hasJc) {
                0 -> {
                    showGame(matchInfo, holder.tvTopJc, holder.tvTopGunqiu, holder.llTopJcBg)
                    holder.tvMatchNum.visibility = View.GONE
                }
                1 -> {
                    showGame(matchInfo, holder.tvJc, holder.tvGunqiu, holder.llJcBg)
                    holder.tvMatchNum.text = ZyStringUtils.setFixedTextColor(
                        matchInfo.jcMatchNo + " " + timeStop,
                        timeStop,
                        Color.parseColor("#828080")
                    )
                }
                2 -> {
                    holder.tvMatchNum.text = "竞彩取消"
                    showGame(matchInfo, holder.tvJc, holder.tvGunqiu, holder.llJcBg)
                }
            }
            if (sprotType == 1) {
                holder.tvLeftTeamName.text = matchInfo.homeName
                holder.tvRightTeamName.text = matchInfo.awayName
                GlideApp.with(mContext).load(matchInfo.homeLogo)
                    .placeholder(R.drawable.tt_team_icon_default)
                    .error(R.drawable.tt_team_icon_default).into(holder.ivLeftTeamIcon)
                GlideApp.with(mContext).load(matchInfo.awayLogo)
                    .placeholder(R.drawable.tt_team_icon_default)
                    .error(R.drawable.tt_team_icon_default).into(holder.ivRightTeamIcon)
            } else {
                holder.tvLeftTeamName.text = matchInfo.awayName
                holder.tvRightTeamName.text = matchInfo.homeName
                GlideApp.with(mContext).load(matchInfo.awayLogo)
                    .placeholder(R.drawable.tt_team_icon_default)
                    .error(R.drawable.tt_team_icon_default).into(holder.ivLeftTeamIcon)
                GlideApp.with(mContext).load(matchInfo.homeLogo)
                    .placeholder(R.drawable.tt_team_icon_default)
                    .error(R.drawable.tt_team_icon_default).into(holder.ivRightTeamIcon)
            }
            // The icon's current selected state is passed as isCheck, so a tap always asks the
            // server for the opposite of what is shown.
            holder.ibFollow.isSelected = matchInfo.followed == 1
            holder.rlFollow.setOnClickListener {
                // The listener hears about the tap before the request is sent, whether or not the
                // request later succeeds.
                listener?.onFocusAndClockClick(1)
                startUserFollowOrRemindRequest(
                    "1",
                    holder.ibFollow.isSelected,
                    matchInfo.unionMatchId,
                    matchInfo,
                    holder.ibFollow
                )
            }
            holder.ibClock.isSelected = matchInfo.notified == 1
            holder.rlClock.setOnClickListener {
                listener?.onFocusAndClockClick(2)
                startUserFollowOrRemindRequest(
                    "2",
                    holder.ibClock.isSelected,
                    matchInfo.unionMatchId,
                    matchInfo,
                    holder.ibClock
                )
            }
            // A tap anywhere on the row hands the bound match to the listener.
            holder.rlParent.setOnClickListener {
                listener?.onGotoDataCenterClick(matchInfo)
            }
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the badge area only when the SHOW_GAME_ENTRY config is open and hasGame is exactly 1.
     * gameType 1 and 2 pick the secondary label; any other gameType leaves it hidden. It never
     * hides anything, so callers must reset visibility first.
     */
    private fun showGame(
        matchInfo: ZyScoreMatchInfo,
        tvJc: TextView,
        tvGunqiu: TextView,
        llJcBg: LinearLayout
    ) {
        if (TtjjConfigUtil.isOpen(ConfigKey.SHOW_GAME_ENTRY)) {
            if (matchInfo.hasGame == 1) {
                llJcBg.visibility = View.VISIBLE
                tvJc.visibility = View.VISIBLE
                if (matchInfo.gameType == 1) {
                    tvGunqiu.visibility = View.VISIBLE
                    tvGunqiu.text = "滚球预告"
                } else if (matchInfo.gameType == 2) {
                    tvGunqiu.visibility = View.VISIBLE
                    tvGunqiu.text = "滚球中"
                }
            }
        }
    }

    /**
     * A groupPosition of -1 gives -1. Otherwise the last child gives 0: with 3 children,
     * childPosition 2 returns 0. The group row itself, passed as childPosition -1, gives 1 when
     * its group is collapsed, and every other case gives 2. An empty group matches the first test
     * for childPosition -1 and returns 0 even when collapsed.
     */
    fun getHeaderState(groupPosition: Int, childPosition: Int): Int {
        if (groupPosition == -1) {
            return -1
        }
        val count = getChildrenCount(groupPosition)
        return when {
            childPosition == count - 1 -> {
                0
            }
            (childPosition == -1 && !listview.isGroupExpanded(groupPosition)) -> {
                1
            }
            else -> {
                2
            }
        }
    }

    // Category "1" toggles following, "2" toggles the reminder; "0" cancels the current state
    private fun startUserFollowOrRemindRequest(
        category: String,
        isCheck: Boolean,
        unionMatchId: String,
        matchInfo: ZyScoreMatchInfo,
        view: View
    ) {
        MapiNetworkService.getInstance(mContext)
            .startUserFollowOrRemindRequest(
                category,
                if (isCheck) "0" else "1",
                sprotType.toString() + "",
                unionMatchId,
                null,
                object : MapiNetworkServiceCallBack {
                    override fun onMapiServiceFinished(dataWarpper: ResponseDataWrapper) {
                        // Only code 0 counts as success. The icon is then flipped and the match's
                        // followed or notified field is set to 1 or 0, so a later rebind of this
                        // row shows the same state.
                        if (dataWarpper.code == 0) {
                            view.isSelected = !isCheck
                            if (category == "1") {
                                matchInfo.followed = if (view.isSelected) 1 else 0
                            } else {
                                matchInfo.notified = if (view.isSelected) 1 else 0
                            }
                        }
                    }

                    // On error nothing changes, so the icon keeps its old state and the user can
                    // tap again.
                    override fun onMapiServiceError(errorCode: Int, msg: Any) {
                    }
                })
    }

    /**
     * onFocusAndClockClick receives 1 for a follow tap and 2 for a reminder tap, matching the
     * category sent in the request.
     */
    interface OnMatchFocusListener {
        fun onFocusAndClockClick(type: Int)
        fun onCancelFocusClick()
        fun onGotoDataCenterClick(matchInfo: ZyScoreMatchInfo)
    }
}
