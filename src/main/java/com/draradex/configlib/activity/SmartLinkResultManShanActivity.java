/*
 * Shows a result screen whose finish button routes to one of two screens in group main, chosen by
 * configEntrance. ARouter's inject copies that value from the intent in onCreate. Apart from the
 * title string, it behaves like SmartLinkResultChangliangActivity: both load the same layout and
 * bind btnNext to its btnFinish view.
 */
package com.draradex.configlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.commonwidget.widget.SubImageButton;
import com.draradex.configlib.R;

@Route(group = "configlib", path = "/com/draradex/configlib/activity/SmartLinkResultManShanActivity")
public class SmartLinkResultManShanActivity extends AbstractActivity {
    SubImageButton btnBack;
    TextView tvTitle;
    Button btnNext;

    @Autowired
    int configEntrance;
    @Autowired
    String loggerSn;
    @Autowired
    String loggerWifiPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_smartlink_result_manshan_activity);

        // Runs after setContentView. The finish handler reads configEntrance only when tapped, so
        // the injected value is the one it compares.
        ARouter.getInstance().inject(this);

        btnBack = (SubImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.configlib_smartlink_manshanshuo_activity_1));

        btnNext = (Button) findViewById(R.id.btnFinish);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked case: opened from SmartLinkResultUnknowActivity with configEntrance 5, a
                // tap goes to PlantMainActivity. With 0 or any other value it goes to
                // MainActivity.
                if(configEntrance != 5) {//完成配置，回到首页
                    // CLEAR_TOP with SINGLE_TOP reuses a target already in the task and finishes
                    // the screens above it, so the result screens do not remain behind it.
                    ARouter.getInstance().build("/com/draradex/solarmanpro/activity/MainActivity", "main")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                } else {//从“我的电站界面”进入的配置，完成后回到电站管理界面
                    ARouter.getInstance().build("/com/draradex/solarmanpro/activity/PlantMainActivity", "main")
                            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation();
                }
            }
        });
    }
}
