/*
 * Binds an ExpandableListView of match groups. setDatas replaces the groups and refreshes.
 * getGroupView writes each header through processGroupTitle. getChildView fills a
 * ViewHolder-backed row through processOther (league and kick-off, betting badges via showGame,
 * teams, logos, and the follow and reminder buttons), then through processMatchStatus (score,
 * status and colours). sportType is the only switch between sports: it picks which team is drawn
 * on the left and is passed to the fragment with each forwarded follow, reminder or row tap.
 * getHeaderState reads the list's expansion state to drive a pinned group header.
 */
package com.by.ttjj.adapters.match.fb;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.ttjj.R;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment;
import com.by.ttjj.fragments.match.fb.ZyFbMatchTodayFragment;
import com.zenvavex.httpclient.model.ConfigKey;
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo;
import com.zenvavex.httpclient.model.score.ZyScoreMatchList;
import com.zenvavex.httpclient.utils.TtjjConfigUtil;
import com.belromex.commons.beans.GlideApp;
import com.belromex.commons.utils.FontUtil;
import com.belromex.commons.utils.ZyStringUtils;

import java.util.ArrayList;

/**
 * Today's matches in the groups the fragment built (timeType 0 ongoing, 3 delay, 1 future,
 * 2 history): a group row with its count, and per match the badges, league and kick-off, teams,
 * score or status, the follow star and the kick-off clock. Football shows the home team first;
 * ZyBkMatchTodayAdapter reuses this with sport 2 and the away team first.
 */
public class ZyFbMatchTodayAdapter extends BaseExpandableListAdapter {

    /**
     * Only getHeaderState reads this, to ask whether a group is expanded.
     */
    private ExpandableListView listView;
    /**
     * Supplies resources, the Glide lifecycle for logo loads, and the handlers for follow,
     * reminder and row taps.
     */
    private ZyMatchScoreBaseFragment mFragment;
    /**
     * 1 football, 2 basketball: the sportType of follow and reminder requests and the data centre
     * opened by a row.
     */
    private int sportType;
    /**
     * Empty until setDatas, so no groups show before then. setDatas keeps the caller's list object
     * itself, so later changes by the caller appear on the next refresh.
     */
    private ArrayList<ZyScoreMatchList> datas = new ArrayList<>();

    /**
     * Public entry for football, which fixes sportType to 1.
     */
    public ZyFbMatchTodayAdapter(ExpandableListView listView, ZyFbMatchTodayFragment fragment) {
        this(listView, fragment, 1);
    }

    /**
     * Subclasses pass their own sport here; ZyBkMatchTodayAdapter passes 2.
     */
    protected ZyFbMatchTodayAdapter(ExpandableListView listView, ZyMatchScoreBaseFragment fragment, int sportType) {
        this.listView = listView;
        this.mFragment = fragment;
        this.sportType = sportType;
    }

