/*
 * Binds the list, refresh layout and count text of ZyBkMatchResultChildFragment once the base
 * constructor has bound the shared three. unbind clears them and then defers to the base. A
 * missing or mistyped view fails at bind time with its field name in the message.
 */
package com.by.ttjj.fragments.match.bk;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.by.ttjj.R;
import com.by.ttjj.fragments.match.ZyMatchScoreBaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZyBkMatchResultChildFragment_ViewBinding extends ZyMatchScoreBaseFragment_ViewBinding {
  private ZyBkMatchResultChildFragment target;

  @UiThread
  public ZyBkMatchResultChildFragment_ViewBinding(ZyBkMatchResultChildFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvMatachCount = Utils.findRequiredViewAsType(source, R.id.tv_matach_count, "field 'tvMatachCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ZyBkMatchResultChildFragment target = this.target;
    // Throws on a repeated call before super.unbind() runs, so the base fields are not touched
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smartRefreshLayout = null;
    target.tvMatachCount = null;

    super.unbind();
  }
}
