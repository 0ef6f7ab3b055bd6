/*
 * Handles callbacks from the push SDK's MessageReceiver. Notifications are displayed, pass-through
 * messages are shown as a dialog or toast, and taps on notifications are routed by an open-mode
 * string carried in the extras. The extras become a PushNoticeInfo bean through JsonUtil. Both
 * jump and showNotificationV8 map the mode the same way: "2" views the open URL, "1", "3", "5" and
 * "6" open HomeActivity with the bean attached, and "4" or anything else leads nowhere. On API 26
 * and above the notification is built here, and the static notificationId counter gives each one
 * its own id and pending-intent request code.
 */
package com.by.ttjj.receivers;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.by.ttjj.R;
import com.by.ttjj.activitys.HomeActivity;
import com.by.ttjj.beans.PushNoticeInfo;
import com.zenvavex.httpclient.model.httpresponse.MessageData;
import com.zenvavex.httpclient.utils.JsonUtil;
import com.belromex.commons.utils.AlertUtil;

import java.util.Map;

public class TtjjPushReceiver extends MessageReceiver {
    /**
     * Uses the runtime simple class name, so a subclass logs under its own name.
     */
    private String TAG = getClass().getSimpleName();
    /**
     * Static, so it is shared by every receiver instance in the process. It is incremented before
     * each self-built notification, which makes the first id used 2.
     */
    static int notificationId = 1;

    /**
     * 推送通知的回调方法
     *
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Android 8.0 及以上需要通过通知渠道自行显示通知
        if (Build.VERSION.SDK_INT < 26) {
            super.onNotification(context, title, summary, extraMap);
        } else {
            showNotificationV8(context, title, summary, extraMap);
        }
        LogUtils.eTag(TAG, "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
    }

    /**
     * 收到消息的回调
     *弹出消息
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // The dialog or toast is shown before logging; which one appears depends on the current
        // top activity.
        showMessageDialog(context,cPushMessage);
        LogUtils.eTag(TAG, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtils.eTag(TAG, "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
        // Here the extras arrive as a JSON string rather than a map. A null bean from the parse
        // makes jump do nothing.
        PushNoticeInfo noticeInfo = JsonUtil.getInstance().convertString2Bean(extraMap, PushNoticeInfo.class);
        jump(context, noticeInfo);
    }

    /**
     * 无跳转动作的通知被点击的回调
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap 不做跳转
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtils.eTag(TAG, "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * Only logs the call, including the open type, activity and URL that the SDK supplies.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtils.eTag(TAG, "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    /**
     * 通知删除回调
     *
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        LogUtils.eTag(TAG, "onNotificationRemoved");
    }


    /**
     * 按打开方式跳转
     * 2 打开网页地址
     * 1、3、5、6 进入首页
     *
     * @param context
     * @param info
     */
    private void jump(Context context, PushNoticeInfo info) {
        // A null bean or a null open mode ends without any navigation.
        if (info != null && info.getZylOpenMode() != null) {
            switch (info.getZylOpenMode()) {
                case "1":
                    gotoHomeAct(context, info);
                    break;
                case "2":
                    // Mode 2 hands the URL to whatever activity handles ACTION_VIEW. NEW_TASK is
                    // required because the receiver's context is not an activity.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(info.getZylOpenUrl());
                    intent.setData(content_url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case "3":
                    gotoHomeAct(context, info);
                    break;
                // Mode "4" and unknown modes deliberately start nothing.
                case "4":
                    break;
                case "5":
                case "6":
                    gotoHomeAct(context, info);
                    break;
                default:

            }
        }

    }

    /**
     * 文本消息
     *
     * @param context
     * @param cPushMessage
     */
    public void showMessageDialog(Context context, CPushMessage cPushMessage) {
        // With no top activity, title and content are joined with "&" into a long toast. With a
        // FragmentActivity on top, a dialog with a single 确定 button is shown. Any other activity
        // type gets nothing.
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity ==null){
            Toast.makeText(context, cPushMessage.getTitle() + "&" + cPushMessage.getContent(), Toast.LENGTH_LONG).show();
        }else if (topActivity instanceof FragmentActivity){
            MessageData data=new MessageData();
            data.setTitle(cPushMessage.getTitle());
            data.setContent(cPushMessage.getContent());
            data.setPrimaryButton("确定");
            AlertUtil.showNoIconDialog(((FragmentActivity) topActivity).getSupportFragmentManager(),data,null);
        }
    }

    /**
     * Starts HomeActivity from the application context, which needs NEW_TASK. The "push" marker
     * and the notice bean are passed as extras for HomeActivity to read.
     */
    public void gotoHomeAct(Context context, PushNoticeInfo info) {
        Intent intent = new Intent(context.getApplicationContext(), HomeActivity.class);
        intent.putExtra("push", "push");
        intent.putExtra("noticeInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void showNotificationV8(Context context, String title, String summary, Map<String, String> extraMap) {
        // The map is round-tripped through JSON to build the bean; a null bean or open mode falls
        // through to the default case.
        String data = JsonUtil.getInstance().converData2String(extraMap);
        PushNoticeInfo info = JsonUtil.getInstance().convertString2Bean(data, PushNoticeInfo.class);
        Intent intent = null;
        // The same mode mapping as jump is used, but the intent is only prepared for a pending
        // intent here. Mode "4", unknown modes and a missing bean leave it null.
        switch (info == null || info.getZylOpenMode() == null ? "" : info.getZylOpenMode()) {
            case "1":
                intent = new Intent(context.getApplicationContext(), HomeActivity.class);
                intent.putExtra("push", "push");
                intent.putExtra("noticeInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "2":
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(info.getZylOpenUrl());
                intent.setData(content_url);
                break;
            case "3":
                intent = new Intent(context.getApplicationContext(), HomeActivity.class);
                intent.putExtra("push", "push");
                intent.putExtra("noticeInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case "4":
                break;
            case "5":
            case "6":
                intent = new Intent(context.getApplicationContext(), HomeActivity.class);
                intent.putExtra("push", "push");
                intent.putExtra("noticeInfo", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            default:

        }

        // Bumped before use so the notification id and the pending-intent request code stay equal
        // for this notification.
        notificationId = notificationId + 1;
        String channelId = String.valueOf(1); //CHANNEL_ID
        // The badge number is fixed at 8 whatever is pending, and auto-cancel removes the
        // notification when it is tapped.
        android.support.v4.app.NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(getPushIconResId())
                .setContentTitle(title)
                .setContentText(summary)
                .setNumber(8)
                .setAutoCancel(true);

        // With a null intent, the notification is posted with no content intent and no action
        // button.
        if (intent != null) {
            // The notification id as request code keeps each pending intent separate; FLAG_ONE_SHOT
            // means it can fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
            // One pending intent backs both the body tap and an action button labelled with the
            // title.
            builder.setContentIntent(pendingIntent).addAction(new NotificationCompat.Action(android.R.drawable.stat_notify_chat, title, pendingIntent));
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelName = "章鱼"; //CHANNEL_NAME
        // Creating the channel on every call is harmless. Android keeps an existing channel with
        // the same id and only refreshes its name.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(notificationId, builder.build());

    }


    /**
     * Both branches pick the same drawable, so the result does not depend on the API level.
     */
    private int getPushIconResId() {
        int iconResId = R.drawable.tt_notification;
        if (Build.VERSION.SDK_INT >= 21) {
            iconResId = R.drawable.tt_notification;
        }
        return iconResId;


    }

}
