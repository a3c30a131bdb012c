/*
 * When ARouter.inject runs on InsidePushDialog, fills its style field from the launch intent's int
 * extra. If the extra is absent, the field keeps its current value, which is -1 by default. It
 * also fetches ARouter's SerializationService.
 */
package com.quavafen.callmodule.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecoder

class `InsidePushDialog$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as InsidePushDialog
        substitute.style = substitute.intent.getIntExtra(StringDecoder.decode("XkNKVVdgQERV"), substitute.style)
    }

}
