/*
 * Attaches five views from an inflated layout to the matching fields of a ZyMatchScoreFragment and
 * clears them again later. The constructor does every lookup once, and unbind may follow only
 * once, because a second call throws.
 */
package com.by.ttjj.fragments.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.zyzq.R;

public class ZyMatchScoreFragment_ViewBinding implements Unbinder {
  private ZyMatchScoreFragment target;

  @UiThread
  public ZyMatchScoreFragment_ViewBinding(ZyMatchScoreFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error. The ids come from two different R classes.
    target.tvFb = Utils.findRequiredViewAsType(source, R.id.tv_fb, "field 'tvFb'", TextView.class);
    target.tvBk = Utils.findRequiredViewAsType(source, R.id.tv_bk, "field 'tvBk'", TextView.class);
    target.ibSetting = Utils.findRequiredViewAsType(source, com.by.ttjj.R.id.ib_setting, "field 'ibSetting'", ImageButton.class);
    target.ibFilter = Utils.findRequiredViewAsType(source, com.by.ttjj.R.id.ib_filter, "field 'ibFilter'", ImageButton.class);
    target.clTitle = Utils.findRequiredViewAsType(source, com.by.ttjj.R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyMatchScoreFragment target = this.target;
    // Nulling target before the fields turns any repeated unbind into an immediate
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFb = null;
    target.tvBk = null;
    target.ibSetting = null;
    target.ibFilter = null;
    target.clTitle = null;
  }
}
