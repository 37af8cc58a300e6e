/*
 * Reads the display width and height in pixels from the display metrics of the context's
 * resources.
 */
package com.draradex.commonutil.viewutil;

import android.content.Context;

public class MeasureUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
