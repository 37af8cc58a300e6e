/*
 * Opens ConfigActivity once the base input screen hands over a completed ConfigParam.
 * ConfigActivity routes back here when a retry cannot use smart link.
 */
package com.draradex.solarmanpro.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.draradex.configlib.activity.DefaultInputParamActivity;
import com.draradex.configlib.bean.ConfigParam;

@Route(path = "/com/draradex/solarmanpro/activity/ConfigInputParamActivity", group = "main")
public class ConfigInputParamActivity extends DefaultInputParamActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so routed values are not yet in place while the
        // base class creates itself.
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onNext(ConfigParam param) {
        // Passes the whole parameter object as the "configParam" parcelable rather than as
        // separate extras.
        ARouter.getInstance()
                .build("/com/draradex/solarmanpro/activity/ConfigActivity", "main")
                .withParcelable("configParam", param)
                .navigation();

    }
}
