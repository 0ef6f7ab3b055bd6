/*
 * Connects the fragment's four tab labels and four tab layouts to views found by id in the
 * inflated layout, and later disconnects them. The constructor fills each field through
 * findRequiredViewAsType, which fails when a view is missing or has another type. unbind sets them
 * back to null.
 */
package com.by.ttjj.fragments.match.bk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.ttjj.R;

public class ZyBkMatchScoreFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs; a null value marks that the bindings were cleared.
     */
    private ZyBkMatchScoreFragment target;

    @UiThread
    public ZyBkMatchScoreFragment_ViewBinding(ZyBkMatchScoreFragment target, View source) {
        this.target = target;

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
        ZyBkMatchScoreFragment target = this.target;
        // A second unbind throws instead of doing nothing. Clearing target first makes sure any
        // later call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
