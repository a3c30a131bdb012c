/*
 * Each public call becomes a property map that send hands to SensorsTracker.track2. Many helpers
 * only forward to trackEvent or trackItemClick with fewer arguments, so their events carry just
 * name, page and, where given, source. Null arguments are left out of the properties instead of
 * being sent as JSON null. recordTabName is the exception: it registers a super property on the
 * Sensors SDK rather than sending an event.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.obraren.tool.statistics.SensorsTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * The app's event tracking entry point. Each call makes one Sensors event: the event that the caller names, or for
 * clicks and screen views the app's own "app_click" and "AppViewScreen" events; the arguments given become its
 * properties. As in SensorsTracker.track2, an event without a name is not sent.
 */
object EventTracker {

    private const val CLICK = "app_click"
    private const val SCREEN = "AppViewScreen"

    /**
     * Uses the key clickValue where trackEvent uses name.
     */
    fun track(event: String, clickValue: String? = null, page: String? = null, source: String? = null, type: Int? = null) =
        send(event, "clickValue" to clickValue, "page" to page, "source" to source, "type" to type)

    /**
     * Most of the wrappers below forward here. referrer can be set only through this function.
     */
    fun trackEvent(
        event: String, name: String? = null, page: String? = null, source: String? = null, type: Int? = null,
        referrer: String? = null
    ) = send(event, "name" to name, "page" to page, "source" to source, "type" to type, "referrer" to referrer)

    fun onEvent(event: String, name: String? = null, action: String? = null) =
        send(event, "name" to name, "action" to action)

    /**
     * The wrappers from here to reportPermission differ only in name. Each one calls trackEvent
     * with its event, name, page and, where given, source.
     */
    fun trackEventWithSource(event: String, name: String?, page: String?, source: String?) =
        trackEvent(event, name, page, source)

    fun trackSettingEvent(event: String, name: String?, page: String?) = trackEvent(event, name, page)

    fun trackThemeEvent(event: String, name: String?, page: String?) = trackEvent(event, name, page)

    fun statVideoEvent(event: String, name: String?, page: String?) = trackEvent(event, name, page)

    fun exposeReport(event: String, name: String?, page: String?) = trackEvent(event, name, page)

    fun reportPermission(event: String, name: String?, page: String?, source: String?) =
        trackEvent(event, name, page, source)

    /**
     * state takes the place of source and type here.
     */
    fun trackResult(event: String, name: String?, page: String?, state: String?) =
        send(event, "name" to name, "page" to page, "state" to state)

    fun trackSetResult(event: String, name: String?, state: String?, source: String?) =
        send(event, "name" to name, "state" to state, "source" to source)

    /**
     * Both values are primitives, so they are always present in the properties.
     */
    fun trackPageStay(event: String, stayTime: Long, watchVideoNum: Int) =
        send(event, "stayTime" to stayTime, "watchVideoNum" to watchVideoNum)

    /** [context] is the caller's; the event needs nothing from it. */
    fun trackAdResult(event: String, result: String?, type: String?, context: Context) =
        send(event, "result" to result, "type" to type)

    /**
     * Sent under the fixed click event, with the caller's module stored as ck_module.
     */
    fun trackClick(
        page: String?, module: String?, state: String? = null, source: String? = null, type: Int? = null,
        subtitle: String? = null
    ) = send(
        CLICK, "page" to page, "ck_module" to module, "state" to state, "source" to source, "type" to type,
        "subtitle" to subtitle
    )

    /**
     * Item clicks add contentid and leave out state, source, type and subtitle.
     */
    fun trackItemClick(content: String?, page: String?, module: String?) =
        send(CLICK, "contentid" to content, "page" to page, "ck_module" to module)

    fun trackSongEvent(song: String?, page: String?, module: String?) = trackItemClick(song, page, module)

    /**
     * Screen views are sent under AppViewScreen, with title as the main property.
     */
    fun trackShow(title: String?, state: String? = null, subtitle: String? = null) =
        send(SCREEN, "title" to title, "state" to state, "subtitle" to subtitle)

    fun trackPageShow(title: String?, name: String? = null, source: String? = null, type: Int? = null) =
        send(SCREEN, "title" to title, "name" to name, "source" to source, "type" to type)

    fun trackPage(title: String?) = send(SCREEN, "title" to title)

    /** The tab now shown: every later event carries it. */
    fun recordTabName(name: String) {
        // Registering again with a new name replaces the earlier tab value.
        SensorsDataAPI.sharedInstance().registerSuperProperties(JSONObject().put("tab", name))
    }

    /**
     * For example, track("x", page = "home") sends event x with properties {"page":"home"},
     * because clickValue, source and type are null. An empty event name returns before any JSON is
     * built.
     */
    private fun send(event: String?, vararg properties: Pair<String, Any?>) {
        if (TextUtils.isEmpty(event)) {
            return
        }
        val json = JSONObject()
        for ((key, value) in properties) {
            // Skipping nulls keeps arguments that were not given out of the event entirely.
            if (value != null) {
                json.put(key, value)
            }
        }
        SensorsTracker.track2(event, json)
    }
}
