/*
 * Shows a server-supplied MessageData to the user either as a centered long toast or as a dialog
 * fragment that cannot be cancelled. showProperAlertDialog reads the message level and sends it to
 * one of two toast builders or one of three dialog helpers. Only the dialog paths return the
 * dialog, so a caller gets null for toasts, for unknown levels and for a null message. Each dialog
 * helper follows the same order: build the dialog from the message, attach the click listener,
 * disable cancel, then show it on the given FragmentManager.
 */
package com.belromex.commons.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvavex.httpclient.model.httpresponse.MessageData;
import com.belromex.commons.R;
import com.belromex.commons.beans.GlideApp;
import com.belromex.commons.dialogs.BaseAlertDialogFragment;
import com.belromex.commons.dialogs.BigImgBtnDialog;
import com.belromex.commons.dialogs.IconBtnDialog;
import com.belromex.commons.dialogs.NoIconDialog;
import com.belromex.commons.interfaces.DialogClickListener;

public class AlertUtil {

    public static IconBtnDialog showIconBtnDialog(FragmentManager manager,
                                                  MessageData messageData, DialogClickListener listener){
        IconBtnDialog dialog = IconBtnDialog.newInstance(messageData);
        // The listener is attached before show so that it is already in place when the dialog
        // first appears.
        dialog.setDialogClickListener(listener);
        // Back press and taps outside the dialog therefore do not dismiss it.
        dialog.setCancelable(false);
        // A null tag means the fragment cannot later be looked up by tag through the manager.
        dialog.show(manager, null);
        return dialog;
    }

    public static BigImgBtnDialog showBigImgBtnDialog(FragmentManager manager,
                                                        MessageData messageData, DialogClickListener listener){
        BigImgBtnDialog dialog = BigImgBtnDialog.newInstance(messageData);
        dialog.setDialogClickListener(listener);
        dialog.setCancelable(false);
        dialog.show(manager, null);
        return dialog;
    }

    public static NoIconDialog showNoIconDialog(FragmentManager manager,
                                                      MessageData messageData, DialogClickListener listener){
        NoIconDialog dialog = NoIconDialog.newInstance(messageData);
        dialog.setDialogClickListener(listener);
        dialog.setCancelable(false);
        dialog.show(manager, null);
        return dialog;
    }

    /**
     * Requires a non-null context and messageData, since both are used without a check.
     */
    public static void showToastWithIcon(Context context, MessageData messageData){
        String picUrl = messageData.picUrl;
        String content = messageData.content;

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent because it becomes the toast's own view rather
        // than joining an existing hierarchy.
        View layout = inflater.inflate(R.layout.dialog_abs_icon_text, null);

        ImageView iv_icon = (ImageView) layout.findViewById(R.id.iv_icon);
        // Glide loads the image asynchronously; the default message drawable shows while loading
        // and again if loading fails.
        GlideApp.with(context).load(picUrl).placeholder(R.drawable.message_default).error(R.drawable.message_default).into(iv_icon);
        TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        tv_content.setText(content);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public static void showToast(Context context, MessageData messageData){
        // A missing context or message returns without showing anything.
        if (context == null || messageData == null){
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.common_toast_text, null);

        TextView tv_content = (TextView) layout.findViewById(R.id.tv_content);
        tv_content.setText(messageData.content);

        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    public static BaseAlertDialogFragment showProperAlertDialog(Context context, FragmentManager manager,
                                                                MessageData messageData, DialogClickListener listener){
        // Levels not listed fall out of the switch and return null. For example, 1100 shows the
        // icon toast and returns null, while 2220 returns the BigImgBtnDialog it showed.
        if (messageData!=null){
            int level = messageData.getMessageLevel();
            switch (level){
                case 1000:
                    showToast(context, messageData);
                    break;
                case 1100:
                    showToastWithIcon(context, messageData);
                    break;
                case 2000:
                case 2100:
                case 2101:
                    return showNoIconDialog(manager, messageData, listener);
                case 2210:
                case 2220:
                case 2221:
                    return showBigImgBtnDialog(manager, messageData, listener);
                case 2310:
                case 2320:
                case 2321:
                    return showIconBtnDialog(manager, messageData, listener);
            }
        }
        return null;
    }


}
