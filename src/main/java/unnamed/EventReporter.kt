package unnamed

import com.xm.ark.deviceActivate.DeviceActivateManager

/** Reports one of the app's numbered events (a customize code) with its value, through the SDK's prejudge report. */
object EventReporter {

    @JvmStatic
    fun report(code: Int, value: String) = DeviceActivateManager.getInstance().reportCustomizeCode(code, value)
}
