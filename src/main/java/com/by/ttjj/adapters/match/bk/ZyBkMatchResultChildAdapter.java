/*
 * RecyclerView adapter for a list of match rows; the tracking label in the follow click marks it
 * as the basketball list. setMatchList swaps in a list and refreshes. Each bind then runs showFlag
 * for the badges, processOther for league, times, lottery number, teams, logos, follow button and
 * clicks, and processMatchStatus for score and status text. The hosting fragment supplies
 * resources, the Glide lifecycle, follow requests and navigation. The away team sits on the left
 * and the home team on the right.
 */
package com.by.ttjj.adapters.match.bk;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.by.ttjj.R;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment;
import com.zenvavex.httpclient.model.ConfigKey;
import com.zenvavex.httpclient.model.score.ZyScoreMatchInfo;
import com.zenvavex.httpclient.utils.TtjjConfigUtil;
import com.belromex.commons.beans.GlideApp;
import com.belromex.commons.eventbus.util.SensorTrackClickUtil;
import com.belromex.commons.utils.FontUtil;
import com.belromex.commons.utils.ZyStringUtils;

import java.util.ArrayList;

public class ZyBkMatchResultChildAdapter extends RecyclerView.Adapter<ZyBkMatchResultChildAdapter.ViewHolder> {

    /**
     * Must be non-null before any bind: it supplies colours, scopes image loads, and receives the
     * follow and row clicks.
     */
    private ZyMatchScoreBaseFragment mFragment;
    /**
     * Only compared with 1, in processOther: at 1, unfollowed matches hide the follow area.
     */
    private int category = 1;
    /**
     * Public and possibly null; the adapter keeps the caller's list reference, so edits made
     * elsewhere need a notify call to show.
     */
    public ArrayList<ZyScoreMatchInfo> matchList;

    public ZyBkMatchResultChildAdapter(int category, ZyMatchScoreBaseFragment mfragment) {
        this.category = category;
        mFragment = mfragment;
    }

    /**
     * Stores the reference as given and rebinds every row; null is accepted and yields an empty
     * list.
     */
    public void setMatchList(ArrayList<ZyScoreMatchInfo> matchList) {
        this.matchList = matchList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_result_child, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only the first row hides the divider, so no line appears above the list; it is set both
        // ways because holders are recycled.
        if (position == 0) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        // processMatchStatus runs last, so its score and status text are what the row shows.
        ZyScoreMatchInfo data = matchList.get(position);
        showFlag(data, holder);
        processOther(data, holder);
        processMatchStatus(data, holder);
    }

