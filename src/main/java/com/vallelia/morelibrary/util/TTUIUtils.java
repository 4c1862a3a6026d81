/*
 * Reads the display metrics of the context's resources on every call, and converts between pixels
 * and density-independent pixels with the display density.
 */
package com.vallelia.morelibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp/px conversions from the display metrics, for sizing ad requests and views.
 */
public class TTUIUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthInPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    /**
     * Returns the same value as getScreenHeightInPx.
     */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int px2dip(Context context, int pxValue) {
        // Adding 0.5 before the cast rounds to the nearest value: 300 px at density 2.75 gives
        // 109.09 + 0.5, which truncates to 109.
        return (int) (pxValue / metrics(context).density + 0.5f);
    }

    public static int dp2px(Context context, int dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }
}
