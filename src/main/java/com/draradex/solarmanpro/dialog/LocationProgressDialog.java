package com.draradex.solarmanpro.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draradex.sinengbusiness.R;

/**
 * The progress dialog shown while the device position is looked up.
 */
public class LocationProgressDialog extends ProgressFragDialog {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvLoading)).setText(R.string.location_progress_text);
        return view;
    }
}
