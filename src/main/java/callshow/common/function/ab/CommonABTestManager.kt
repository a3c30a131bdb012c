package callshow.common.function.ab

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * A/B tests by their numbers. The groups come from the app's server; until it has put the user in one (and with no
 * server here), every test answers the default group with an empty value.
 */
object CommonABTestManager {

    const val DEFAULT_GROUP = 0

    private const val EXPOSURE_EVENT = "ab_test_exposure"

    /** Answers the user's group and value of test [testId]. */
    @JvmStatic
    fun requestAbTest(testId: Int, callback: (Int, String) -> Unit) {
        callback(DEFAULT_GROUP, "")
    }

    /** Answers the user's group and value of the config test [testId]. */
    @JvmStatic
    fun requestConfig(testId: Int, callback: (Int, String) -> Unit) = requestAbTest(testId, callback)

    /** Asks the server for the user's groups again; with no server here the groups stay the default ones. */
    @JvmStatic
    fun refresh() {
    }

    /** Reports that the user met test [testId], then answers [listener] with the group. */
    @JvmStatic
    fun registerTest(testId: Int, listener: (Int, String) -> Unit) {
        reportExperiment(testId, true)
        requestAbTest(testId, listener)
    }

    /** Reports that the user met test [testId]; [reached] tells whether the tested step was reached. */
    @JvmStatic
    fun reportExperiment(testId: Int, reached: Boolean) {
        SensorsDataAPI.sharedInstance().track(
            EXPOSURE_EVENT, JSONObject().put("test_id", testId).put("group", DEFAULT_GROUP).put("reached", reached)
        )
    }
}
