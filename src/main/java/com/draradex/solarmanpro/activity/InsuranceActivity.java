/*
 * Opens WebViewActivity on the insurance address from BaseUrlHelper, titled with
 * insurance_activity_title and with its close button shown.
 */
package com.draradex.solarmanpro.activity;

import android.app.Activity;
import android.os.Bundle;

import com.draradex.sinengbusiness.R;
import com.draradex.solarmanpro.help.BaseUrlHelper;
import com.draradex.solarmanpro.util.AppUtil;

/**
 * Shows the insurance page at the address BaseUrlHelper gives.
 */
public class InsuranceActivity extends WebViewActivity {

    public static void startFrom(Activity activity) {
        AppUtil.startActivity_(activity, InsuranceActivity.class, new Bundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle page = new Bundle();
        page.putString("url", BaseUrlHelper.formatInsuranceUrl());
        page.putString("title", getString(R.string.insurance_activity_title));
        page.putBoolean("shouldShowClose", true);
        // The extras go onto the launch intent before super.onCreate, so they are already there
        // while the superclass's onCreate runs.
        getIntent().putExtras(page);
        super.onCreate(savedInstanceState);
    }
}
