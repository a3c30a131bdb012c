/*
 * Dialog on the mine page that asks the user to turn on notifications. Cancel just closes it.
 * Confirm builds an intent for the system notification settings of this app, starts it in a new
 * task and then closes. The intent's action and extras depend on the SDK level, so Android O and
 * later receive a different request than older releases.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.DialogMineNotifyBinding
import com.quavafen.callshow.StringDecoder

/**
 *
 * <pre>
 *     @description: 我的页面-通知栏开启弹窗
 * </pre>
 */
class MineNotifyDialog(context: Context) : BindingDialog<DialogMineNotifyBinding>(
        context) {
    
    override fun initBinding() {
        binding = DialogMineNotifyBinding.inflate(
            layoutInflater
        )
    }
    
    override fun initView() {
        setWrapContent()
        binding!!.cancelButton.setOnClickListener { v: View? ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding!!.confirmButton.setOnClickListener { v: View ->
            // 跳转到系统的通知设置页面
            val intent = Intent()
            // From API 26 the settings screen gets only the package name; older versions also get
            // the app uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = StringDecoder.decode("")
                intent.putExtra(StringDecoder.decode(""), context.packageName)
            } else {
                intent.action = StringDecoder.decode("")
                intent.putExtra(StringDecoder.decode(""), context.packageName)
                intent.putExtra(StringDecoder.decode(""), context.applicationInfo.uid)
            }
            // NEW_TASK is needed because the dialog's context may not be an activity, and starting
            // an activity from a non-activity context requires this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // The dialog is closed after the settings screen is launched, so it is gone when the
            // user comes back.
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
