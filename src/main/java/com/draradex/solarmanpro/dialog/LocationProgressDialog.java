/*
 * A progress dialog fragment that reuses the shared loading layout and swaps its text for the
 * locating message, over a transparent window background.
 */
package com.draradex.solarmanpro.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draradex.sinengbusiness.R;

/**
 * The dialog shown while the phone's location is being found.
 */
public class LocationProgressDialog extends BaseFragmentDialog {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the super call; ColorDrawable(0) is fully transparent, so only the inflated
        // layout is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.progress_frag_dialog_layout, container, false);
        ((TextView) view.findViewById(R.id.tvLoading)).setText(R.string.location_progress_dialog_text);
        return view;
    }
}
