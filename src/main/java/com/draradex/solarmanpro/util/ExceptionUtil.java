/*
 * Writes a caught throwable to the Android error log under one tag, together with its stack trace.
 */
package com.draradex.solarmanpro.util;

import android.util.Log;

/**
 * Where caught exceptions go: they are logged with their stack trace, never rethrown.
 */
public class ExceptionUtil {

    private static final String TAG = "ExceptionUtil";

    public static void handleException(Throwable throwable) {
        if (throwable != null) {
            // A throwable without a message is logged under its class name; a null throwable is
            // ignored.
            Log.e(TAG, throwable.getMessage() == null ? throwable.getClass().getName() : throwable.getMessage(), throwable);
        }
    }
}
