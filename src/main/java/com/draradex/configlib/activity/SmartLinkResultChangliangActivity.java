/*
 * Shows a result screen whose finish button ends the flow by routing to one of two screens in
 * group main. The screen is chosen by configEntrance, which ARouter's inject copies from the
 * intent in onCreate. The title text is set here. The layout is the same one
 * SmartLinkResultManShanActivity loads.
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

/**
 * 配置常亮
 */
@Route(group = "configlib", path = "/com/draradex/configlib/activity/SmartLinkResultChangliangActivity")
public class SmartLinkResultChangliangActivity extends AbstractActivity {
    SubImageButton btnBack;
    TextView tvTitle;
    Button btnNext;
    @Autowired
    String loggerSn;
    @Autowired
    String loggerWifiPwd;
    @Autowired
    int configEntrance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configlib_smartlink_result_manshan_activity);
        ARouter.getInstance().inject(this);


        btnBack = (SubImageButton) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.configlib_smartlink_changliang_activity_1));

        // The field is named btnNext but is bound to this layout's btnFinish view.
        btnNext = (Button) findViewById(R.id.btnFinish);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly 5 takes the else branch. 0, which is the value left when the extra
                // is missing, and every other value go to MainActivity.
                if(configEntrance != 5) {//完成配置，回到首页
                    // CLEAR_TOP with SINGLE_TOP hands the intent to a target already in the task
                    // and finishes the screens above it. This removes the flow's screens from the
                    // back stack instead of leaving them behind.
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
