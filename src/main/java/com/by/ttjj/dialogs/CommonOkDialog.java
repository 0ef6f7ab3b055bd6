package com.by.ttjj.dialogs;

import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.by.ttjj.R;

import butterknife.BindView;

/**
 * Dialog whose content text is bound by CommonOkDialog_ViewBinding.
 */
public class CommonOkDialog extends DialogFragment {

    /**
     * Null until the view binding runs, and null again after it is unbound.
     */
    @BindView(R.id.tv_content)
    TextView mTvContent;
}
