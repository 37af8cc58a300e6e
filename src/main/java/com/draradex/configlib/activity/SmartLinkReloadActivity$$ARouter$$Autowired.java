/*
 * Copies the launch intent's extras into SmartLinkReloadActivity when that activity's onCreate
 * calls ARouter's inject(this). loggerSn, loggerWifiPwd and uid become null when their extra is
 * absent.
 */
package com.draradex.configlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartLinkReloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartLinkReloadActivity substitute = (SmartLinkReloadActivity)target;
    substitute.loggerSn = substitute.getIntent().getStringExtra("loggerSn");
    substitute.loggerWifiPwd = substitute.getIntent().getStringExtra("loggerWifiPwd");
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    // The field itself is passed as the default, so a missing configEntrance extra leaves it
    // unchanged: 0 unless it was set earlier.
    substitute.configEntrance = substitute.getIntent().getIntExtra("configEntrance", substitute.configEntrance);
  }
}
