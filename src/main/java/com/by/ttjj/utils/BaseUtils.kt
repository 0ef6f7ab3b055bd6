/*
 * Holds two unrelated helpers and keeps no state between calls. One finds a running Activity by
 * reflecting on the framework's ActivityThread. The other applies a fixed set of WebView settings.
 */
package com.by.ttjj.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.AppUtils

/**
 * 描    述: 存放一些真的不知道那里好的公共方法
 */
object BaseUtils {
    /**
     * 描    述: 获取栈顶的Activity
     */
    fun getActivity(): Activity? {
        // Reads the private mActivities map of the current ActivityThread and returns the activity
        // of the first record, in the map's iteration order, whose paused flag is false. A missing
        // class, method or field, or a failed cast, is caught and gives null, and so does finding
        // no unpaused record.
        try {
            @SuppressLint("PrivateApi")
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField.get(activityThread) as Map<Any, Any>
            for (activityRecord in activities.values) {
                val activityRecordClass: Class<*> = activityRecord.javaClass
                val pausedField = activityRecordClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(activityRecord)) {
                    val activityField = activityRecordClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    val activity = activityField.get(activityRecord)
                    return activity as Activity
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 描    述: 设置WebView通用属性
     */
    fun getWebSetting(webView: WebView?, context: Context?): WebSettings? {
        // Returns null without changing anything if either argument is null; otherwise it returns
        // the same settings object it changed.
        if (webView == null || context == null) return null
        val webSetting = webView.getSettings()
        webSetting.setBuiltInZoomControls(true)    //支持缩放
        webSetting.setBlockNetworkImage(false)
        webSetting.setJavaScriptEnabled(true)
        webSetting.setSupportZoom(false)
        webSetting.setDomStorageEnabled(true)
        // The cache limit is 8 * 1024 * 1024 = 8,388,608 bytes, kept in the application cache
        // directory set just below.
        webSetting.setAppCacheMaxSize(8 * 1024 * 1024L)
        val appCachePath = context.getApplicationContext().getCacheDir().getAbsolutePath()
        webSetting.setAppCachePath(appCachePath)
        webSetting.setAllowFileAccess(true)
        webSetting.setAppCacheEnabled(true)
        // setMixedContentMode exists only from API 21, so the call is guarded by the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }
        var uaString = webSetting.getUserAgentString()
        // Appends the app tag after a space. For example, version name 2.1 and code 21 add "
        // ZY_JKSC_Android_2.1/21" to the end of the default agent.
        uaString += " " + ("ZY_JKSC_Android_" + AppUtils.getAppVersionName() + "/" + AppUtils.getAppVersionCode())
        webSetting.setUserAgentString(uaString)
        return webSetting
    }

}
