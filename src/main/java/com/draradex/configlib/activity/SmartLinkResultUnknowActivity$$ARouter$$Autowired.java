/*
 * Copies loggerSn, loggerWifiPwd, routerPwd, uid and configEntrance from the launch intent into
 * SmartLinkResultUnknowActivity when it calls ARouter's inject(this). This gives it every value
 * that any of its four routes forwards.
 */
package com.draradex.configlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SmartLinkResultUnknowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SmartLinkResultUnknowActivity substitute = (SmartLinkResultUnknowActivity)target;
    substitute.loggerSn = substitute.getIntent().getStringExtra("loggerSn");
    substitute.loggerWifiPwd = substitute.getIntent().getStringExtra("loggerWifiPwd");
    substitute.routerPwd = substitute.getIntent().getStringExtra("routerPwd");
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    // An absent configEntrance extra keeps the field's current value, 0 unless it was set before
    // inject. Absent string extras give null.
    substitute.configEntrance = substitute.getIntent().getIntExtra("configEntrance", substitute.configEntrance);
  }
}
