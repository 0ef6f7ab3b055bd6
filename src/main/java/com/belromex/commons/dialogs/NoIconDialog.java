/*
 * Shows one MessageData as a text-only dialog with an optional title, optional body text and up to
 * two buttons. The data is passed through the fragment arguments. onCreate copies title, content
 * and button labels into fields and reports a show event. onCreateDialog fills the inflated layout
 * and returns a transparent AlertDialog, into which onStart puts the view at 85% of screen width.
 * Clicks go to the inherited listener, are tracked with the button side, and close the dialog when
 * auto close is on.
 */
package com.belromex.commons.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenvavex.httpclient.model.httpresponse.MessageData;
import com.belromex.commons.R;
import com.belromex.commons.eventbus.util.SensorTrackClickUtil;
import com.belromex.commons.utils.DensityUtils;

/**
 * 基础 button 对话框，commonAlert
 */
public class NoIconDialog extends BaseAlertDialogFragment {
    // 参数列表
    private static final String ARG_MESSAGE_DATA = "messageData";
    //视图
    private View mDialogView;
    private ImageView mIvShow;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvLeft;
    private TextView mTvRight;
    //展示内容
    private String mTitle;
    private String mContent;
    private String mLeft;
    private String mRight;

    private MessageData mMessageData;

    /**
     * Storing the data in the arguments lets the system rebuild the fragment with the same
     * content; onCreate reads it back under the same key.
     */
    public static NoIconDialog newInstance(MessageData messageData) {
        NoIconDialog fragment = new NoIconDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MESSAGE_DATA, messageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The show event fires each time onCreate finds data, including when the system recreates
        // the fragment. With no data, all labels stay null and initData hides the empty parts.
        if (getArguments() != null && getArguments().getParcelable(ARG_MESSAGE_DATA) != null) {
            mMessageData = getArguments().getParcelable(ARG_MESSAGE_DATA);
            mTitle = mMessageData.getTitle();
            mContent = mMessageData.getContent();
            mLeft = mMessageData.getSecondaryButton();
            mRight = mMessageData.getPrimaryButton();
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
            // A 720 px wide screen, for example, gives (int)(720 * 0.85) = 612 px. The view was
            // built in onCreateDialog, which runs before onStart.
            dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(mDialogView);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // initViews has to come before initData, because initData uses the views found there.
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.zy_dialog_basic_no_icon, null);
        initViews();
        initData();
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // This overrides the BitmapDrawable set just before, so the window background ends up
        // transparent.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return alertDialog;
    }

    private void initViews() {
        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mTvContent = mDialogView.findViewById(R.id.tv_content);
        mTvLeft = mDialogView.findViewById(R.id.tv_left);
        mTvRight = mDialogView.findViewById(R.id.tv_right);
    }

    private void initData() {
        // Without a title, the body text is set to 16 sp and the title view is removed from the
        // layout.
        if (TextUtils.isEmpty(mTitle)) {
            mTvContent.setTextSize(16);
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(mTitle);
        }

        if (TextUtils.isEmpty(mContent)) {
            mTvContent.setVisibility(View.GONE);
            // This copies only the title's width and height and gives it a 40 dp bottom margin. If
            // the title was hidden above, it is gone and takes no space, so this margin has no
            // visible effect.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mTvTitle.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(getContext(), 40));
            mTvTitle.setLayoutParams(layoutParams);
        } else {
            mTvContent.setText(mContent);
        }

        if (TextUtils.isEmpty(mLeft)) {
            mTvLeft.setVisibility(View.GONE);
        } else {
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText(mLeft);
            mTvLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 左侧为取消事件
                    if (mDialogClickListener != null) {
                        // Tracking happens only inside the listener check, with false marking the
                        // left button. Auto close is applied whether or not a listener is set.
                        mDialogClickListener.onLeftClick(v);
                        if (mMessageData != null) {
                            // 传递神策数据
                            SensorTrackClickUtil.trackDialogClickEvent(mMessageData, false);
                        }
                    }
                    // 自动关闭
                    if (isAutoClose()) {
                        dismiss();
                    }
                }
            });
        }

        // An empty primary label leaves the right view as the layout defines it, with no click
        // handler attached.
        if (!TextUtils.isEmpty(mRight)) {
            mTvRight.setText(mRight);
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 右侧为确定事件
                    if (mDialogClickListener != null) {
                        // The right button is tracked with true once the listener returns.
                        mDialogClickListener.onRightClick(v);
                        if (mMessageData != null) {
                            // 传递神策数据
                            SensorTrackClickUtil.trackDialogClickEvent(mMessageData, true);
                        }
                    }
                    // 自动关闭
                    if (isAutoClose()) {
                        dismiss();
                    }
                }
            });

        }
    }


}
