/*
 * Shows a blocking progress dialog. The back key and outside touch are both turned off, so it
 * stays until code dismisses it, and the window background is transparent so only the layout
 * shows.
 */
package com.draradex.configlib.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draradex.solarmanpro.dialog.BaseFragmentDialog;
import com.draradex.configlib.R;

/**
 * Progress shown while the phone checks the Wi-Fi chosen in the settings.
 */
public class WiFiSetProgress extends BaseFragmentDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setCanCancelByBackKey(false);
        setCanCancelOnTouchOutSide(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Inflated without a parent; the returned view is what the dialog hosts.
        return inflater.inflate(R.layout.configlib_wifi_set_progress_dialog_layout, null);
    }
}
