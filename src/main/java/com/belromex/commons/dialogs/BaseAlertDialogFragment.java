package com.belromex.commons.dialogs;

import android.support.v4.app.DialogFragment;

import com.belromex.commons.interfaces.DialogClickListener;

/**
 * 弹框基类: holds the button listener, and the dialogs close themselves after a button click.
 */
public class BaseAlertDialogFragment extends DialogFragment {

    /**
     * Null until set. Subclasses check it before every call.
     */
    protected DialogClickListener mDialogClickListener;

    /**
     * 点击按钮后是否自动关闭
     */
    private boolean isAutoClose = true;

    public void setDialogClickListener(DialogClickListener listener) {
        mDialogClickListener = listener;
    }

    /**
     * Always true here, because nothing in this class changes the flag.
     */
    public boolean isAutoClose() {
        return isAutoClose;
    }
}
