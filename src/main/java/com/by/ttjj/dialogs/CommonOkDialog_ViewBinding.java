/*
 * Binds CommonOkDialog's content TextView from a given root view, and clears it again on unbind.
 * The binding owns its target reference until unbind is called.
 */
package com.by.ttjj.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.zyzq.R;

public class CommonOkDialog_ViewBinding implements Unbinder {
    private CommonOkDialog target;

    @UiThread
    public CommonOkDialog_ViewBinding(CommonOkDialog target, View source) {
        this.target = target;

        // Throws if tv_content is missing from the source view or is not a TextView.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonOkDialog target = this.target;
        // A second call to unbind fails, because the target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
    }
}
