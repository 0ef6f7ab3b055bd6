/*
 * Binds the seven views ZyFbMatchFollowFragment adds: the login prompt and layout, the expandable
 * list and the group-title row. The super constructor runs first, so the base three are bound
 * before these. unbind clears these seven and then lets super.unbind() clear the base ones.
 */
package com.by.ttjj.fragments.match.fb;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belromex.commons.views.XExpandableListView;
import com.by.ttjj.R;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment_ViewBinding;

public class ZyFbMatchFollowFragment_ViewBinding extends ZyMatchScoreBaseFragment_ViewBinding {
  /**
   * This level keeps its own target so its repeated-unbind check is independent of the base
   * binding's.
   */
  private ZyFbMatchFollowFragment target;

  @UiThread
  public ZyFbMatchFollowFragment_ViewBinding(ZyFbMatchFollowFragment target, View source) {
    super(target, source);

    this.target = target;

    // The login text and the list use com.by.zyzq.R ids, the rest the imported com.by.ttjj.R. A
    // renamed id must be changed under the package on its line.
    target.tvLogin = Utils.findRequiredViewAsType(source, com.by.zyzq.R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.xExpandableListView = Utils.findRequiredViewAsType(source, com.by.zyzq.R.id.xExpandableListView, "field 'xExpandableListView'", XExpandableListView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.clLoginLayout = Utils.findRequiredViewAsType(source, R.id.cl_login_layout, "field 'clLoginLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ZyFbMatchFollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.xExpandableListView = null;
    target.rlTitle = null;
    target.ivArrow = null;
    target.tvGroupCount = null;
    target.ivDelete = null;
    target.clLoginLayout = null;

    super.unbind();
  }
}
