/*
 * Copies loggerSn, loggerWifiPwd and configEntrance from the launch intent into
 * SmartLinkResultChangliangActivity when that activity calls ARouter's inject(this).
 */
package com.draradex.configlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartLinkResultChangliangActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartLinkResultChangliangActivity substitute = (SmartLinkResultChangliangActivity)target;
    substitute.loggerSn = substitute.getIntent().getStringExtra("loggerSn");
    substitute.loggerWifiPwd = substitute.getIntent().getStringExtra("loggerWifiPwd");
    // A missing extra leaves configEntrance at its prior value, 0 by default, and the finish
    // button treats 0 as not 5.
    substitute.configEntrance = substitute.getIntent().getIntExtra("configEntrance", substitute.configEntrance);
  }
}
