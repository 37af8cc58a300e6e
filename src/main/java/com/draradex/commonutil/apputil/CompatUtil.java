/*
 * Builds intents for system settings screens and sets a view's background through
 * View.setBackground.
 */
package com.draradex.commonutil.apputil;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class CompatUtil {

    public static void setViewBackGround(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    /**
     * The system screen of the given app's details (where its permissions are granted).
     */
    public static Intent openApplicationSettings(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI names the app whose details screen opens; the intent is only
        // built here, and the caller starts it.
        intent.setData(Uri.fromParts("package", packageName, null));
        return intent;
    }

    public static Intent openWiFiSettings() {
        return new Intent(Settings.ACTION_WIFI_SETTINGS);
    }
}
