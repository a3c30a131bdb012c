package callshow.common.util

import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Page tracking: page-show events, the time since the app's start, and user properties set from the start flow.
 * As in EventTracker, an event without a name is not sent.
 */
object PageLoader {

    /** The event of a page opened from a banner. */
    @JvmField
    val pages = "page_view"

    private var startTime = 0L

    /** Marks the app's start. */
    @JvmStatic
    fun start() {
        startTime = System.currentTimeMillis()
    }

    /** Sends [event] with the milliseconds since [start]. */
    @JvmStatic
    fun record(event: String) = send(event, "duration" to System.currentTimeMillis() - startTime)

    /** Sends the show event of [page]. */
    @JvmStatic
    fun load(page: String) = send(page)

    @JvmStatic
    fun loadPage(event: String, isFirst: Boolean, type: Int) = send(event, "is_first" to isFirst, "type" to type)

    @JvmStatic
    fun loadPage(event: String, page: String?, name: String?, source: String?, state: String?, type: Int) =
        send(event, "page" to page, "name" to name, "source" to source, "state" to state, "type" to type)

    /** Sets the user property [key]. */
    @JvmStatic
    fun saveValue(key: String, value: Boolean) {
        if (!TextUtils.isEmpty(key)) {
            SensorsDataAPI.sharedInstance().profileSet(key, value)
        }
    }

    @JvmStatic
    fun setFlag(key: String, value: Boolean) = saveValue(key, value)

    private fun send(event: String, vararg properties: Pair<String, Any?>) {
        if (TextUtils.isEmpty(event)) {
            return
        }
        val json = JSONObject()
        for ((key, value) in properties) {
            if (value != null) {
                json.put(key, value)
            }
        }
        SensorsDataAPI.sharedInstance().track(event, json)
    }
}
