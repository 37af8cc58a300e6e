/*
 * Tells whether the navigation bar is on screen and how tall the whole display is, using system
 * resources.
 */
package com.draradex.solarmanpro.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * System bar facts for placing pop-ups above the navigation bar.
 */
public class StatusBarUtil {

    /** Whether the device shows on-screen navigation keys (no hardware menu and back keys). */
    public static boolean isShowNavBar(Context context) {
        Resources resources = context.getResources();
        // The system bool config_showNavigationBar decides when it exists. Otherwise on-screen
        // keys are assumed only when the device has neither a permanent menu key nor a back key.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return resources.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    /** Full display height in px, the navigation bar included. */
    public static int getRealHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("navigation_bar_height", "dimen", "android");
        // Adds the navigation_bar_height dimen to the metrics height, or 0 when the platform has
        // no such dimen.
        return system.getDisplayMetrics().heightPixels + (id > 0 ? system.getDimensionPixelSize(id) : 0);
    }
}
