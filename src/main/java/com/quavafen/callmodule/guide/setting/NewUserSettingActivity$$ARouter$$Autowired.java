/*
 * Copies routed launch extras into a NewUserSettingActivity. inject looks up the
 * SerializationService, then reads two boolean extras from the target's Intent into
 * countDownEnabled and animateButtons. Each field's current value is the fallback, so a missing
 * extra keeps the field's declared default.
 */
package com.quavafen.callmodule.guide.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callshow.StringDecoder;

public class NewUserSettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewUserSettingActivity substitute = (NewUserSettingActivity)target;
    substitute.countDownEnabled = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.countDownEnabled);
    substitute.animateButtons = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.animateButtons);
  }
}