    private void processMatchStatus(ZyScoreMatchInfo data, ViewHolder holder) {
        try {
            // The colour is reset on every bind so a recycled holder keeps no other colour; a
            // missing colour throws before the switch, leaving the time and result text unset.
            holder.tvMatchResult.setTextColor(mFragment.getResources().getColor(R.color.color_333333));
            // Status 6 shows the score with the away team first, matching the left-away,
            // right-home team layout; other statuses not listed clear both views, so a recycled
            // holder never keeps earlier text.
            switch (data.matchStatus) {
                // Status 1 shows the status name in the time slot and "VS" in place of a score.
                case 1:
                    holder.tvMatchTime.setText(data.matchStatusName);
                    FontUtil.Companion.setCustomFont(holder.tvMatchResult,"VS");
                    break;

                case 6:
                    //客队-主队
                    FontUtil.Companion.setCustomFont(holder.tvMatchResult,data.awayGoals + " - " + data.homeGoals);
                    // Example: away half-time 40 and home 38 give "半场 40-38", the same away-first
                    // order as the full score.
                    holder.tvMatchTime.setText("半场 " + data.awayHalfGoals + "-" + data.homeHalfGoals);
                    break;
                case 8:
                case 10:
                    FontUtil.Companion.setCustomFont(holder.tvMatchResult,"VS");
                    holder.tvMatchTime.setText(data.matchStatusName);
                    break;
                default:
                    holder.tvMatchTime.setText("");
                    holder.tvMatchResult.setText("");
                    break;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    private void processOther(ZyScoreMatchInfo data, ViewHolder holder) {
        try {
            holder.tvMatchLeagueName.setText(data.leagueName + " ");
            // Characters 11 to 15 are the HH:mm part of a "yyyy-MM-dd HH:mm:ss" string, so
            // matchBeginTime must be at least 16 characters; the outer catch handles only
            // NotFoundException.
            String match_league = data.stage + " " + data.matchBeginTime.substring(11, 16);
            holder.tvMatchLeague.setText(match_league);
            String endSaleTime = "";
            // Any failure here, such as a null or short endSaleTime, leaves the suffix empty, and
            // the match number then shows without a cutoff time.
            try {
                endSaleTime = "截止" + data.endSaleTime.substring(11, 16);
            } catch (Exception e) {

            }
            // Everything case 0 or showGame may change is first put back to its default, since
            // showGame only makes views visible and holders are recycled.
            holder.tvMatchNum.setVisibility(View.VISIBLE);
            holder.llJcBg.setVisibility(View.GONE);
            holder.llTopJcBg.setVisibility(View.GONE);
            holder.tvJc.setVisibility(View.GONE);
            holder.tvGunqiu.setVisibility(View.GONE);
            holder.tvTopJc.setVisibility(View.GONE);
            holder.tvTopGunqiu.setVisibility(View.GONE);
            switch (data.hasJc) {
                case 0:
                    // game badges go to the top row and the match number is hidden
                    showGame(data, holder.tvTopJc, holder.tvTopGunqiu, holder.llTopJcBg);
                    holder.tvMatchNum.setVisibility(View.GONE);
                    break;
                case 1:
                    showGame(data, holder.tvJc, holder.tvGunqiu, holder.llJcBg);
                    // Only the cutoff part of the text is tinted grey #828080; the match number
                    // keeps the view's colour.
                    holder.tvMatchNum.setText(ZyStringUtils.setFixedTextColor(data.jcMatchNo + " " + endSaleTime, endSaleTime, Color.parseColor("#828080")));
                    break;
                case 2:
                    // A cancelled lottery replaces the match number with a fixed notice but still
                    // shows the game badges.
                    holder.tvMatchNum.setText("竞彩取消");
                    showGame(data, holder.tvJc, holder.tvGunqiu, holder.llJcBg);
                    break;
                default:

                    break;
            }
            holder.tvLeftTeamName.setText(data.awayName);
            holder.tvRightTeamName.setText(data.homeName);
            // Loads are tied to the fragment's lifecycle; the default team icon shows while
            // loading and on failure.
            GlideApp.with(mFragment).load(data.homeLogo).placeholder(R.drawable.tt_team_icon_default).error(R.drawable.tt_team_icon_default).into(holder.ivRightTeamIcon);
            GlideApp.with(mFragment).load(data.awayLogo).placeholder(R.drawable.tt_team_icon_default).error(R.drawable.tt_team_icon_default).into(holder.ivLeftTeamIcon);
            // INVISIBLE rather than GONE keeps the follow area's space, so the row layout does not
            // shift between followed and unfollowed matches.
            if (category == 1 && data.followed == 0) {
                holder.rlFollow.setVisibility(View.INVISIBLE);
            } else {
                holder.rlFollow.setVisibility(View.VISIBLE);
                if (data.followed == 1) {
                    holder.ibFollow.setSelected(true);
                } else {
                    holder.ibFollow.setSelected(false);
                }


                // isSelected() is read at click time, so the request gets the current follow
                // state; the icon and area views are passed so the fragment can update them after
                // the request.
                holder.rlFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mFragment.startUserFollowOrRemindRequest("1", "2", 0, holder.ibFollow.isSelected(), data.unionMatchId, data, holder.ibFollow, holder.rlFollow);
                        SensorTrackClickUtil.trackClickEvent("比赛列表-篮球-赛程关注");
                    }
                });

            }
            // Tapping anywhere on the row opens the data center with type 2 and this row's match.
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mFragment.gotoDataCenter(2, data);
                }
            });

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showFlag(ZyScoreMatchInfo data, ViewHolder holder) {
        // Each of the three badges shows only when its flag equals 1; any other value hides it
        // with GONE.
        if (data.hasTip == 1) {
            holder.tvLiaoFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvLiaoFlag.setVisibility(View.GONE);
        }
        if (data.hasRec == 1) {
            holder.tvJianFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvJianFlag.setVisibility(View.GONE);
        }
        if (data.hasHot == 1) {
            holder.tvReFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvReFlag.setVisibility(View.GONE);
        }


    }


    private void showGame(ZyScoreMatchInfo matchInfo, TextView tvJc, TextView gunqiuTip, LinearLayout llJcBg) {

        // Both the remote config switch and hasGame == 1 are needed; a gameType other than 1 or 2
        // shows the badge background and label with no live-betting tip.
        if (TtjjConfigUtil.isOpen(ConfigKey.SHOW_GAME_ENTRY) && matchInfo.hasGame == 1) {
            llJcBg.setVisibility(View.VISIBLE);
            tvJc.setVisibility(View.VISIBLE);
            if (matchInfo.gameType == 1) {
                gunqiuTip.setVisibility(View.VISIBLE);
                gunqiuTip.setText("滚球预告");
            } else if (matchInfo.gameType == 2) {
                gunqiuTip.setVisibility(View.VISIBLE);
                gunqiuTip.setText("滚球中");
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can lay out before setMatchList is
        // called.
        return matchList != null ? matchList.size() : 0;
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_re_flag)
        TextView tvReFlag;
        @BindView(R.id.tv_match_league)
        TextView tvMatchLeague;
        @BindView(R.id.tv_match_league_name)
        TextView tvMatchLeagueName;
        @BindView(R.id.tv_match_num)
        TextView tvMatchNum;
        @BindView(R.id.tv_jian_flag)
        TextView tvJianFlag;
        @BindView(R.id.tv_match_time)
        TextView tvMatchTime;
        @BindView(R.id.tv_gunqiu)
        TextView tvGunqiu;
        @BindView(R.id.ib_follow)
        ImageView ibFollow;
        @BindView(R.id.tv_liao_flag)
        TextView tvLiaoFlag;
        @BindView(R.id.tv_match_result)
        TextView tvMatchResult;
        @BindView(R.id.tv_right_team_name)
        TextView tvRightTeamName;
        @BindView(R.id.tv_left_team_name)
        TextView tvLeftTeamName;
        @BindView(R.id.iv_left_team_icon)
        ImageView ivLeftTeamIcon;
        @BindView(R.id.iv_right_team_icon)
        ImageView ivRightTeamIcon;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.tv_jc)
        TextView tvJc;
        @BindView(com.by.zyzq.R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.rl_right_flag)
        RelativeLayout rlFollow;
        @BindView(R.id.ll_jc_bg)
        LinearLayout llJcBg;
        @BindView(R.id.ll_top_jc_bg)
        LinearLayout llTopJcBg;
        @BindView(R.id.tv_top_jc)
        TextView tvTopJc;
        @BindView(R.id.tv_top_gunqiu)
        TextView tvTopGunqiu;

        public ViewHolder(View view) {
            super(view);
            // Fills every @BindView field through the generated binding; a missing or mistyped
            // view fails here, when the row is inflated.
            ButterKnife.bind(this, view);
        }
    }

}
