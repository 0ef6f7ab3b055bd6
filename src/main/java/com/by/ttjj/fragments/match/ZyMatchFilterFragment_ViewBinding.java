/*
 * Connects the fragment's annotated fields to the views in its inflated layout, and clears them
 * again. The constructor looks each view up by id and assigns it with its declared type. unbind
 * drops the stored target first, so a second call fails with IllegalStateException, and then nulls
 * every field so the views can be released.
 */
package com.by.ttjj.fragments.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.ttjj.R;
import com.by.ttjj.views.ZySideLetterBar;

public class ZyMatchFilterFragment_ViewBinding implements Unbinder {
  private ZyMatchFilterFragment target;

  @UiThread
  public ZyMatchFilterFragment_ViewBinding(ZyMatchFilterFragment target, View source) {
    this.target = target;

    target.lvLeague = Utils.findRequiredViewAsType(source, R.id.lv_league, "field 'lvLeague'", ListView.class);
    target.sbLetter = Utils.findRequiredViewAsType(source, R.id.sb_letter, "field 'sbLetter'", ZySideLetterBar.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", TextView.class);
    target.tvLeagues = Utils.findRequiredViewAsType(source, R.id.tv_leagues, "field 'tvLeagues'", TextView.class);
    // Unlike the other four ids, the confirm button id comes from the com.by.zyzq R class.
    target.tvConfirm = Utils.findRequiredViewAsType(source, com.by.zyzq.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyMatchFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLeague = null;
    target.sbLetter = null;
    target.cbAllSelect = null;
    target.tvLeagues = null;
    target.tvConfirm = null;
  }
}
