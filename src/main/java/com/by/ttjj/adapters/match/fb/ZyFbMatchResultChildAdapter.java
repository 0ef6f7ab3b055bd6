/*
 * Fills each row of a football match list from a ZyScoreMatchInfo. setMatchList stores the list
 * and refreshes every row. onBindViewHolder then runs showFlag, processOther and
 * processMatchStatus on the row, which set the badges, league and time, lottery and game labels,
 * logos and names, follow state, and the score or status text. The hosting fragment is shared by
 * all rows: it supplies resources and the Glide scope, and it receives follow and row taps.
 * Holders are recycled, so each step sets or resets every view it touches.
 */
package com.by.ttjj.adapters.match.fb;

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

public class ZyFbMatchResultChildAdapter extends RecyclerView.Adapter<ZyFbMatchResultChildAdapter.ViewHolder> {
    public ArrayList<ZyScoreMatchInfo> matchList;
    /**
     * Only the value 1 is tested. With 1, unfollowed matches hide the follow button; any other
     * value always shows it.
     */
    private int category = 1;
    private ZyMatchScoreBaseFragment mFragment;

    public ZyFbMatchResultChildAdapter(int category, ZyMatchScoreBaseFragment mFragment) {
        this.category = category;
        this.mFragment = mFragment;
    }

    /**
     * Keeps the caller's list reference and rebinds every row. Later changes to that list appear
     * only after another notify call.
     */
    public void setMatchList(ArrayList<ZyScoreMatchInfo> matchList) {
        this.matchList = matchList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_result_child, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // 第一个item不显示分割线
        if (position == 0) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        final ZyScoreMatchInfo matchInfo = matchList.get(position);
        showFlag(matchInfo, holder);
        processOther(matchInfo, holder);
        processMatchStatus(matchInfo, holder);

    }

