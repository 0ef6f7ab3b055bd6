/*
 * Binds and releases the eight tab views of ZyFbMatchScoreFragment for ButterKnife. The
 * constructor looks up each view by id in the inflated layout and assigns it directly to the
 * fragment's package-visible field. unbind nulls the same fields once and drops the link to the
 * fragment.
 */
package com.by.ttjj.fragments.match.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.ttjj.R;

public class ZyFbMatchScoreFragment_ViewBinding implements Unbinder {
    private ZyFbMatchScoreFragment target;

    @UiThread
    public ZyFbMatchScoreFragment_ViewBinding(ZyFbMatchScoreFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent
        // from the layout or the view has another type.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
        target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
        target.rlToday = Utils.findRequiredViewAsType(source, R.id.rl_today, "field 'rlToday'", RelativeLayout.class);
        target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field cleared before nulling the views, so a
        // second unbind finds null and throws instead of repeating the work.
        ZyFbMatchScoreFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these fields lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on.
        target.tvResult = null;
        target.tvToday = null;
        target.tvList = null;
        target.tvFocus = null;
        target.rlResult = null;
        target.rlToday = null;
        target.rlList = null;
        target.rlFocus = null;
    }
}
