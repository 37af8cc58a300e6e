/*
 * Copies loggerSn, loggerWifiPwd, routerPwd, uid and configEntrance from the launch intent into
 * SmartLinkResultKuaiShanActivity when it calls ARouter's inject(this). The string fields become
 * null when their extra is absent.
 */
package com.draradex.configlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartLinkResultKuaiShanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartLinkResultKuaiShanActivity substitute = (SmartLinkResultKuaiShanActivity)target;
    substitute.loggerSn = substitute.getIntent().getStringExtra("loggerSn");
    substitute.loggerWifiPwd = substitute.getIntent().getStringExtra("loggerWifiPwd");
    substitute.routerPwd = substitute.getIntent().getStringExtra("routerPwd");
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    // configEntrance falls back to its own current value, 0 by default, so an absent extra keeps
    // it unchanged.
    substitute.configEntrance = substitute.getIntent().getIntExtra("configEntrance", substitute.configEntrance);
  }
}
