/*
 * Looks up each row view of the match-result holder by resource id and stores it in the holder's
 * fields when constructed, then clears those same fields in unbind. The constructor runs once per
 * holder, and unbind can follow it only once, because it clears the stored target and a second
 * call finds null and throws.
 */
package com.by.ttjj.adapters.match.bk;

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

public class ZyBkMatchResultChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it stays set until unbind, and null from then on marks the
   * bindings as cleared.
   */
  private ZyBkMatchResultChildAdapter.ViewHolder target;

  /**
   * Every lookup is required: ButterKnife's Utils throws if the inflated layout lacks the id or
   * the view is not the requested class, and it quotes the field name in the message.
   */
  @UiThread
  public ZyBkMatchResultChildAdapter$ViewHolder_ViewBinding(ZyBkMatchResultChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvReFlag = Utils.findRequiredViewAsType(source, R.id.tv_re_flag, "field 'tvReFlag'", TextView.class);
    target.tvMatchLeague = Utils.findRequiredViewAsType(source, R.id.tv_match_league, "field 'tvMatchLeague'", TextView.class);
    target.tvMatchLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_match_league_name, "field 'tvMatchLeagueName'", TextView.class);
    target.tvMatchNum = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'tvMatchNum'", TextView.class);
    target.tvJianFlag = Utils.findRequiredViewAsType(source, R.id.tv_jian_flag, "field 'tvJianFlag'", TextView.class);
    target.tvMatchTime = Utils.findRequiredViewAsType(source, R.id.tv_match_time, "field 'tvMatchTime'", TextView.class);
    target.tvGunqiu = Utils.findRequiredViewAsType(source, R.id.tv_gunqiu, "field 'tvGunqiu'", TextView.class);
    target.ibFollow = Utils.findRequiredViewAsType(source, R.id.ib_follow, "field 'ibFollow'", ImageView.class);
    target.tvLiaoFlag = Utils.findRequiredViewAsType(source, R.id.tv_liao_flag, "field 'tvLiaoFlag'", TextView.class);
    target.tvMatchResult = Utils.findRequiredViewAsType(source, R.id.tv_match_result, "field 'tvMatchResult'", TextView.class);
    target.tvRightTeamName = Utils.findRequiredViewAsType(source, R.id.tv_right_team_name, "field 'tvRightTeamName'", TextView.class);
    target.tvLeftTeamName = Utils.findRequiredViewAsType(source, R.id.tv_left_team_name, "field 'tvLeftTeamName'", TextView.class);
    target.ivLeftTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_team_icon, "field 'ivLeftTeamIcon'", ImageView.class);
    target.ivRightTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_team_icon, "field 'ivRightTeamIcon'", ImageView.class);
    // vLine is declared as a plain View, so it uses the untyped lookup with no cast.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvJc = Utils.findRequiredViewAsType(source, R.id.tv_jc, "field 'tvJc'", TextView.class);
    // This id comes from the R class of another package, unlike the rest, so the row layout must
    // carry that package's rl_parent id.
    target.rlParent = Utils.findRequiredViewAsType(source, com.by.zyzq.R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    // The field name and the id differ here: rlFollow is bound to rl_right_flag.
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_right_flag, "field 'rlFollow'", RelativeLayout.class);
    target.llJcBg = Utils.findRequiredViewAsType(source, R.id.ll_jc_bg, "field 'llJcBg'", LinearLayout.class);
    target.llTopJcBg = Utils.findRequiredViewAsType(source, R.id.ll_top_jc_bg, "field 'llTopJcBg'", LinearLayout.class);
    target.tvTopJc = Utils.findRequiredViewAsType(source, R.id.tv_top_jc, "field 'tvTopJc'", TextView.class);
    target.tvTopGunqiu = Utils.findRequiredViewAsType(source, R.id.tv_top_gunqiu, "field 'tvTopGunqiu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so any
    // later call hits the null check and throws.
    ZyBkMatchResultChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference releases the holder's hold on the row's views.
    target.tvReFlag = null;
    target.tvMatchLeague = null;
    target.tvMatchLeagueName = null;
    target.tvMatchNum = null;
    target.tvJianFlag = null;
    target.tvMatchTime = null;
    target.tvGunqiu = null;
    target.ibFollow = null;
    target.tvLiaoFlag = null;
    target.tvMatchResult = null;
    target.tvRightTeamName = null;
    target.tvLeftTeamName = null;
    target.ivLeftTeamIcon = null;
    target.ivRightTeamIcon = null;
    target.vLine = null;
    target.tvJc = null;
    target.rlParent = null;
    target.rlFollow = null;
    target.llJcBg = null;
    target.llTopJcBg = null;
    target.tvTopJc = null;
    target.tvTopGunqiu = null;
  }
}
