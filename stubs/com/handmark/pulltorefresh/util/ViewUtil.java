/*
 * Stand-in for the PullToRefresh library's ViewUtil: dp to pixel conversion.
 */
package com.handmark.pulltorefresh.util;

import android.content.Context;

public class ViewUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
