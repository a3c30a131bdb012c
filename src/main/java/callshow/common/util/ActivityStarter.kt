package callshow.common.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.Utils

/**
 * Starts activities: from any context (a new task where it is no activity), catching a missing target; a class with its
 * extras given as pairs, one by one or in an array. Its callers also know it as ActivityLauncher, ActivityNavigator and
 * ActivityJumper.
 */
object ActivityStarter {

    /** Starts [intent] from the application. */
    @JvmStatic
    fun start(intent: Intent) = start(Utils.getApp(), intent)

    @JvmStatic
    fun start(context: Context, intent: Intent) {
        startActivity(context, intent)
    }

    @JvmStatic
    fun startSafely(context: Context, intent: Intent) {
        startActivity(context, intent)
    }

    /** Starts [cls] with [extras] as the intent's extras. */
    @JvmStatic
    fun start(context: Context, cls: Class<out Activity>, vararg extras: Pair<String, Any?>) {
        startActivity(context, Intent(context, cls).putExtras(bundleOf(*extras)))
    }

    @JvmStatic
    @JvmName("startWithExtras")
    fun start(context: Context, cls: Class<out Activity>, extras: Array<out Pair<String, Any?>>) =
        start(context, cls, *extras)

    @JvmStatic
    fun startActivity(context: Context, cls: Class<out Activity>, vararg extras: Pair<String, Any?>) =
        start(context, cls, *extras)

    @JvmStatic
    @JvmName("startActivityWithExtras")
    fun startActivity(context: Context, cls: Class<out Activity>, extras: Array<out Pair<String, Any?>>) =
        start(context, cls, *extras)

    /** Returns whether an activity took [intent]. */
    @JvmStatic
    fun startActivity(context: Context, intent: Intent): Boolean {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: SecurityException) {
            e.printStackTrace()
            false
        }
    }
}
