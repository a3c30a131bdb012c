/*
 * A routed navigation service. It prepares a launch by having the device info reporter send device
 * info and then run onReady. It decides launch state either from a fresh network check or from the
 * cached flag. The shared lastCheckTime is written only by the success callback and limits
 * requests to one per 15 seconds after a successful check.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.CommonParams

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchProvider : NavigationService {
    public override fun init(context: Context?) {
    }

    public override fun prepareLaunch(
        applicationContext: Context,
        onReady: () -> Unit
    ) {
        val instance: DeviceInfoReporter = DeviceInfoReporter.getInstance()
        instance.reportDeviceInfo(applicationContext, onReady)
    }

    public override fun checkLaunchState(callback: (Boolean) -> Unit) {
        val now = TimeUtils.getNowMills()
        // 距上次成功检查超过15秒才重新请求，否则使用缓存结果
        if (now - lastCheckTime > 15000L) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            DeviceInfoReporter.getInstance()
            // The response records now, the start time of this request, as lastCheckTime, and only
            // on success, so failures keep every call going to the network. For example, a check
            // that succeeds at 100000 ms is answered from cache until 115000 ms and refreshed from
            // 115001 ms.
            val response = LaunchCheckCallback(now, callback)
            CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode("")))
                .execute(response)
        } else {
            StringDecoder.decode("")
            StringDecoder.decode("")
            // The cached flag is the one stored by the last response, true after a failure.
            callback.invoke(SettingsStore2.isFeatureOn())
        }
    }

    companion object {
        /**
         * Zero means no successful check yet, so the first call sends a request.
         */
        var lastCheckTime: Long = 0
    }
}
