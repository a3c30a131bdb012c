package unnamed

import android.app.Activity
import android.content.Context

/**
 * The app's helper for the permission that the WeChat call show needs (FixToolActivity's item 16): whether it is on,
 * and the request that opens its setting.
 */
interface PermissionProvider {
    fun isGranted(context: Context): Boolean

    fun request(activity: Activity)
}
