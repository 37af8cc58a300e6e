/*
 * Shows a dismissible tip dialog on what the router must offer; the back key, a touch outside and
 * its own button all close it.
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
 * What the router must offer for the collector to join it (2.4 GHz, WPA/WPA2 personal, plain
 * name and password).
 */
public class RouterTipDialog extends BaseFragmentDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        setCanCancelByBackKey(true);
        setCanCancelOnTouchOutSide(true);
        // A fully transparent background lets the inflated layout draw its own shape instead of
        // the default window frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.configlib_router_tip_dialog_layout, null);
        view.findViewById(R.id.btnDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowing state loss avoids the IllegalStateException that a plain dismiss throws
                // once the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }
}
