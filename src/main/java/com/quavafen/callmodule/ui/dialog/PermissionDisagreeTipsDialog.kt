/*
 * A full-screen dialog, built from a view binding, that closes when its confirm button is tapped
 * and sends one tracking event each time it is created.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.os.Bundle
import com.quavafen.callmodule.databinding.DialogPermissionDisagreeTipsBinding
import com.quavafen.callshow.StringDecoder
import unnamed.EventTracker

/**
 * 用户拒绝系统权限时展示的对话框
 */
class PermissionDisagreeTipsDialog(context: Context) :
    BindingDialog<DialogPermissionDisagreeTipsBinding>(context) {

    /**
     * The binding must be assigned here, because initView reads binding.btnConfirm.
     */
    override fun initBinding() {
        val inflate = DialogPermissionDisagreeTipsBinding.inflate(layoutInflater)
        binding = inflate
    }

    override fun initView() {
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 埋点
        EventTracker.track(StringDecoder.decode(""))
        setFullScreen()
    }
}
