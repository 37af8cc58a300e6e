package com.draradex.configlib.activity;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.configlib.R;
import com.draradex.configlib.dialog.ConfigFailedTipDialog;
import com.draradex.configlib.help.GrowattConfigHelper;
import com.draradex.configlib.utils.WiFiUtil;
import com.draradex.rxnetaction.wifi.RxWifi;
import com.draradex.rxnetaction.wifi.Util;
import com.draradex.solarmanpro.base.AbstractActivity;

/**
 * EspTouch configuration, step 2: the router the phone is on (name, BSSID) and its password are
 * sent to the collector; then the success screen, or the failure tips.
 */
@Route(path = "/com/draradex/configlib/activity/GrowattConfigSecActivity", group = "configlib")
public class GrowattConfigSecActivity extends AbstractActivity implements GrowattConfigHelper.GrowattConfigResultListener {

    private int configEntrance;
    private String bssid;
    private EditText etSSID;
    private EditText etPwd;
    private GrowattConfigHelper configHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_router_password_activity);
        String loggerSn = getIntent().getStringExtra("loggerSn");
        configEntrance = getIntent().getIntExtra("configEntrance", 0);

        ((TextView) findViewById(R.id.tvTitle)).setText("SN:" + loggerSn);
        etSSID = (EditText) findViewById(R.id.etSSID);
        etPwd = (EditText) findViewById(R.id.etPwd);
        WifiInfo wifiInfo = new RxWifi(this).getCurrentWifiInfo();
        if (WiFiUtil.isConnectToSomeWiFi(wifiInfo)) {
            etSSID.setText(Util.convertToNoQuotedString(wifiInfo.getSSID()));
            bssid = wifiInfo.getBSSID();
        }
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        configHelper = new GrowattConfigHelper(this, this, loggerSn, getIntent().getStringExtra("uid"));
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configHelper.startConfig(etSSID.getText().toString().trim(), bssid, etPwd.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onDestroy() {
        configHelper.stopConfig();
        super.onDestroy();
    }

    @Override
    public void onConfigSuccess() {
        ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkSuccessActivity", "configlib")
                .withInt("configEntrance", configEntrance)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    @Override
    public void onConfigFailed() {
        new ConfigFailedTipDialog().singletonShow(getSupportFragmentManager(), "FragmentDialog");
    }
}
