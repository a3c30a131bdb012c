/*
 * Initializes ARouter against the application object kept by the utility library's Utils.
 */
package com.quavafen.callshow.application.part

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils

/**
 * 路由初始化
 */
object RouterHelper {

    @JvmStatic
    fun init() {
        ARouter.init(Utils.getApp())
    }
}
