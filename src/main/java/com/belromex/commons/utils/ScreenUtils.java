/*
 * Reads the screen width, and captures the current window without its status bar, using the
 * display metrics and the decor view.
 */
package com.belromex.commons.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 屏幕相关
 */
public class ScreenUtils {

    /**
     * 屏幕宽度 (px)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 当前界面截图，不含状态栏
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap rejects a zero width or
        // height.
        Bitmap whole = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(whole));
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height: a 2340 px view with top
        // 80 gives a 2260 px bitmap.
        int statusBarHeight = frame.top;
        return Bitmap.createBitmap(whole, 0, statusBarHeight, whole.getWidth(), whole.getHeight() - statusBarHeight);
    }
}
