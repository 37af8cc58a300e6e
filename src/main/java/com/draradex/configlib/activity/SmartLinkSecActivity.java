/*
 * Runs the SmartLink send for step 2 on top of RouterPasswordActivity, which supplies loggerSn,
 * uid, configEntrance and the password field. The helper is built in onCreate, receives the SSID
 * and password through startConfig, and is stopped in onDestroy. On failure it calls back
 * onConfigFailed, which routes to the unknown-result screen with everything that screen needs to
 * try again.
 */
package com.draradex.configlib.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.configlib.help.SmartLinkHelper;

/**
 * SmartLink, step 2: the router the phone is on and its password are sent to the collector by
 * SmartLink; then the success screen, or the screen asking what the collector's light did.
 */
@Route(path = "/com/draradex/configlib/activity/SmartLinkSecActivity", group = "configlib")
public class SmartLinkSecActivity extends RouterPasswordActivity implements SmartLinkHelper.SmartLinkResultListener {

    private String loggerWifiPwd;
    private SmartLinkHelper smartLinkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loggerWifiPwd = getIntent().getStringExtra("loggerWifiPwd");
        // Built after super.onCreate, so the inherited loggerSn and uid are passed as they stand
        // once the parent's onCreate has run.
        smartLinkHelper = new SmartLinkHelper(this, this, loggerSn, uid);
    }

    @Override
    protected void startConfig(String ssid, String pwd) {
        smartLinkHelper.startConfig(ssid, pwd);
    }

    @Override
    protected void onDestroy() {
        smartLinkHelper.stopConfig();
        super.onDestroy();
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
