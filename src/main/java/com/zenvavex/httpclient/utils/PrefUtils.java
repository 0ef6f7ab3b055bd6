/*
 * Reads and writes the protocol's tokens and installation ids as strings in one private preference
 * file, and gathers device and package data from system services and the package manager. Token
 * getters return null until a setter stores a value. The id getters make a random value on first
 * read and return that same value afterwards. All writes go through set, whose apply updates the
 * in-memory copy at once, so a read right after a write sees the new value.
 */
package com.zenvavex.httpclient.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;
import com.zenvavex.httpclient.config.Constant;

import java.util.UUID;

/**
 * The tokens of the Mapi protocol (access token, user token, session token, user open id) and
 * the device data sent as client info, kept in the SharedPreferences named
 * Constant.PREFERENCE_NAME. Setting a token to null removes it.
 */
public class PrefUtils {

    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_TOKEN = "user_token";
    private static final String SESSION_TOKEN = "session_token";
    private static final String USER_OPEN_ID = "user_open_id";
    private static final String CLIENT_ID = "client_id";
    private static final String DEVICE_CODE = "device_code";
    /** The push service's id of this device, stored by the app's start. */
    private static final String ALIBABA_DEVICE_ID = "alibaba_device_id";
    /** Manifest meta-data naming the release channel and the product. */
    private static final String META_CHANNEL = "UMENG_CHANNEL";
    private static final String META_PRODUCT = "PRODUCT";

    /**
     * Looked up on every call rather than kept in a field. Android hands back the same
     * SharedPreferences instance for the same name within a process.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(Constant.PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    /**
     * A null value removes the key rather than storing anything. A later get then returns null
     * exactly as if the key had never been set.
     */
    private static void set(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    /** A random id made on first use and kept from then on. */
    private static String getOrCreate(Context context, String key) {
        String value = get(context, key);
        if (value == null) {
            // A UUID without its dashes, so 32 lowercase hex digits. It is stored before it is
            // returned, so every later call finds and returns the same value.
            value = UUID.randomUUID().toString().replace("-", "");
            set(context, key, value);
        }
        return value;
    }

    public static String getAccessToken(Context context) {
        return get(context, ACCESS_TOKEN);
    }

    public static void setAccessToken(Context context, String accessToken) {
        set(context, ACCESS_TOKEN, accessToken);
    }

    public static String getUserToken(Context context) {
        return get(context, USER_TOKEN);
    }

    public static void setUserToken(Context context, String userToken) {
        set(context, USER_TOKEN, userToken);
    }

    public static String getSessionToken(Context context) {
        return get(context, SESSION_TOKEN);
    }

    public static void setSessionToken(Context context, String sessionToken) {
        set(context, SESSION_TOKEN, sessionToken);
    }

    public static String getUserOpenID(Context context) {
        return get(context, USER_OPEN_ID);
    }

    public static void setUserOpenID(Context context, String userOpenID) {
        set(context, USER_OPEN_ID, userOpenID);
    }

    /** The API-Client-ID of this installation. */
    public static String getClientId(Context context) {
        return getOrCreate(context, CLIENT_ID);
    }

    /**
     * Takes the application context from Utils.getApp() instead of a parameter, so it can be
     * called where no context is at hand. It lives in the same file as the client id but under its
     * own key, so the two ids are made independently.
     */
    public static String getDeviceCode() {
        return getOrCreate(Utils.getApp(), DEVICE_CODE);
    }

    public static String getAlibabaDeviceId(Context context) {
        return get(context, ALIBABA_DEVICE_ID);
    }

    public static void setAlibabaDeviceId(Context context, String deviceId) {
        set(context, ALIBABA_DEVICE_ID, deviceId);
    }

    /**
     * Throws SecurityException when the app may not read the phone state.
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getIMEI(Context context) {
        // Assumes the telephony service exists. The lint suppressions cover the deprecated
        // getDeviceId and the unchecked READ_PHONE_STATE permission.
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getDeviceId();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressWarnings("MissingPermission")
    public static String getMacAddress(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Gives "" when there is no Wi-Fi service or no connection info. getConnectionInfo is
        // called twice: once for the check and once for the address.
        return manager == null || manager.getConnectionInfo() == null ? "" : manager.getConnectionInfo().getMacAddress();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty name here, and 0 for the code below, when the package manager cannot find this
        // app's own package.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getChannel(Context context) {
        return metaData(context, META_CHANNEL);
    }

    public static String getProduct(Context context) {
        return metaData(context, META_PRODUCT);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which already holds versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The manifest's application meta-data value, "" when absent. */
    private static String metaData(Context context, String name) {
        try {
            // GET_META_DATA is required, or metaData comes back null and every lookup yields "".
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            // String.valueOf turns non-text meta-data into text; for example, an integer value 5
            // is returned as "5".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
