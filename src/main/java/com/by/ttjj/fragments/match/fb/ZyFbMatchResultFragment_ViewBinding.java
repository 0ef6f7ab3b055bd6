/*
 * Binds ZyFbMatchResultFragment's pager and date strip to its layout views after the base binding
 * has run, and clears them on unbind, with the same pair of ids as the schedule fragment's
 * binding.
 */
package com.by.ttjj.fragments.match.fb;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment_ViewBinding;
import com.by.ttjj.views.DatePageIndicator;
import com.by.zyzq.R;

public class ZyFbMatchResultFragment_ViewBinding extends ZyMatchScoreBaseFragment_ViewBinding {
  private ZyFbMatchResultFragment target;

  @UiThread
  public ZyFbMatchResultFragment_ViewBinding(ZyFbMatchResultFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a mismatched view type fails here with the quoted field name.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.dateIndicator = Utils.findRequiredViewAsType(source, R.id.date_indicator, "field 'dateIndicator'", DatePageIndicator.class);
  }

  @Override
  public void unbind() {
    ZyFbMatchResultFragment target = this.target;
    // Guards against a repeated unbind, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dateIndicator = null;

    super.unbind();
  }
}
