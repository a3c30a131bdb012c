/*
 * A fragment dialog that inflates its view binding and closes itself when the confirm button is
 * tapped, then reports the tap to the analytics SDK. getBinding hands off to inflateBinding, and
 * initView casts the stored binding back to that concrete type.
 */
package com.quavafen.callmodule.ui.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import callshow.common.base.BaseFragmentDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.DialogRuyiSettingSuccessBinding
import com.quavafen.callshow.StringDecoder

/**
 * @Description: 如意设置成功弹窗
 */
class RuyiSettingSuccessDialog : BaseFragmentDialog<ViewBinding>() {
    companion object {
        /**
         * Shows the dialog at once under a decoded tag and returns nothing, so callers keep no
         * reference to it.
         */
        fun newInstance(mgr: FragmentManager) {
            RuyiSettingSuccessDialog().show(mgr, StringDecoder.decode(""))
            for (i in 0 until 10) {
            }
        }
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val binding = inflateBinding(inflater, container)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return binding
    }

    fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogRuyiSettingSuccessBinding {
        // container is not passed to inflate, so the layout is inflated without a parent.
        val binding = DialogRuyiSettingSuccessBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return binding
    }

    /**
     * The cast only holds because getBinding returned the binding made by inflateBinding.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (binding as DialogRuyiSettingSuccessBinding).confirmButton.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initData() {
    }
}
