/*
 * Opens the first SmartLink step. It reads the collector's serial, Wi-Fi password, uid and config
 * entrance from the starting intent and shows the serial in the title. On Next it routes to
 * SmartLinkSecActivity with the same four extras, unchanged. Back goes through onBackKey, and the
 * tip link opens SmartlinkModeSetTipDialog. The extras are final locals so the click listeners can
 * capture them; nothing else is kept on the activity.
 */
package com.draradex.configlib.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.configlib.R;
import com.draradex.configlib.dialog.SmartlinkModeSetTipDialog;
import com.draradex.solarmanpro.base.AbstractActivity;

/**
 * SmartLink, step 1: put the collector into SmartLink mode.
 */
@Route(path = "/com/draradex/configlib/activity/SmartLinkFirstActivity", group = "configlib")
public class SmartLinkFirstActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_smartlink_first_activity);
        final String loggerSn = getIntent().getStringExtra("loggerSn");
        final String loggerWifiPwd = getIntent().getStringExtra("loggerWifiPwd");
        final String uid = getIntent().getStringExtra("uid");
        // A missing configEntrance reads as 0, and a missing string extra reads as null and is
        // forwarded as null.
        final int configEntrance = getIntent().getIntExtra("configEntrance", 0);

        ((TextView) findViewById(R.id.tvTitle)).setText("SN:" + loggerSn);
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        findViewById(R.id.tvModeTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SmartlinkModeSetTipDialog().singletonShow(getSupportFragmentManager(), "FragmentDialog");
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SmartLinkSecActivity reads loggerWifiPwd under this key and passes all four
                // extras on again when it fails, so these names have to stay in step across the
                // screens.
                ARouter.getInstance().build("/com/draradex/configlib/activity/SmartLinkSecActivity", "configlib")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withString("uid", uid)
                        .withInt("configEntrance", configEntrance)
                        .navigation();
            }
        });
    }
}
