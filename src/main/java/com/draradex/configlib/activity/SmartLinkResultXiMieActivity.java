/*
 * Shows the screen for a SmartLink run in which the collector's light went out, and offers two
 * ways on. Both buttons forward the serial, Wi-Fi password, uid and config entrance taken from the
 * starting intent. One goes back to the first SmartLink step; the other goes to the AP-mode input
 * screen in the main group, with canSmartlink set to false.
 */
package com.draradex.configlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.configlib.R;
import com.draradex.solarmanpro.base.AbstractActivity;

/**
 * SmartLink failed and the collector's light went out: it was not in SmartLink mode. Try
 * SmartLink again, or configure by AP mode.
 */
@Route(path = "/com/draradex/configlib/activity/SmartLinkResultXiMieActivity", group = "configlib")
public class SmartLinkResultXiMieActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_smartlink_result_ximie_activity);
        final String loggerSn = getIntent().getStringExtra("loggerSn");
        final String loggerWifiPwd = getIntent().getStringExtra("loggerWifiPwd");
        final String uid = getIntent().getStringExtra("uid");
        final int configEntrance = getIntent().getIntExtra("configEntrance", 0);

        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.configlib_smartlink_ximie_title);
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        findViewById(R.id.btnReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With CLEAR_TOP and SINGLE_TOP, if SmartLinkFirstActivity is still in the back
                // stack, every screen above it is finished, this one and step 2 included. The
                // existing instance then receives the intent instead of a new copy being stacked
                // on top, and it keeps the extras it read in its own onCreate.
                ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkFirstActivity", "configlib")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withString("uid", uid)
                        .withInt("configEntrance", configEntrance)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
            }
        });
        findViewById(R.id.btnApMode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is registered in the main group, not configlib, so both this path and
                // this group must match its registration.
                ARouter.getInstance().build("/com/draradex/solarmanpro/activity/ConfigInputParamActivity", "main")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withString("uid", uid)
                        .withBoolean("canSmartlink", false)
                        .withInt("configEntrance", configEntrance)
                        .navigation();
            }
        });
    }
}
