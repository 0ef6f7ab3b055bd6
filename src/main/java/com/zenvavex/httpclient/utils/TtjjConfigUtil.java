package com.zenvavex.httpclient.utils;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.zenvavex.httpclient.model.ConfigKey;

import java.util.HashMap;
import java.util.Map;

/**
 * The configuration the servers hand out (600001 URLs, 600002 switches) and local settings, as
 * text values under ConfigKey names, kept in SharedPreferences.
 */
public class TtjjConfigUtil {

    /**
     * A separate file from PrefUtils' preferences. Renaming it loses every stored setting.
     */
    private static final String PREFERENCE_NAME = "com.zenvavex.httpclient.config";

    /** Values used until the server sends its own. */
    private static final Map<String, String> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(ConfigKey.QUERY_API_SERVER_URL.name(), "https://qapi.lottoapp.example/");
        DEFAULTS.put(ConfigKey.MATCH_NOTIFY_STATUS.name(), "0");
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFERENCE_NAME, 0);
    }

    public static String getValue(ConfigKey key) {
        // A stored value wins over DEFAULTS. A key with neither gives null.
        return prefs().getString(key.name(), DEFAULTS.get(key.name()));
    }

    /** True when the stored value is "true" (the 600002 switches). */
    public static boolean isOpen(ConfigKey key) {
        // parseBoolean ignores case and gives false for null, so a switch never received reads as
        // closed.
        return Boolean.parseBoolean(getValue(key));
    }

    public static void put(ConfigKey key, String value) {
        // Putting null removes the key, so getValue falls back to the default again.
        prefs().edit().putString(key.name(), value).apply();
    }

    /** Stores every entry as text; entries with a null value are skipped. */
    public static void saveUserConfig(Map<String, ?> config) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, ?> entry : config.entrySet()) {
            if (entry.getValue() != null) {
                // Keys are stored as sent, whether or not ConfigKey names them; a number 1 is
                // stored as "1".
                editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        editor.apply();
    }
}
