// Plain stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push.CloudPushService); the push
// service is not rebuilt. It gives this device's push id: made once, at random, and kept.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class CloudPushService {

    private final SharedPreferences preferences;

    public CloudPushService(Context context) {
        preferences = context.getSharedPreferences("CloudPushService", Context.MODE_PRIVATE);
    }

    public String getDeviceId() {
        String deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }
}
