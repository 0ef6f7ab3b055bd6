/*
 * Binds the count text, list and refresh layout that ZyFbMatchProcessChildFragment declares with
 * @BindView, after the base constructor has bound the shared three. unbind clears them and then
 * defers to the base. A layout missing any of these ids throws at bind time, naming the field.
 */
package com.by.ttjj.fragments.match.fb;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.by.ttjj.R;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZyFbMatchProcessChildFragment_ViewBinding extends ZyMatchScoreBaseFragment_ViewBinding {
  private ZyFbMatchProcessChildFragment target;

  @UiThread
  public ZyFbMatchProcessChildFragment_ViewBinding(ZyFbMatchProcessChildFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvMatachCount = Utils.findRequiredViewAsType(source, R.id.tv_matach_count, "field 'tvMatachCount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZyFbMatchProcessChildFragment target = this.target;
    // A repeated unbind throws here, before the base fields are reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatachCount = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
