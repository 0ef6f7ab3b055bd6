/*
 * Binds ZyFbMatchTodayFragment's expandable list and title-bar views after the base binding has
 * run, and clears all five on unbind. The list's id is taken from the com.by.zyzq R class, while
 * the title-bar ids come from com.by.ttjj's.
 */
package com.by.ttjj.fragments.match.fb;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belromex.commons.views.XExpandableListView;
import com.by.ttjj.R;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment_ViewBinding;

public class ZyFbMatchTodayFragment_ViewBinding extends ZyMatchScoreBaseFragment_ViewBinding {
  private ZyFbMatchTodayFragment target;

  @UiThread
  public ZyFbMatchTodayFragment_ViewBinding(ZyFbMatchTodayFragment target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup is required, so a missing id or a different view type fails during binding with
    // the quoted field name.
    target.xExpandableListView = Utils.findRequiredViewAsType(source, com.by.zyzq.R.id.xExpandableListView, "field 'xExpandableListView'", XExpandableListView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvGroupCount = Utils.findRequiredViewAsType(source, R.id.tv_group_count, "field 'tvGroupCount'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZyFbMatchTodayFragment target = this.target;
    // Once target is null, any further unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xExpandableListView = null;
    target.ivArrow = null;
    target.tvGroupCount = null;
    target.ivDelete = null;
    target.rlTitle = null;

    // The base class's bindings are released after this class's five fields are cleared.
    super.unbind();
  }
}
