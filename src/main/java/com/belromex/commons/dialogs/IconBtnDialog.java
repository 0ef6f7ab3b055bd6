/*
 * Shows one MessageData as a dialog with a remote icon, a title, optional body text and up to two
 * buttons. onCreate unpacks the data from the fragment arguments into string fields and reports a
 * show event. onCreateDialog inflates and fills the layout, then returns an empty AlertDialog with
 * a transparent window. onStart sizes that window and attaches the filled view. Each button click
 * goes to the inherited click listener, reports a click event with the button side, and dismisses
 * the dialog when auto close is on.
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
import com.belromex.commons.beans.GlideApp;
import com.belromex.commons.eventbus.util.SensorTrackClickUtil;
import com.belromex.commons.utils.DensityUtils;

/**
 * 基础 button 对话框，commonAlert
 */
public class IconBtnDialog extends BaseAlertDialogFragment {
    // 参数列表
    private static final String ARG_MESSAGE_DATA = "messageData";
    //视图
    private View mDialogView;
    private ImageView mIvShow;
    private TextView mTvTitle;
    private ImageView mIvIcon;
    private TextView mTvContent;
    private TextView mTvLeft;
    private TextView mTvRight;
    //展示内容
    private String mIconUrl;
    private String mTitle;
    private String mContent;
    private String mLeft;
    private String mRight;

    private MessageData mMessageData;

    /**
     * The data is kept as a Parcelable argument so the fragment can rebuild it when the system
     * recreates the fragment; a constructor argument would be lost at that point.
     */
    public static IconBtnDialog newInstance(MessageData messageData) {
        IconBtnDialog fragment = new IconBtnDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MESSAGE_DATA, messageData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments or data, every text field stays null and no show event is sent.
        // initData then treats each field as empty, so the content and left button are hidden.
        if (getArguments() != null && getArguments().getParcelable(ARG_MESSAGE_DATA) != null) {
            mMessageData = getArguments().getParcelable(ARG_MESSAGE_DATA);
            mIconUrl = mMessageData.getPicUrl();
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
            // For example, a screen 1080 px wide gives (int)(1080 * 0.85) = 918 px, and the height
            // wraps the content. The view filled in onCreateDialog is only attached here, once the
            // window exists.
            dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setContentView(mDialogView);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with a null parent because no dialog window exists yet. initViews
        // must run before initData, since initData writes into the views that initViews looks up.
        mDialogView = LayoutInflater.from(getContext()).inflate(R.layout.zy_dialog_basic_with_icon_button, null);
        initViews();
        initData();
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // This call replaces the BitmapDrawable set on the line above, leaving a transparent
        // window background so only the inflated layout draws.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return alertDialog;
    }

    private void initViews() {
        mTvTitle = mDialogView.findViewById(R.id.tv_title);
        mTvContent = mDialogView.findViewById(R.id.tv_content);
        mTvLeft = mDialogView.findViewById(R.id.tv_left);
        mTvRight = mDialogView.findViewById(R.id.tv_right);
        mIvIcon = mDialogView.findViewById(R.id.iv_icon);
    }

    private void initData() {
        // Placeholder and error both use message_default, so the icon shows it while loading and
        // again if the load fails.
        GlideApp.with(getContext()).load(mIconUrl).placeholder(R.drawable.message_default).error(R.drawable.message_default).into(mIvIcon);
        mTvTitle.setText(mTitle);
        if (TextUtils.isEmpty(mContent)) {
            mTvContent.setVisibility(View.GONE);
            // Only the width and height of the title's params carry over. The margins are then set
            // to 0, 0, 0 and a 40 dp bottom margin, converted to pixels for the current density.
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
                        // The click is tracked only when a listener is set, and it is reported
                        // with false for this left button. Dismissing depends only on isAutoClose,
                        // not on the listener.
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

        // With no primary text, the right view keeps whatever the layout defines and gets no click
        // handler; it is not hidden as the left one is.
        if (!TextUtils.isEmpty(mRight)) {
            mTvRight.setText(mRight);
            mTvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 右侧为确定事件
                    if (mDialogClickListener != null) {
                        // This is reported with true for the right button, after the listener has
                        // run.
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
