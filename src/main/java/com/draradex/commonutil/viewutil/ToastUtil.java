/*
 * Shows short toasts with the given text, optionally placed by a gravity.
 */
package com.draradex.commonutil.viewutil;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showViewToastShort(Context context, CharSequence message) {
        showViewToastShort(context, message, -1);
    }

    /**
     * gravity places the toast (a Gravity value); -1 keeps the system's place.
     */
    public static void showViewToastShort(Context context, CharSequence message, int gravity) {
        // Same short duration as showShort; only the placement differs.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            // Offsets of 0, 0 put the toast exactly at the gravity's position.
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
