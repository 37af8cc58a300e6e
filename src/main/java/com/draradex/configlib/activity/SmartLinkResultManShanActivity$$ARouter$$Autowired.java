/*
 * Copies configEntrance, loggerSn and loggerWifiPwd from the launch intent into
 * SmartLinkResultManShanActivity when it calls ARouter's inject(this).
 */
package com.draradex.configlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartLinkResultManShanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartLinkResultManShanActivity substitute = (SmartLinkResultManShanActivity)target;
    // A missing extra leaves configEntrance at its prior value, 0 by default, which the finish
    // button treats as not 5. The string fields become null instead.
    substitute.configEntrance = substitute.getIntent().getIntExtra("configEntrance", substitute.configEntrance);
    substitute.loggerSn = substitute.getIntent().getStringExtra("loggerSn");
    substitute.loggerWifiPwd = substitute.getIntent().getStringExtra("loggerWifiPwd");
  }
}
