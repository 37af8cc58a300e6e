/*
 * Reads the language code of the locale that the given context's resources are configured with.
 */
package com.draradex.commonutil.apputil;

import android.content.Context;

public class AppUtils {

    /**
     * The language code ("zh", "en", ...) of the locale the context's resources use.
     */
    public static String getLan(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
