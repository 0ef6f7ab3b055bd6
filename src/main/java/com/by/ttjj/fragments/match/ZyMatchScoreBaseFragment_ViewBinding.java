/*
 * Looks up three views of a ZyMatchScoreBaseFragment layout by id and stores them in the
 * fragment's fields, then clears them again in unbind. Each lookup throws an exception naming the
 * field if the layout lacks that id or the view has another type.
 */
package com.by.ttjj.fragments.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.ttjj.R;

public class ZyMatchScoreBaseFragment_ViewBinding implements Unbinder {
  private ZyMatchScoreBaseFragment target;

  @UiThread
  public ZyMatchScoreBaseFragment_ViewBinding(ZyMatchScoreBaseFragment target, View source) {
    this.target = target;

    target.rlDataLayout = Utils.findRequiredViewAsType(source, R.id.rl_data_layout, "field 'rlDataLayout'", RelativeLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.tvKong = Utils.findRequiredViewAsType(source, R.id.tv_kong, "field 'tvKong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyMatchScoreBaseFragment target = this.target;
    // A second unbind throws. Subclass bindings reach this only through super.unbind(), after
    // nulling their own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDataLayout = null;
    target.pbLoading = null;
    target.tvKong = null;
  }
}
