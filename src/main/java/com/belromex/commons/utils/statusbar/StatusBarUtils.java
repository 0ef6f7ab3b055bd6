/*
 * Sets the status bar color and, from Android M on, whether its icons are dark.
 * setStatusBarLightMode first applies the color through setStatusBarColor and then switches one
 * flag.
 */
package com.belromex.commons.utils.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window must not be translucent and must draw the system bar backgrounds; otherwise
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param isLightMode true: 浅色状态栏，深色图标; false: 深色状态栏，浅色图标
     */
    public static void setStatusBarLightMode(Activity activity, int color, boolean isLightMode) {
        setStatusBarColor(activity, color);
        // Below M the light status bar flag does not exist, so only the color changes there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Reads the current flags and changes only the light status bar bit, so the other
            // system UI flags are kept.
            int visibility = decorView.getSystemUiVisibility();
            if (isLightMode) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }
}
