/*
 * Fills FixToolActivity.fromPath from the launching intent's extras when ARouter's inject runs in
 * onCreate. The string under a key decoded at runtime replaces the field. If that key is missing
 * or there are no extras, the field keeps its current value.
 */
package com.quavafen.callmodule.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecoder

class `FixToolActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`target`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FixToolActivity
        substitute.fromPath = if (null == substitute.getIntent().getExtras()) substitute.fromPath else substitute.getIntent().getExtras()
                .getString(StringDecoder.decode(""), substitute.fromPath)
    }
}
