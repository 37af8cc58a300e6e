/*
 * Copies the integer extra keyed "configEntrance" from the target activity's launching intent into
 * that activity's configEntrance field.
 */
package com.draradex.configlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartLinkSuccessActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SmartLinkSuccessActivity substitute = (SmartLinkSuccessActivity)target;
        // The field's current value is passed as the default, so when the intent has no such extra
        // the field keeps 0 or whatever it already held.
        substitute.configEntrance = substitute.getIntent().getIntExtra("configEntrance", substitute.configEntrance);
    }
}
