/*
 * Full-screen dialog variant where tapping dialogView or confirmView dismisses the dialog, may
 * send a "newuser_process" analytics event, and then runs the block from setSettingBlock. The
 * event is only tracked while the KvStore flag "NEW_PEOPLE" is true, and the flag counts as true
 * when it is absent. show() reports a page through PageLoader.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.app.Activity
import callshow.common.util.PageLoader
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.onThrottleClick
import com.quavafen.callmodule.databinding.DialogNewProcessBBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore
import org.json.JSONObject

class NewPeopleBDialog(activity: Activity) : NewPeopleDialog<DialogNewProcessBBinding>(activity) {

    /**
     * 替换设置为来电秀的操作
     */
    private var setCallShowBlock: (() -> Unit)? = null

    fun setSettingBlock(block: () -> Unit) {
        setCallShowBlock = block
    }

    override fun initBinding() {
        binding = DialogNewProcessBBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.dialogView.setThemeResource(false)
        // Dismissal comes first, so the block always runs after the dialog is closed.
        binding.dialogView.onThrottleClick {
            dismiss()
            val name = StringDecoder.decode("")
            val state = StringDecoder.decode("")
            // The default is true, so a fresh install with no stored flag still tracks the event.
            if (KvStore.getBoolean("NEW_PEOPLE", true)) {
                // Any exception from building the JSON or from tracking is caught, so the block
                // below still runs.
                try {
                    val properties = JSONObject().apply {
                        put("process_name", name)
                        put("process_state", state)
                    }
                    SensorsDataAPI.sharedInstance().track("newuser_process", properties)
                } catch (e: Exception) {
                    "异常" + e.message
                }
            }
            // Runs whatever the flag says, and does nothing if no block was set.
            setCallShowBlock?.invoke()
        }
        // Same sequence as dialogView, so both buttons send identical analytics and behave the
        // same.
        binding.confirmView.onThrottleClick {
            dismiss()
            val name = StringDecoder.decode("")
            val state = StringDecoder.decode("")
            if (KvStore.getBoolean("NEW_PEOPLE", true)) {
                try {
                    val properties = JSONObject().apply {
                        put("process_name", name)
                        put("process_state", state)
                    }
                    SensorsDataAPI.sharedInstance().track("newuser_process", properties)
                } catch (e: Exception) {
                    "异常" + e.message
                }
            }
            setCallShowBlock?.invoke()
        }
    }

    override fun show() {
        super.show()
        PageLoader.loadPage(StringDecoder.decode(""), false, 2)
    }

}
