/*
 * Closes the soft keyboard through the system input method service.
 */
package com.draradex.solarmanpro.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtil {

    /** Hides the keyboard whichever view holds the focus; nothing happens without one. */
    public static void hideKeyboardAnyWay(Context context, View focusView) {
        if (context == null || focusView == null) {
            return;
        }
        // hideSoftInputFromWindow acts on the window behind the view's token; the service may be
        // absent, hence the null check.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }
}