    private void processMatchStatus(ZyScoreMatchInfo matchInfo, ViewHolder holder) {
        try {
            // Resets the result colour on every bind, so each recycled row starts from
            // color_333333. Only a missing resource is caught here; other exceptions propagate.
            holder.tvMatchResult.setTextColor(mFragment.getResources().getColor(R.color.color_333333));
            // Statuses 1, 6, 8 and 10 write the time and result views; any other status clears
            // them so the row keeps no text from its previous match.
            switch (matchInfo.matchStatus) {
                case 1:
                    holder.tvMatchTime.setText(matchInfo.matchStatusName);
                    FontUtil.Companion.setCustomFont(holder.tvMatchResult, "VS");
                    break;
                case 6:
                    // For status 6, a 1-0 half-time score and a 2-1 current score give "半场 1-0" on
                    // the time line and "2 - 1" as the result.
                    holder.tvMatchTime.setText("半场 " + matchInfo.homeHalfGoals + "-" + matchInfo.awayHalfGoals);
                    FontUtil.Companion.setCustomFont(holder.tvMatchResult, matchInfo.homeGoals + " - " + matchInfo.awayGoals);
                    break;
                case 8:
                case 10:
                    FontUtil.Companion.setCustomFont(holder.tvMatchResult, "VS");
                    holder.tvMatchTime.setText(matchInfo.matchStatusName);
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

    private void processOther(final ZyScoreMatchInfo matchInfo, final ViewHolder holder) {
        try {
            holder.tvMatchLeagueName.setText(matchInfo.leagueName + " ");

            // Takes the five characters at indexes 11 to 15 of the begin time. For a value laid
            // out as yyyy-MM-dd HH:mm:ss, that is the HH:mm part.
            String league = matchInfo.stage + " " + matchInfo.matchBeginTime.substring(11, 16);
            holder.tvMatchLeague.setText(league);
            String endSaleTime = "";
            // Any failure here, such as a null or too short endSaleTime, leaves the deadline
            // empty. The lottery line then shows only the match number and a space.
            try {
                endSaleTime = "截止" + matchInfo.endSaleTime.substring(11, 16);
            } catch (Exception e) {
                endSaleTime = "";
            }

            // Starts from the default state, with the number line shown and all game labels
            // hidden. showGame only ever turns views on, so without this reset a recycled row
            // could keep labels from another match.
            holder.tvMatchNum.setVisibility(View.VISIBLE);
            holder.llJcBg.setVisibility(View.GONE);
            holder.llTopJcBg.setVisibility(View.GONE);

            holder.tvJc.setVisibility(View.GONE);
            holder.tvGunqiu.setVisibility(View.GONE);

            holder.tvTopJc.setVisibility(View.GONE);
            holder.tvTopGunqiu.setVisibility(View.GONE);

            // hasJc picks which label set showGame uses. 0 uses the top set and hides the number
            // line, 1 shows the number with the sale deadline, and 2 shows the cancelled text. Any
            // other value leaves the reset state.
            switch (matchInfo.hasJc) {
                case 0:
                    showGame(matchInfo, holder.tvTopJc, holder.tvTopGunqiu, holder.llTopJcBg);
                    holder.tvMatchNum.setVisibility(View.GONE);
                    break;
                case 1:
                    showGame(matchInfo, holder.tvJc, holder.tvGunqiu, holder.llJcBg);
                    // The full text and the deadline part go to ZyStringUtils.setFixedTextColor
                    // with #828080. For example, number 001 and deadline 19:30 give "001 截止19:30".
                    holder.tvMatchNum.setText(ZyStringUtils.setFixedTextColor(matchInfo.jcMatchNo + " " + endSaleTime, endSaleTime, Color.parseColor("#828080")));
                    break;
                case 2:
                    showGame(matchInfo, holder.tvJc, holder.tvGunqiu, holder.llJcBg);
                    holder.tvMatchNum.setText("竞彩取消");
                    break;

            }


            // Both logos use the default team icon while loading and when loading fails. Loads are
            // tied to the fragment's lifecycle.
            GlideApp.with(mFragment).load(matchInfo.homeLogo)
                    .placeholder(R.drawable.tt_team_icon_default)
                    .error(R.drawable.tt_team_icon_default)
                    .into(holder.ivLeftTeamIcon);
            GlideApp.with(mFragment).load(matchInfo.awayLogo)
                    .placeholder(R.drawable.tt_team_icon_default)
                    .error(R.drawable.tt_team_icon_default)
                    .into(holder.ivRightTeamIcon);
            holder.tvLeftTeamName.setText(matchInfo.homeName);
            holder.tvRightTeamName.setText(matchInfo.awayName);

            // INVISIBLE rather than GONE keeps the button's space, so the row layout stays the
            // same whether the button is shown or not.
            if (category == 1 && matchInfo.followed == 0) {
                holder.rlFollow.setVisibility(View.INVISIBLE);
            } else {
                holder.rlFollow.setVisibility(View.VISIBLE);
                if (matchInfo.followed == 1) {
                    holder.ibFollow.setSelected(true);
                } else {
                    holder.ibFollow.setSelected(false);
                }
                holder.rlFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the icon's current selected state together with the icon and its
                        // container, leaving the request and any state change to the fragment.
                        mFragment.startUserFollowOrRemindRequest("1", "1", 0, holder.ibFollow.isSelected(), matchInfo.unionMatchId, matchInfo, holder.ibFollow, holder.rlFollow);
                        //统计  比赛列表-足球-赛程关注
                        SensorTrackClickUtil.trackClickEvent("比赛列表-足球-赛程关注");
                    }
                });
            }
            // A new listener is set on every bind, so a tap opens the data centre for the match
            // now shown in this row.
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mFragment.gotoDataCenter(1, matchInfo);
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each badge is shown only when its flag is exactly 1; any other value, including 0, hides it.
     */
    private void showFlag(ZyScoreMatchInfo matchInfo, ViewHolder holder) {
        if (matchInfo.hasTip == 1) {
            holder.tvLiaoFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvLiaoFlag.setVisibility(View.GONE);
        }
        if (matchInfo.hasRec == 1) {
            holder.tvJianFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvJianFlag.setVisibility(View.GONE);
        }
        if (matchInfo.hasHot == 1) {
            holder.tvReFlag.setVisibility(View.VISIBLE);
        } else {
            holder.tvReFlag.setVisibility(View.GONE);
        }
    }

    private void showGame(ZyScoreMatchInfo matchInfo, TextView tvJc, TextView tvGunqiu, LinearLayout llJcBg) {
        // Nothing is shown unless the game-entry switch is on and the match has a game. In that
        // case the views stay as processOther reset them, so this must run after that reset.
        if (!TtjjConfigUtil.isOpen(ConfigKey.SHOW_GAME_ENTRY) || matchInfo.hasGame != 1) {
            return;
        }

        llJcBg.setVisibility(View.VISIBLE);
        tvJc.setVisibility(View.VISIBLE);

        // gameType 1 shows the preview label and 2 shows the in-play label. Any other type leaves
        // this label hidden while the game label is still shown.
        if (matchInfo.gameType == 1) {
            tvGunqiu.setVisibility(View.VISIBLE);
            tvGunqiu.setText("滚球预告");
        } else if (matchInfo.gameType == 2) {
            tvGunqiu.setVisibility(View.VISIBLE);
            tvGunqiu.setText("滚球中");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setMatchList is
        // called.
        return matchList != null ? matchList.size() : 0;
    }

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
        @BindView(R.id.tv_jc)
        TextView tvJc;

        @BindView(R.id.tv_top_jc)
        TextView tvTopJc;
        @BindView(R.id.tv_top_gunqiu)
        TextView tvTopGunqiu;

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
        @BindView(com.by.zyzq.R.id.rl_parent)
        RelativeLayout rlParent;
        @BindView(R.id.rl_right_flag)
        RelativeLayout rlFollow;

        @BindView(R.id.ll_jc_bg)
        LinearLayout llJcBg;
        @BindView(R.id.ll_top_jc_bg)
        LinearLayout llTopJcBg;

        public ViewHolder(View itemView) {
            super(itemView);
            // The returned unbinder is not kept, so these views stay bound for the holder's whole
            // life.
            ButterKnife.bind(this, itemView);

        }
    }
}
