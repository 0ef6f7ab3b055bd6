// Plain stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push.MessageReceiver); the push
// service is not rebuilt. The push service would deliver notifications and messages to this
// receiver and call these methods; no push service runs here, so nothing arrives by broadcast, and
// the service's own notification display (onNotification's default) is not rebuilt either.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    /**
     * Empty here; the real receiver unpacks the broadcast and calls the methods below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
