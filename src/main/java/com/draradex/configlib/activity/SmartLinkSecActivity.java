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
import com.draradex.configlib.help.SmartLinkHelper;
import com.draradex.configlib.utils.WiFiUtil;
import com.draradex.rxnetaction.wifi.RxWifi;
import com.draradex.rxnetaction.wifi.Util;
import com.draradex.solarmanpro.base.AbstractActivity;

/**
 * SmartLink, step 2: the router the phone is on and its password are sent to the collector by
 * SmartLink; then the success screen, or the screen asking what the collector's light did.
 */
@Route(path = "/com/draradex/configlib/activity/SmartLinkSecActivity", group = "configlib")
public class SmartLinkSecActivity extends AbstractActivity implements SmartLinkHelper.SmartLinkResultListener {

    private String loggerSn;
    private String loggerWifiPwd;
    private String uid;
    private int configEntrance;
    private EditText etSSID;
    private EditText etPwd;
    private SmartLinkHelper smartLinkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_router_password_activity);
        loggerSn = getIntent().getStringExtra("loggerSn");
        loggerWifiPwd = getIntent().getStringExtra("loggerWifiPwd");
        uid = getIntent().getStringExtra("uid");
        configEntrance = getIntent().getIntExtra("configEntrance", 0);

        ((TextView) findViewById(R.id.tvTitle)).setText("SN:" + loggerSn);
        etSSID = (EditText) findViewById(R.id.etSSID);
        etPwd = (EditText) findViewById(R.id.etPwd);
        WifiInfo wifiInfo = new RxWifi(this).getCurrentWifiInfo();
        if (WiFiUtil.isConnectToSomeWiFi(wifiInfo)) {
            etSSID.setText(Util.convertToNoQuotedString(wifiInfo.getSSID()));
        }
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        smartLinkHelper = new SmartLinkHelper(this, this, loggerSn, uid);
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartLinkHelper.startConfig(etSSID.getText().toString().trim(), etPwd.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onDestroy() {
        smartLinkHelper.stopConfig();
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
        ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkResultUnknowActivity", "configlib")
                .withString("loggerSn", loggerSn)
                .withString("loggerWifiPwd", loggerWifiPwd)
                .withString("uid", uid)
                .withInt("configEntrance", configEntrance)
                .withString("routerPwd", etPwd.getText().toString().trim())
                .navigation();
    }
}
