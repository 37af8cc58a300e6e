/*
 * Reads the language the device itself prefers, as opposed to the locale of the app's own
 * resources.
 */
package com.draradex.basecomponent.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.RequiresApi;

import java.util.Locale;

public class LanguageUtil {

    /**
     * The first language of the device's settings, whatever locale the app has set for itself.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static Locale getSystemPreferredLanguage(Context context) {
        // Resources.getSystem() carries the system configuration, not the app's; getLocales()
        // needs API 24, hence the annotation.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
