/*
 * Converts dp to pixels using the screen density, rounding to the nearest pixel.
 */
package com.draradex.richtextlib.handle;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
