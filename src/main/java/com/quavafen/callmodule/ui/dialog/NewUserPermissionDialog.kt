/*
 * Permission dialog for new users that reports the user's choice to the caller through _block.
 * Each button first checks the NEW_PEOPLE flag in KvStore. While that flag is true or unset, the
 * button sends a newuser_process analytics event with a process name and state. It then calls
 * _block with true for confirm or false for cancel, and finally closes the dialog. Because the
 * dialog cannot be cancelled, the callback comes from a button press and not from a back press.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.os.Build
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.DialogNewUserPermissionBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore
import org.json.JSONObject

/**
 * 新用户权限弹窗
 *
 */
class NewUserPermissionDialog(
    private val _activity: Activity,
    private val _block: (Boolean) -> Unit
) : BindingDialog<DialogNewUserPermissionBinding>(
        _activity) {
    
    override fun initBinding() {
        binding = DialogNewUserPermissionBinding.inflate(
            layoutInflater
        )
    }
    
    override fun initView() {
        // Turns off cancelling by back press and by touching outside, so the dialog closes through
        // its buttons.
        setCancelable(false)
        binding.confirmButton.setOnClickListener { v: View? ->
            //神策自定义事件
            val processName = StringDecoder.decode("")
            val processState = StringDecoder.decode("")
            // Defaults to true, so a device with no stored NEW_PEOPLE value counts as a new user
            // and the event is sent.
            if (KvStore.getBoolean("NEW_PEOPLE", true)) {
                // Any failure while building or sending the event is swallowed, so it cannot stop
                // the callback and dismissal below.
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("process_name", processName)
                    jsonObject.put("process_state", processState)
                    SensorsDataAPI.sharedInstance()
                        .track("newuser_process", jsonObject)
                } catch (e: Exception) {
                    "异常" + e.message
                }
                
            }
            // The callback runs before dismiss, so the caller learns the choice (true here) while
            // the dialog is still showing.
            _block.invoke(true)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.cancelButton.setOnClickListener { v: View? ->
            //神策自定义事件
            val processName = StringDecoder.decode("")
            val processState = StringDecoder.decode("")
            // Uses the same NEW_PEOPLE check and event name as the confirm button, with this
            // button's own process name and state.
            if (KvStore.getBoolean("NEW_PEOPLE", true)) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("process_name", processName)
                    jsonObject.put("process_state", processState)
                    SensorsDataAPI.sharedInstance()
                        .track("newuser_process", jsonObject)
                } catch (e: Exception) {
                    "异常" + e.message
                }
                
            }
            // Reports a refusal with false, again before the dialog is closed.
            _block.invoke(false)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
    
    val activity: Activity
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return _activity
        }
    /**
     * Returns the callback passed to the constructor, the same function both buttons call.
     */
    val block: (Boolean) -> Unit
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return _block
        }
}
