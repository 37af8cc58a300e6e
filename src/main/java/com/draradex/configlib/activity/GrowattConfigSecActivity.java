/*
 * Fills in RouterPasswordActivity's startConfig with a helper that sends the router settings to
 * the collector; the helper is stopped on destroy, and the failure tips show when it reports
 * failure.
 */
package com.draradex.configlib.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.draradex.configlib.dialog.ConfigFailedTipDialog;
import com.draradex.configlib.help.GrowattConfigHelper;

/**
 * EspTouch configuration, step 2: the router the phone is on (name, BSSID) and its password are
 * sent to the collector; then the success screen, or the failure tips.
 */
@Route(path = "/com/draradex/configlib/activity/GrowattConfigSecActivity", group = "configlib")
public class GrowattConfigSecActivity extends RouterPasswordActivity implements GrowattConfigHelper.GrowattConfigResultListener {

    private GrowattConfigHelper configHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, which has already read loggerSn and uid from the intent.
        configHelper = new GrowattConfigHelper(this, this, loggerSn, uid);
    }

    @Override
    protected void startConfig(String ssid, String pwd) {
        // bssid comes from the phone's connection when the screen opened, and is null if there was
        // none.
        configHelper.startConfig(ssid, bssid, pwd);
    }

    @Override
    protected void onDestroy() {
        // Stopped before the activity is torn down.
        configHelper.stopConfig();
        super.onDestroy();
    }

    @Override
    public void onConfigFailed() {
        new ConfigFailedTipDialog().singletonShow(getSupportFragmentManager(), "FragmentDialog");
    }
}
