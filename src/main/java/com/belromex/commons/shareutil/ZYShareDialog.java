/*
 * Bottom-sheet dialog fragment that lists share entries as icon-and-name cells in a grid and
 * reports the tapped entry to an OnItemClickListener. newInstance stores the list in the fragment
 * arguments. onCreate reads the list back and fills the icon, name and media lists in the same
 * order, and onCreateView binds them to a ShareAdapter. A tap passes the entry at that position to
 * the listener and then dismisses the dialog.
 */
package com.belromex.commons.shareutil;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvavex.httpclient.model.httpresponse.ShareInfoResponse;
import com.belromex.commons.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;

public class ZYShareDialog extends DialogFragment {

    /**
     * Read from the arguments in onCreate; grid positions index into it.
     */
    private ArrayList<ShareInfoResponse> shareList;

    /**
     * shareIcon, shareName and shareMedia are parallel lists filled by showShare, with one element
     * for each entry whose code is recognised.
     */
    private ArrayList<Integer> shareIcon = new ArrayList<>();

    private ArrayList<String> shareName = new ArrayList<>();

    private ArrayList<SHARE_MEDIA> shareMedia = new ArrayList<>();

    private static final String DATA = "data";

    private GridView mGvShareList;

    private TextView mTvCancel;

    /**
     * Held only in this field and not in the arguments, so a fragment recreated by the framework
     * has no listener and a tap just dismisses it.
     */
    private OnItemClickListener mClickListener = null;

    public static ZYShareDialog newInstance(ArrayList<ShareInfoResponse> shareList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(DATA, shareList);
        ZYShareDialog fragment = new ZYShareDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance, since getArguments is used without a null check.
        // showShare runs here, before any view exists, so the adapter lists are ready when
        // onCreateView binds them.
        shareList = getArguments().getParcelableArrayList(DATA);
        showShare();
    }

    @Override
    public void onStart() {
        // Window settings are applied here, once the dialog exists: full width, content height,
        // pinned to the bottom, with the bottom animation style.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.windowAnimations = R.style.BottomDialogAnimation;
            window.setAttributes(lp);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.dialog_share, container, false);
        mGvShareList = (GridView) layoutView.findViewById(R.id.gv_share_list);
        mTvCancel = (TextView) layoutView.findViewById(R.id.tv_cancel);
        initData();
        return layoutView;
    }

    private void initData() {
        ShareAdapter shareAdapter = new ShareAdapter(shareIcon, shareName);
        mGvShareList.setAdapter(shareAdapter);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mGvShareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != mClickListener) {
                    // position indexes shareList directly, relying on showShare having filled the
                    // adapter lists in the same order.
                    mClickListener.onItemClick(shareList.get(position));
                }
                dismiss();
            }
        });
    }

    public void setClickListener(OnItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Maps each media code to an icon, a label and a SHARE_MEDIA value; codes outside 0 to 4 add
     * nothing.
     */
    private void showShare() {
        for (ShareInfoResponse info : shareList) {
            switch (info.media) {
                case 0:
                    shareIcon.add(R.drawable.umeng_socialize_wechat);
                    shareName.add("微信好友");
                    shareMedia.add(SHARE_MEDIA.WEIXIN);
                    break;
                case 1:
                    shareIcon.add(R.drawable.umeng_socialize_wxcircle);
                    shareName.add("朋友圈");
                    shareMedia.add(SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case 2:
                    shareIcon.add(R.drawable.umeng_socialize_qq);
                    shareName.add("QQ好友");
                    shareMedia.add(SHARE_MEDIA.QQ);
                    break;
                case 3:
                    shareIcon.add(R.drawable.umeng_socialize_qzone);
                    shareName.add("QQ空间");
                    shareMedia.add(SHARE_MEDIA.QZONE);
                    break;
                case 4:
                    shareIcon.add(R.drawable.umeng_socialize_sina);
                    shareName.add("新浪微博");
                    shareMedia.add(SHARE_MEDIA.SINA);
                    break;
            }
        }
    }

    /**
     * Receives the tapped entry before the dialog dismisses itself.
     */
    public interface OnItemClickListener {

        void onItemClick(ShareInfoResponse shareInfo);
    }
}
