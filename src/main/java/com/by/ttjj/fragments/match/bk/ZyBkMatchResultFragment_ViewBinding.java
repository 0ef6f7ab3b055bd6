/*
 * Attaches the date indicator and ViewPager of ZyBkMatchResultFragment after the base binding, and
 * detaches them in unbind. Both ids are taken from the imported com.by.zyzq.R.
 */
package com.by.ttjj.fragments.match.bk;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment_ViewBinding;
import com.by.ttjj.views.DatePageIndicator;
import com.by.zyzq.R;

public class ZyBkMatchResultFragment_ViewBinding extends ZyMatchScoreBaseFragment_ViewBinding {
  private ZyBkMatchResultFragment target;

  @UiThread
  public ZyBkMatchResultFragment_ViewBinding(ZyBkMatchResultFragment target, View source) {
    super(target, source);

    this.target = target;

    target.dateIndicator = Utils.findRequiredViewAsType(source, R.id.date_indicator, "field 'dateIndicator'", DatePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ZyBkMatchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateIndicator = null;
    target.viewPager = null;

    // The base three are cleared last, through super.
    super.unbind();
  }
}
