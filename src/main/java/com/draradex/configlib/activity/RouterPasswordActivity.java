/*
 * Base screen for entering the router's name and password. It reads the collector serial, uid and
 * entry point from the intent, prefills the name and BSSID from the phone's current Wi-Fi, and on
 * Next hands the name and password to the subclass's startConfig. onConfigSuccess opens the
 * success screen and passes the entry point on.
 */
package com.draradex.configlib.activity;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.configlib.R;
import com.draradex.configlib.utils.WiFiUtil;
import com.draradex.rxnetaction.wifi.RxWifi;
import com.draradex.rxnetaction.wifi.Util;
import com.draradex.solarmanpro.base.AbstractActivity;

/**
 * Step 2 of SmartLink and EspTouch configuration: the router the phone is on (name, BSSID) and
 * its password; next hands them to startConfig, and success opens the success screen.
 */
public abstract class RouterPasswordActivity extends AbstractActivity {

    protected String loggerSn;
    protected String uid;
    protected int configEntrance;
    protected String bssid;
    protected EditText etSSID;
    protected EditText etPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_router_password_activity);
        loggerSn = getIntent().getStringExtra("loggerSn");
        uid = getIntent().getStringExtra("uid");
        // 0 when the intent carries no entry point.
        configEntrance = getIntent().getIntExtra("configEntrance", 0);

        ((TextView) findViewById(R.id.tvTitle)).setText("SN:" + loggerSn);
        etSSID = (EditText) findViewById(R.id.etSSID);
        etPwd = (EditText) findViewById(R.id.etPwd);
        WifiInfo wifiInfo = new RxWifi(this).getCurrentWifiInfo();
        // When not connected, the name field stays empty and bssid stays null.
        if (WiFiUtil.isConnectToSomeWiFi(wifiInfo)) {
            // Android reports the SSID in double quotes; they are removed for display.
            etSSID.setText(Util.convertToNoQuotedString(wifiInfo.getSSID()));
            bssid = wifiInfo.getBSSID();
        }
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed; bssid is not passed here and stays that of the phone's
                // connection, even if the name is edited.
                startConfig(etSSID.getText().toString().trim(), etPwd.getText().toString().trim());
            }
        });
    }

    protected abstract void startConfig(String ssid, String pwd);

    public void onConfigSuccess() {
        // The group is named explicitly because the path's first segment is not the group name.
        // With these flags, if a success screen is already in the task, the screens above it close
        // and it receives the intent instead of a new copy being opened.
        ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkSuccessActivity", "configlib")
                .withInt("configEntrance", configEntrance)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }
}
