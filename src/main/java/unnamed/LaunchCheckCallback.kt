/*
 * Handles the launch check response. On success it records the request time and stores the
 * returned flag before calling back. On failure it calls back with true and stores true, leaving
 * the check time unchanged.
 */
package unnamed

import com.obraren.tool.network.response.IResponse

class LaunchCheckCallback internal constructor(private val time: Long, private val callback: (Boolean) -> Unit) :
    IResponse<Boolean> {
    public override fun onSuccess(result: Boolean) {
        val on = result
        ToolLaunchProvider.lastCheckTime = time
        SettingsStore2.setFeatureOn(on)
        callback.invoke(on)
    }

    override fun onFailure(errorCode: String, errorMsg: String) {
        callback.invoke(true)
        SettingsStore2.setFeatureOn(true)
    }
}
