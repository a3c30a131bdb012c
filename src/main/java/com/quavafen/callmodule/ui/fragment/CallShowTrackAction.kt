/*
 * Acts as a Boolean callback that does nothing on false; on true it sends an "app_click" analytics
 * event with four properties, then sets the owning fragment's call-show source type to 4.
 */
package com.quavafen.callmodule.ui.fragment

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callshow.StringDecoder
import org.json.JSONObject

/**
 * 来电秀开启结果回调：开启时上报点击埋点并记录来源
 */
class CallShowTrackAction(private val fragment: ThemeShowFragment) : (Boolean) -> Unit {
    override fun invoke(enableCallShow: Boolean) {
        if (enableCallShow) {
            val page_name = StringDecoder.decode("")
            val ck_module = StringDecoder.decode("")
            val contentid = ""
            val csource_id = ""
            // Any exception while building the JSON or tracking is swallowed, so the source type
            // below is still set even when reporting fails.
            try {
               val jsonObject = JSONObject()
               jsonObject.put("ck_module", ck_module)
               jsonObject.put("contentid", contentid)
               jsonObject.put("page", page_name)
               jsonObject.put("csource_id", csource_id)
               SensorsDataAPI.sharedInstance().track("app_click", jsonObject)
            } catch (e: Exception) {
              // 忽略上报异常
            }
            fragment.setCallShowFromType(4)

        }
    }

}
