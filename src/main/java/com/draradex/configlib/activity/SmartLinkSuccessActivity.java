/*
 * Shows the SmartLink success layout and, when Next is tapped, sends the user to one of two main
 * screens chosen by an entrance code. The entrance code reaches the configEntrance field through
 * router injection. That injection runs in onCreate, before the click handler can read the field.
 */
package com.draradex.configlib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.solarmanpro.base.AbstractActivity;
import com.draradex.configlib.R;

@Route(group = "configlib", path = "/com/draradex/configlib/activity/SmartLinkSuccessActivity")
public class SmartLinkSuccessActivity extends AbstractActivity {

    /**
     * Filled from the intent extra of the same name by the router's inject call; it stays 0 when
     * the caller passed no value.
     */
    @Autowired
    int configEntrance = 0;//the smartlink entrance

    Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.configlib_smartlink_success_activity);

        // Must run after super.onCreate and before any click, or configEntrance would still hold
        // its default of 0.
        ARouter.getInstance().inject(this);

        btnNext = (Button) findViewById(R.id.btnNext);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entrance 5 routes to the PlantMainActivity path, and every other value,
                // including the default 0, routes to MainActivity. Both routes use the clear-top
                // and single-top flags, so an existing instance of the target is brought forward
                // and the screens above it are removed.
                if (configEntrance != 5) {
                    ARouter.getInstance().build("/com/draradex/solarmanpro/activity/MainActivity", "main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                } else {
                    ARouter.getInstance().build("/com/draradex/solarmanpro/activity/PlantMainActivity", "main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                }
            }
        });
    }


}
