/*
 * Binds the three views of a filter row to the holder's fields, then clears them again in unbind.
 * The constructor finds each view by id in the given root and keeps the holder so unbind can reach
 * it. Each binding can be unbound only once.
 */
package com.by.ttjj.adapters.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.ttjj.R;

public class ZyMatchFilterChildAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private ZyMatchFilterChildAdapter.FilterViewHolder target;

  @UiThread
  public ZyMatchFilterChildAdapter$FilterViewHolder_ViewBinding(
      ZyMatchFilterChildAdapter.FilterViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.tvLeagueName = Utils.findRequiredViewAsType(source, R.id.tv_league_name, "field 'tvLeagueName'", TextView.class);
    target.tvLeagueCount = Utils.findRequiredViewAsType(source, R.id.tv_league_count, "field 'tvLeagueCount'", TextView.class);
    target.lLParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'lLParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyMatchFilterChildAdapter.FilterViewHolder target = this.target;
    // A second unbind ends here, because the first call set the stored holder to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeagueName = null;
    target.tvLeagueCount = null;
    target.lLParent = null;
  }
}
