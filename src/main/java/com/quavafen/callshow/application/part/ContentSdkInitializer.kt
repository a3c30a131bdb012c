/*
 * Sets up the content module with a key config built without any keys and debug off.
 * AppInitDelegate calls it only on the non-first ad SDK init path.
 */
package com.quavafen.callshow.application.part

import android.app.Application
import com.xm.ark.content.base.ContentKeyConfig
import com.xm.ark.content.base.ContentParams
import com.xm.ark.content.base.module.Module

/**
 * 内容联盟 SDK 初始化加载
 */
object ContentSdkInitializer {

    @JvmStatic
    fun initContentSdk(mApplication: Application) {
        val contentKeyConfig = ContentKeyConfig.newBuilder()
            .build()
        Module.init(mApplication, ContentParams.newBuilder().keyConfig(contentKeyConfig).debug(false).build())
    }
}
