/*
 * Shows a message as a dialog: the message data arrives as a fragment argument, its picture fills
 * the image, and its two button labels become the left and right buttons under a close mark. The
 * calls run in a fixed order. onCreate reads the argument and reports the show, onCreateDialog
 * inflates the layout and wires it through initData, and onStart sizes the window and sets the
 * inflated view as content. Clicks go to the listener held by the base class.
 */
package com.belromex.commons.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belromex.commons.R;
import com.belromex.commons.beans.GlideApp;
import com.belromex.commons.eventbus.util.SensorTrackClickUtil;
import com.belromex.commons.utils.ScreenUtils;
import com.zenvavex.httpclient.model.httpresponse.MessageData;

/**
 * 大图 button 对话框: the message picture with the two buttons under it and a close mark above.
 */
public class BigImgBtnDialog extends BaseAlertDialogFragment {
    // 参数列表
    private static final String ARG_MESSAGE_DATA = "messageData";
    //视图
    private View mDialogView;

    /**
     * Null when the fragment was created without the argument; initData then loads a null url and
     * hides both buttons.
     */
    private MessageData mMessageData;

    /**
     * The message travels in the arguments Bundle, so it is kept when the system recreates the
     * fragment.
     */
    public static BigImgBtnDialog newInstance(MessageData messageData) {
        BigImgBtnDialog fragment = new BigImgBtnDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MESSAGE_DATA, messageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show is reported only when the argument is present, so a dialog without data is not
        // tracked.
        if (getArguments() != null && getArguments().getParcelable(ARG_MESSAGE_DATA) != null) {
            mMessageData = getArguments().getParcelable(ARG_MESSAGE_DATA);
            // 传递神策数据
            SensorTrackClickUtil.trackDialogShowEvent(mMessageData);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置宽度为屏宽的 85%
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width is 85% of the screen width, cut to whole pixels: a 1080 px screen gives
            // 918 px. The height follows the content.
            dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth(getContext()) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            // The view inflated in onCreateDialog becomes the content only here, once the dialog
            // exists, so onCreateDialog must already have run.
            dialog.setContentView(mDialogView);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the dialog window does not exist yet; initData reads
        // mMessageData, which onCreate has already set.
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.zy_dialog_big_img_button, null);
        initData();
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        // Color 0 is fully transparent, so only the layout's own drawing shows around the content.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return alertDialog;
    }

    private void initData() {
        ImageView ivImg = mDialogView.findViewById(R.id.iv_img);
        TextView tvLeft = mDialogView.findViewById(R.id.tv_left);
        TextView tvRight = mDialogView.findViewById(R.id.tv_right);
        String imgUrl = mMessageData == null ? null : mMessageData.getPicUrl();
        String left = mMessageData == null ? null : mMessageData.getSecondaryButton();
        String right = mMessageData == null ? null : mMessageData.getPrimaryButton();

        // The placeholder shows while loading, and the same image stays when the url is null or
        // fails.
        GlideApp.with(getContext()).load(imgUrl).placeholder(R.drawable.message_default).error(R.drawable.message_default).into(ivImg);

        // 关闭
        mDialogView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close mark dismisses the dialog whether or not a listener is set, and it
                // does not check isAutoClose.
                if (mDialogClickListener != null) {
                    mDialogClickListener.onDeleteClick(v);
                }
                dismiss();
            }
        });

        // 左侧为取消事件，右侧为确定事件; an empty label hides its button.
        setButton(tvLeft, left);
        setButton(tvRight, right);
    }

    private void setButton(TextView button, String text) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The side is chosen by view id: only tv_right counts as positive, so the left
                    // button reports onLeftClick.
                    onButtonClick(v, v.getId() == R.id.tv_right);
                }
            });
        }
    }

    private void onButtonClick(View v, boolean isPositive) {
        // Tracking runs only inside this check, so clicks made while no listener is set are not
        // tracked.
        if (mDialogClickListener != null) {
            if (isPositive) {
                mDialogClickListener.onRightClick(v);
            } else {
                mDialogClickListener.onLeftClick(v);
            }
            // 传递神策数据
            SensorTrackClickUtil.trackDialogClickEvent(mMessageData, isPositive);
        }
        // 自动关闭
        if (isAutoClose()) {
            // When isAutoClose returns false, the dialog stays open after the click.
            dismiss();
        }
    }
}
