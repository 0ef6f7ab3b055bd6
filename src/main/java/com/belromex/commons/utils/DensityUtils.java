package com.belromex.commons.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp/sp 与 px 的换算, rounded to whole pixels.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 3dp at density 1.5 is 4.5, giving 5 px.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dip2px(Context context, float dpVal) {
        return dp2px(context, dpVal);
    }

    public static int sp2px(Context context, int spVal) {
        // Rounded the same way as dp2px.
        return (int) (sp2px(context, (float) spVal) + 0.5f);
    }

    /**
     * Unrounded, for text sizes (Kotlin callers pass a Float and read a Float).
     */
    public static float sp2px(Context context, float spVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal,
                context.getResources().getDisplayMetrics());
    }
}
