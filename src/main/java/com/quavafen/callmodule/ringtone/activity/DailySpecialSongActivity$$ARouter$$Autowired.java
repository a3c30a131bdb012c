/*
 * Fills the activity's categoryId from its launching intent. The current value of the field is
 * passed as the default, so it stays unchanged when the intent has no such extra. inject must run
 * after the intent is available.
 */
package com.quavafen.callmodule.ringtone.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.quavafen.callshow.StringDecoder;

public class DailySpecialSongActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DailySpecialSongActivity substitute = (DailySpecialSongActivity)target;
    substitute.categoryId = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.categoryId);
  }
}
