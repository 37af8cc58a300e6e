/*
 * Reads the screen size in pixels from the context's resources and returns it in a new map under
 * fixed string keys, which callers must use exactly as written.
 */
package com.draradex.dylocalmode.util;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public final class SystemUtil {

    /**
     * The screen size in pixels under the keys "widget" (width) and "height".
     */
    public static Map<String, Integer> getDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Map<String, Integer> result = new HashMap<>();
        result.put("widget", metrics.widthPixels);
        result.put("height", metrics.heightPixels);
        return result;
    }
}
