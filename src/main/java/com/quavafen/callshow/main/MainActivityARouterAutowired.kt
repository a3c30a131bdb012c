/*
 * Copies the shortcut parcel from the launching intent into MainActivity.shortcutParcel when
 * ARouter injects the activity; the target must be a MainActivity, or the cast throws.
 */
package com.quavafen.callshow.main

import callshow.common.function.shortcut.ShortcutParcel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callshow.StringDecoder

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private lateinit var serializationService: SerializationService

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MainActivity
        substitute.shortcutParcel =
            substitute.intent.getParcelableExtra<ShortcutParcel>(StringDecoder.decode(""))
    }
}
