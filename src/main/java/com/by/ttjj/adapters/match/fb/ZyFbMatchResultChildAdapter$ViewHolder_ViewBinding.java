/*
 * Connects a ZyFbMatchResultChildAdapter.ViewHolder to the views of one inflated row, and later
 * releases them. The constructor looks up each view by resource ID in the source view and stores
 * it in the holder's matching field. unbind then sets those same fields back to null. The two
 * steps are meant to run once each, in that order, for one holder.
 */
package com.by.ttjj.adapters.match.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.ttjj.R;

public class ZyFbMatchResultChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ZyFbMatchResultChildAdapter.ViewHolder target;

  /**
   * Each required lookup fails at once if the row has no view with that ID, or has one of another
   * type, so the layout must contain every ID listed here. rlFollow is filled from the
   * rl_right_flag view, and rlParent takes its ID from com.by.zyzq.R rather than com.by.ttjj.R.
   */
  @UiThread
  public ZyFbMatchResultChildAdapter$ViewHolder_ViewBinding(ZyFbMatchResultChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvReFlag = Utils.findRequiredViewAsType(source, R.id.tv_re_flag, "field 'tvReFlag'", TextView.class);
    target.tvMatchLeague = Utils.findRequiredViewAsType(source, R.id.tv_match_league, "field 'tvMatchLeague'", TextView.class);
    target.tvMatchLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_match_league_name, "field 'tvMatchLeagueName'", TextView.class);
    target.tvMatchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'tvMatchNum'", TextView.class);
    target.tvJianFlag = Utils.findRequiredViewAsType(source, R.id.tv_jian_flag, "field 'tvJianFlag'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvGunqiu = Utils.findRequiredViewAsType(source, R.id.tv_gunqiu, "field 'tvGunqiu'", TextView.class);
    target.tvJc = Utils.findRequiredViewAsType(source, R.id.tv_jc, "field 'tvJc'", TextView.class);
    target.tvTopJc = Utils.findRequiredViewAsType(source, R.id.tv_top_jc, "field 'tvTopJc'", TextView.class);
    target.tvTopGunqiu = Utils.findRequiredViewAsType(source, R.id.tv_top_gunqiu, "field 'tvTopGunqiu'", TextView.class);
    target.ibFollow = Utils.findRequiredViewAsType(source, R.id.ib_follow, "field 'ibFollow'", ImageView.class);
    target.tvLiaoFlag = Utils.findRequiredViewAsType(source, R.id.tv_liao_flag, "field 'tvLiaoFlag'", TextView.class);
    target.tvMatchResult = Utils.findRequiredViewAsType(source, R.id.tv_match_result, "field 'tvMatchResult'", TextView.class);
    target.tvRightTeamName = Utils.findRequiredViewAsType(source, R.id.tv_right_team_name, "field 'tvRightTeamName'", TextView.class);
    target.tvLeftTeamName = Utils.findRequiredViewAsType(source, R.id.tv_left_team_name, "field 'tvLeftTeamName'", TextView.class);
    target.ivLeftTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_team_icon, "field 'ivLeftTeamIcon'", ImageView.class);
    target.ivRightTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_team_icon, "field 'ivRightTeamIcon'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlParent = Utils.findRequiredViewAsType(source, com.by.zyzq.R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_right_flag, "field 'rlFollow'", RelativeLayout.class);
    target.llJcBg = Utils.findRequiredViewAsType(source, R.id.ll_jc_bg, "field 'llJcBg'", LinearLayout.class);
    target.llTopJcBg = Utils.findRequiredViewAsType(source, R.id.ll_top_jc_bg, "field 'llTopJcBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyFbMatchResultChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views means any later unbind hits the check above and
    // throws, so the bindings are released only once.
    this.target = null;

    // Dropping each view reference lets the holder outlive its row without keeping the views
    // alive. Any use of the holder after this finds null views.
    target.tvReFlag = null;
    target.tvMatchLeague = null;
    target.tvMatchLeagueName = null;
    target.tvMatchNum = null;
    target.tvJianFlag = null;
    target.tvMatchTime = null;
    target.tvGunqiu = null;
    target.tvJc = null;
    target.tvTopJc = null;
    target.tvTopGunqiu = null;
    target.ibFollow = null;
    target.tvLiaoFlag = null;
    target.tvMatchResult = null;
    target.tvRightTeamName = null;
    target.tvLeftTeamName = null;
    target.ivLeftTeamIcon = null;
    target.ivRightTeamIcon = null;
    target.vLine = null;
    target.rlParent = null;
    target.rlFollow = null;
    target.llJcBg = null;
    target.llTopJcBg = null;
  }
}
