/*
 * Copies the four launch extras of a GrowattConfigFirstActivity intent into its annotated fields
 * when ARouter injects it, reading each value under the same key as the field's name.
 */
package com.draradex.configlib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GrowattConfigFirstActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up the serialization service through ARouter on each inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GrowattConfigFirstActivity substitute = (GrowattConfigFirstActivity)target;
    substitute.loggerSn = substitute.getIntent().getStringExtra("loggerSn");
    substitute.loggerWifiPwd = substitute.getIntent().getStringExtra("loggerWifiPwd");
    substitute.uid = substitute.getIntent().getStringExtra("uid");
    // The field's current value is the fallback, so a missing extra leaves configEntrance
    // unchanged, which is 0 unless set earlier.
    substitute.configEntrance = substitute.getIntent().getIntExtra("configEntrance", substitute.configEntrance);
  }
}
