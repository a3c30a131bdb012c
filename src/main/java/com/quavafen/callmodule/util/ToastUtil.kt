package com.quavafen.callmodule.util

import com.blankj.utilcode.util.ToastUtils

/** A short toast with the given text. */
object ToastUtil {
    @JvmStatic
    fun show(text: CharSequence) {
        ToastUtils.showShort(text)
    }
}