    /**
     * datas must not be null, or getGroupCount throws on the next layout.
     */
    public void setDatas(ArrayList<ZyScoreMatchList> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ZyScoreMatchInfo> matchList = datas.get(groupPosition).matchList;
        // A group whose matchList is null counts as empty instead of failing.
        return matchList != null ? matchList.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null check here because the list only asks for children below
        // getChildrenCount, which is 0 for a null matchList.
        return datas.get(groupPosition).matchList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the groups change, so they cannot be declared
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Taps are handled by the row's own click listeners rather than by list selection.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the parent's layout params apply.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_match_score, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_arrow)).setSelected(isExpanded);
        processGroupTitle(groupPosition, (TextView) convertView.findViewById(R.id.tv_group_count),
                (ImageView) convertView.findViewById(R.id.iv_delete));
        return convertView;
    }

    /**
     * Writes the group's title, e.g. "3场进行中"; today's groups have no delete icon.
     */
    public void processGroupTitle(int groupPosition, TextView tv, ImageView iv) {
        ZyScoreMatchList list = datas.get(groupPosition);
        // count comes from getChildrenCount, so a null matchList reads as 0, e.g. "0场进行中".
        int count = getChildrenCount(groupPosition);
        // A timeType outside 0–3 writes no text, so a recycled header keeps its previous title.
        switch (list.timeType) {
            case 0:
                tv.setText(count + "场进行中");
                break;
            case 1:
                tv.setText(count + "场未开赛");
                break;
            case 2:
                tv.setText(count + "场已结束");
                break;
            case 3:
                tv.setText(count + "场延期");
                break;
        }
        iv.setVisibility(View.GONE);
    }

    /**
     * For the floating group header: -1 no group, 0 last row of a group (the header is pushed up),
     * 1 a collapsed group's own row (no header), 2 otherwise (header pinned at the top).
     */
    public int getHeaderState(int groupPosition, int childPosition) {
        if (groupPosition == -1) {
            return -1;
        }
        // This check runs before the collapsed case. In an empty group, the header row itself
        // (child -1) equals count - 1, so state 0 wins. With 4 children, child 3 gives 0 and child
        // 1 gives 2.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return 0;
        }
        // Only the header row (child -1) of a collapsed group reaches 1; the header row of an
        // expanded group gives 2.
        if (childPosition == -1 && !listView.isGroupExpanded(groupPosition)) {
            return 1;
        }
        return 2;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row looks up its views once and keeps the holder as its tag; a recycled row reuses
        // that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_follow, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ZyScoreMatchInfo matchInfo = datas.get(groupPosition).matchList.get(childPosition);
        // No divider is drawn above a group's first match.
        holder.vLine.setVisibility(childPosition == 0 ? View.GONE : View.VISIBLE);
        // Each of these three flags shows only for the exact value 1.
        holder.tvLiaoFlag.setVisibility(matchInfo.hasTip == 1 ? View.VISIBLE : View.GONE);
        holder.tvJianFlag.setVisibility(matchInfo.hasRec == 1 ? View.VISIBLE : View.GONE);
        holder.tvReFlag.setVisibility(matchInfo.hasHot == 1 ? View.VISIBLE : View.GONE);
        processOther(matchInfo, holder);
        processMatchStatus(matchInfo, holder);
        return convertView;
    }

    private void processOther(final ZyScoreMatchInfo matchInfo, final ViewHolder holder) {
        holder.tvMatchLeagueName.setText(matchInfo.leagueName + " ");
        String timeStart = "";
        String timeStop = "";
        try {
            // Reads HH:mm from character indexes 11–15, as in a "yyyy-MM-dd HH:mm:ss" string. A
            // null or shorter value throws and leaves the time empty.
            timeStart = matchInfo.matchBeginTime.substring(11, 16);
        } catch (Exception e) {
            timeStart = "";
        }
        try {
            // Takes the same slice of endSaleTime. The "截止" prefix is added only when the slice
            // succeeds, so a bad value leaves no stray prefix.
            timeStop = "截止" + matchInfo.endSaleTime.substring(11, 16);
        } catch (Exception e) {
            timeStop = "";
        }
        holder.tvMatchLeague.setText(matchInfo.stage + " " + timeStart);
        // Every badge is reset before the switch because rows are recycled. Each case then turns
        // on only what its hasJc value needs.
        holder.tvMatchNum.setVisibility(View.VISIBLE);
        holder.llJcBg.setVisibility(View.GONE);
        holder.llTopJcBg.setVisibility(View.GONE);
        holder.tvJc.setVisibility(View.GONE);
        holder.tvGunqiu.setVisibility(View.GONE);
        holder.tvTopJc.setVisibility(View.GONE);
        holder.tvTopGunqiu.setVisibility(View.GONE);
        // A hasJc outside 0–2 keeps all badges hidden and leaves the number view visible with
        // whatever text it held before.
        switch (matchInfo.hasJc) {
            case 0:
                showGame(matchInfo, holder.tvTopJc, holder.tvTopGunqiu, holder.llTopJcBg);
                // For hasJc 0, the game badge uses the top slot and the number line is hidden.
                holder.tvMatchNum.setVisibility(View.GONE);
                break;
            case 1:
                showGame(matchInfo, holder.tvJc, holder.tvGunqiu, holder.llJcBg);
                // For hasJc 1, shows the number followed by the cutoff. The cutoff part and the
                // grey #828080 are handed to ZyStringUtils.setFixedTextColor.
                holder.tvMatchNum.setText(ZyStringUtils.setFixedTextColor(matchInfo.jcMatchNo + " " + timeStop, timeStop, Color.parseColor("#828080")));
                break;
            case 2:
                // For hasJc 2, uses the bottom badge slot as in case 1, with a cancellation note
                // in place of the number.
                showGame(matchInfo, holder.tvJc, holder.tvGunqiu, holder.llJcBg);
                holder.tvMatchNum.setText("竞彩取消");
                break;
        }
        // Only football puts the home team on the left; any other sportType puts the away team
        // there. The logos follow the same order.
        boolean homeFirst = sportType == 1;
        holder.tvLeftTeamName.setText(homeFirst ? matchInfo.homeName : matchInfo.awayName);
        holder.tvRightTeamName.setText(homeFirst ? matchInfo.awayName : matchInfo.homeName);
        // Glide ties the load to the fragment's lifecycle. The default team icon shows while
        // loading and on failure.
        GlideApp.with(mFragment).load(homeFirst ? matchInfo.homeLogo : matchInfo.awayLogo)
                .placeholder(R.drawable.tt_team_icon_default)
                .error(R.drawable.tt_team_icon_default)
                .into(holder.ivLeftTeamIcon);
        GlideApp.with(mFragment).load(homeFirst ? matchInfo.awayLogo : matchInfo.homeLogo)
                .placeholder(R.drawable.tt_team_icon_default)
                .error(R.drawable.tt_team_icon_default)
                .into(holder.ivRightTeamIcon);

        // A finished match that is not followed shows no star (unfollowing one hides it at once
        // in startUserFollowOrRemindRequest).
        if (matchInfo.matchStatus == 6 && matchInfo.followed == 0) {
            holder.rlFollow.setVisibility(View.GONE);
        } else {
            holder.rlFollow.setVisibility(View.VISIBLE);
            holder.ibFollow.setVisibility(View.VISIBLE);
            // The star's selected state is the follow state that a tap asks the fragment to
            // reverse.
            holder.ibFollow.setSelected(matchInfo.followed == 1);
        }
        // Listeners are attached again on every bind so they capture this row's matchInfo. The
        // current selected state is passed so the fragment knows whether to add or remove. "1"
        // marks a follow request.
        holder.rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.startUserFollowOrRemindRequest("1", String.valueOf(sportType), 1, holder.ibFollow.isSelected(),
                        matchInfo.unionMatchId, matchInfo, holder.ibFollow, holder.rlFollow);
            }
        });
        holder.ibClock.setSelected(matchInfo.notified == 1);
        holder.rlClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same call for the reminder clock, with "2" as the request kind and the clock
                // views as targets.
                mFragment.startUserFollowOrRemindRequest("2", String.valueOf(sportType), 1, holder.ibClock.isSelected(),
                        matchInfo.unionMatchId, matchInfo, holder.ibClock, holder.rlClock);
            }
        });
        // A tap elsewhere on the row opens the data centre for this sport and match.
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.gotoDataCenter(sportType, matchInfo);
            }
        });
    }

    /**
     * Not started and called-off matches show "VS" and the status name, finished ones the score
     * and the half-time score, running ones the score and the status in red.
     */
    private void processMatchStatus(ZyScoreMatchInfo matchInfo, ViewHolder holder) {
        // Grey is the default for statuses 1, 8, 10 and 6; every other status switches both texts
        // to red.
        int color = mFragment.getResources().getColor(R.color.color_333333);
        int timeColor = mFragment.getResources().getColor(R.color.color_8c8c8c);
        boolean homeFirst = sportType == 1;
        // For example, with home 98 and away 101, football shows "98 - 101" and basketball shows
        // "101 - 98".
        String score = homeFirst ? matchInfo.homeGoals + " - " + matchInfo.awayGoals : matchInfo.awayGoals + " - " + matchInfo.homeGoals;
        switch (matchInfo.matchStatus) {
            case 1:
            case 8:
            case 10:
                FontUtil.Companion.setCustomFont(holder.tvMatchResult, "VS");
                holder.tvMatchTime.setText(matchInfo.matchStatusName);
                break;
            case 6:
                FontUtil.Companion.setCustomFont(holder.tvMatchResult, score);
                // The half-time score follows the same side order, e.g. "半场 1-0" for football with
                // the home team leading.
                holder.tvMatchTime.setText(homeFirst ? "半场 " + matchInfo.homeHalfGoals + "-" + matchInfo.awayHalfGoals
                        : "半场 " + matchInfo.awayHalfGoals + "-" + matchInfo.homeHalfGoals);
                break;
            default:
                color = mFragment.getResources().getColor(R.color.color_ff4b1a);
                timeColor = color;
                FontUtil.Companion.setCustomFont(holder.tvMatchResult, score);
                // displayTime is appended after the status name when present; otherwise the status
                // name stands alone.
                holder.tvMatchTime.setText(matchInfo.displayTime != null ? matchInfo.matchStatusName + " " + matchInfo.displayTime : matchInfo.matchStatusName);
                break;
        }
        // Colours are set on every bind because a recycled row may still carry red from a running
        // match.
        holder.tvMatchResult.setTextColor(color);
        holder.tvMatchTime.setTextColor(timeColor);
    }

    /**
     * The game badge shows only with the SHOW_GAME_ENTRY switch on and hasGame 1.
     */
    private void showGame(ZyScoreMatchInfo matchInfo, TextView tvJc, TextView tvGunqiu, LinearLayout llJcBg) {
        // Returning early leaves the badge views hidden, as processOther reset them.
        if (!TtjjConfigUtil.isOpen(ConfigKey.SHOW_GAME_ENTRY) || matchInfo.hasGame != 1) {
            return;
        }
        llJcBg.setVisibility(View.VISIBLE);
        tvJc.setVisibility(View.VISIBLE);
        // gameType 1 and 2 add the in-play label; any other value shows the badge alone.
        if (matchInfo.gameType == 1) {
            tvGunqiu.setVisibility(View.VISIBLE);
            tvGunqiu.setText("滚球预告");
        } else if (matchInfo.gameType == 2) {
            tvGunqiu.setVisibility(View.VISIBLE);
            tvGunqiu.setText("滚球中");
        }
    }

    /**
     * Views of one match row, found once per inflated row by the constructor below.
     */
    static class ViewHolder {
        TextView tvReFlag, tvJianFlag, tvLiaoFlag, tvMatchLeagueName, tvMatchLeague, tvMatchNum;
        TextView tvJc, tvGunqiu, tvTopJc, tvTopGunqiu, tvMatchResult, tvMatchTime, tvLeftTeamName, tvRightTeamName;
        ImageView ivLeftTeamIcon, ivRightTeamIcon, ibFollow, ibClock;
        LinearLayout llJcBg, llTopJcBg;
        RelativeLayout rlParent, rlFollow, rlClock;
        View vLine;

        ViewHolder(View view) {
            tvReFlag = view.findViewById(R.id.tv_re_flag);
            tvJianFlag = view.findViewById(R.id.tv_jian_flag);
            tvLiaoFlag = view.findViewById(R.id.tv_liao_flag);
            tvMatchLeagueName = view.findViewById(R.id.tv_match_league_name);
            tvMatchLeague = view.findViewById(R.id.tv_match_league);
            tvMatchNum = view.findViewById(R.id.tv_match_num);
            tvJc = view.findViewById(R.id.tv_jc);
            tvGunqiu = view.findViewById(R.id.tv_gunqiu);
            tvTopJc = view.findViewById(R.id.tv_top_jc);
            tvTopGunqiu = view.findViewById(R.id.tv_top_gunqiu);
            tvMatchResult = view.findViewById(R.id.tv_match_result);
            tvMatchTime = view.findViewById(R.id.tv_match_time);
            tvLeftTeamName = view.findViewById(R.id.tv_left_team_name);
            tvRightTeamName = view.findViewById(R.id.tv_right_team_name);
            ivLeftTeamIcon = view.findViewById(R.id.iv_left_team_icon);
            ivRightTeamIcon = view.findViewById(R.id.iv_right_team_icon);
            ibFollow = view.findViewById(R.id.ib_follow);
            ibClock = view.findViewById(R.id.ib_clock);
            llJcBg = view.findViewById(R.id.ll_jc_bg);
            llTopJcBg = view.findViewById(R.id.ll_top_jc_bg);
            rlParent = view.findViewById(R.id.rl_parent);
            rlFollow = view.findViewById(R.id.rl_follow);
            rlClock = view.findViewById(R.id.rl_clock);
            vLine = view.findViewById(R.id.v_line);
        }
    }
}
