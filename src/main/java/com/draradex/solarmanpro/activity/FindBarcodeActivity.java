/*
 * Shows a fixed layout whose back button only closes the screen.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.solarmanpro.util.AppUtil;

public class FindBarcodeActivity extends AbstractActivity {

    public static void startFrom(Activity ctx) {
        // Starts with an empty bundle, since this screen reads no extras.
        AppUtil.startActivity_(ctx, FindBarcodeActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_bar_code_activity);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnBack)
    void onBack() {
        // Closes through AppUtil.finish_ and sets no result.
        AppUtil.finish_(mPActivity);
    }
}
