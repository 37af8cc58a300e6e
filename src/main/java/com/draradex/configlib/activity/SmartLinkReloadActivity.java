/*
 * Shows a reload screen that passes four values along. The values arrive as intent extras, and
 * ARouter's inject copies them into the @Autowired fields. The next button then sends them to the
 * ConfigInputParamActivity route in group main. startFrom is a second way in, which supplies three
 * of those values in a bundle. The fields are read only when a button is tapped, so they hold
 * whatever inject set.
 */
package com.draradex.configlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonutil.apputil.ActivityUtils;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.configlib.R;

@Route(group = "configlib", path = "/com/draradex/configlib/activity/SmartLinkReloadActivity")
public class SmartLinkReloadActivity extends AbstractActivity {
    SubImageButton btnBack;
    TextView tvTitle;
    Button btnNext;
    /**
     * Filled from the intent by inject in onCreate; each holds null or 0 until then, and also
     * after inject when its extra is missing.
     */
    @Autowired
    String loggerSn;
    @Autowired
    String loggerWifiPwd;
    @Autowired
    String uid;
    @Autowired
    int configEntrance;

    /**
     * loggerSn, loggerWifiPwd and uid go into the bundle, and
     * configEntrance keeps its field default of 0. The next screen receives the same values when
     * these are forwarded.
     */
    public static void startFrom(Activity activity, String loggerSn, String loggerWifiPwd, String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("loggerSn", loggerSn);
        bundle.putString("loggerWifiPwd", loggerWifiPwd);
        bundle.putString("uid", uid);
        ActivityUtils.startActivity_(activity, SmartLinkReloadActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_smartlink_reload_layout);
        // Runs after setContentView and before the listeners are attached. The listeners read the
        // fields only when tapped, so the values injected here are the ones forwarded.
        ARouter.getInstance().inject(this);

        btnBack = (SubImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        btnNext = (Button) findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same keys this screen received, so the next screen's fields match
                // these. For example, when this screen was opened through startFrom,
                // configEntrance is sent as 0.
                ARouter.getInstance().build("/com/draradex/solarmanpro/activity/ConfigInputParamActivity", "main")
                        .withString("loggerSn", loggerSn)
                        .withString("loggerWifiPwd", loggerWifiPwd)
                        .withString("uid", uid)
                        .withInt("configEntrance", configEntrance)
                        .navigation();
            }
        });
    }
}
