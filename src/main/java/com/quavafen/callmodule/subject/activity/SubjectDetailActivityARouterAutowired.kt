/*
 * Copies the category id, name and description extras from the activity's launch intent into its
 * fields. Each field keeps its current value when its extra, or the whole extras bundle, is
 * missing.
 */
package com.quavafen.callmodule.subject.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecoder

public class `SubjectDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // This cast throws ClassCastException for any other target type, including null.
    val substitute = target as SubjectDetailActivity
    substitute.categoryId = substitute.getIntent().getIntExtra(StringDecoder.decode(""),
      substitute.categoryId)
    // The bundle is read only when present, and the field's own value serves as the default.
    substitute.categoryName = if (substitute.getIntent().extras == null)
      substitute.categoryName
    else
      substitute.getIntent().extras!!.getString(StringDecoder.decode(""),
        substitute.categoryName)
    substitute.categoryDesc = if (substitute.getIntent().extras == null)
      substitute.categoryDesc
    else
      substitute.getIntent().extras!!.getString(StringDecoder.decode(""),
        substitute.categoryDesc)
  }
}
