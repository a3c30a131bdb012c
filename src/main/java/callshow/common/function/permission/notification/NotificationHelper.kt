package callshow.common.function.permission.notification

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.base.ext.hide as baseHide
import com.quavafen.base.ext.show as baseShow
import unnamed.EventTracker
import org.json.JSONObject
import java.util.UUID
import kotlin.math.roundToInt
import com.quavafen.callmodule.util.NotificationHelper as NotificationSettings

/**
 * Helpers the app's screens share: opening a page by its route with extras, whether notifications are on, events,
 * intent extras and view visibility.
 * The notification check is the one of com.quavafen.callmodule.util.NotificationHelper and the view helpers those of
 * com.quavafen.base.ext, under the names these callers use.
 */
object NotificationHelper {

    /** Opens the page of route [path] with [extras]. */
    fun openPage(path: String, vararg extras: Pair<String, Any?>) {
        val postcard = ARouter.getInstance().build(path)
        postcard.extras.putAll(bundleOf(*extras))
        postcard.navigation()
    }

    fun openPageWithExtra(path: String, vararg extras: Pair<String, Any?>) = openPage(path, *extras)

    fun openRoute(path: String, vararg extras: Pair<String, Any?>) = openPage(path, *extras)

    fun navigate(path: String, vararg extras: Pair<String, Any?>) = openPage(path, *extras)

    /** Opens the guide page of route [path]. */
    fun showNotification(path: String) = openPage(path)

    fun showNotificationWith(path: String, vararg extras: Pair<String, Any?>) = openPage(path, *extras)

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean = NotificationSettings.isNotificationEnabled(context)

    /** Whether this app's accessibility service is on, so the permission pages can repair by themselves. */
    @JvmStatic
    fun isEnabled(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val services = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        return !TextUtils.isEmpty(services) && services.contains(context.packageName + "/")
    }

    /** A new id for one content session. */
    @JvmStatic
    fun createSessionId(): String = UUID.randomUUID().toString()

    fun trackEvent(event: String, name: String?, page: String?) {
        EventTracker.trackEvent(event, name, page)
    }

    /** Sends [event] with [properties]; as in EventTracker, an event without a name is not sent. */
    fun trackEvent(event: String, vararg properties: Pair<String, Any?>) {
        if (event.isEmpty()) {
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

    fun report(event: String, vararg properties: Pair<String, Any?>) = trackEvent(event, *properties)

    fun putExtraPairs(intent: Intent, vararg extras: Pair<String, Any?>): Intent = intent.putExtras(bundleOf(*extras))

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun show(view: View) = view.baseShow()

    @JvmStatic
    fun hide(view: View) = view.baseHide()

    @JvmStatic
    fun hideView(view: View) = view.baseHide()

    @JvmStatic
    fun showIcon(view: View) = view.baseShow()

    @JvmStatic
    fun hideIcon(view: View) = view.baseHide()

    /** Shows the highlight background of the selected tab. */
    @JvmStatic
    fun applyHighlight(view: View) = view.baseShow()

    @JvmStatic
    fun removeHighlight(view: View) = view.baseHide()
}
