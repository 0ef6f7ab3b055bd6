/*
 * Shows a two-button prompt whose three texts live only in the arguments Bundle built by
 * newInstance, so they are available again whenever onCreateView runs. onCreateDialog removes the
 * title bar and blocks dismissal by an outside touch, and onStart sizes the window. onCreateView
 * fills in the texts and forwards each button's click to whatever listener setClickListener
 * stored.
 */
package com.by.ttjj.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.by.ttjj.R;

/**
 * Content text with a left and a right button; the listener decides what each does, including
 * dismissing the dialog.
 */
public class ConfirmCancelDialog extends DialogFragment {

    public static final String KEY_LEFT = "left_button";
    public static final String KEY_RIGHT = "right_button";
    public static final String KEY_CONTENT = "content";

    /**
     * Held only in a field, not in the arguments, so it is not restored if the system recreates
     * the fragment. While it is null, both buttons ignore clicks.
     */
    private OnConfirmCanceClickListener mClickListener = null;

    public interface OnConfirmCanceClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    /**
     * Any of the texts may be null; getString then returns null and the matching TextView shows
     * empty text.
     */
    public static ConfirmCancelDialog newInstance(String leftBtnText, String rightBtnText, String content) {
        ConfirmCancelDialog fragment = new ConfirmCancelDialog();
        Bundle args = new Bundle();
        args.putString(KEY_LEFT, leftBtnText);
        args.putString(KEY_RIGHT, rightBtnText);
        args.putString(KEY_CONTENT, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog exists. The width is 80% of the screen, e.g. 864 px on a 1080 px
        // wide screen, and the height follows the content.
        getDialog().getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to happen before the dialog's content view is set, which is later
        // than onCreateDialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tt_dialog_confirm_cancel, container, false);
        TextView tvLeft = view.findViewById(R.id.tv_left);
        TextView tvRight = view.findViewById(R.id.tv_right);
        ((TextView) view.findViewById(R.id.tv_content)).setText(getArguments().getString(KEY_CONTENT));
        tvLeft.setText(getArguments().getString(KEY_LEFT));
        tvRight.setText(getArguments().getString(KEY_RIGHT));
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onLeftClick(v);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onRightClick(v);
                }
            }
        });
        return view;
    }

    public void setClickListener(OnConfirmCanceClickListener listener) {
        mClickListener = listener;
    }
}
