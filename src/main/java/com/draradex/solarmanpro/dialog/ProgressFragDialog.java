/*
 * A loading dialog fragment with a transparent window that inflates the shared progress layout and
 * closes itself at once when it is recreated from saved state.
 */
package com.draradex.solarmanpro.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draradex.sinengbusiness.R;

/**
 * The "loading" dialog shown while a request runs; touching outside does not close it.
 */
public class ProgressFragDialog extends BaseFragmentDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored with a recreated activity belongs to no running request, so nothing
        // would close it; it is closed here before it shows.
        if (savedInstanceState != null) {
            // dismissAllowingStateLoss does not throw when the host's state has already been
            // saved, which a plain dismiss() may do.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ColorDrawable(0) is a fully transparent background, leaving only the inflated layout
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(R.layout.progress_frag_dialog_layout, container, false);
    }
}
