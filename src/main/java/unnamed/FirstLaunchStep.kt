/*
 * Guide step that enables the lunch flag, disables the cinema flag and, once per process, checks a
 * persisted first-app flag. The very first run only clears that flag; later launches show a
 * notification and apply a pull-in transition to the activity.
 */
package unnamed

import android.app.Activity
import callshow.common.function.permission.notification.NotificationHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore

class FirstLaunchStep(
    private val activity: Activity
) : GuideStep() {

    companion object {
        private val KEY_FIRST_APP = StringDecoder.decode("")
        /**
         * Held in memory only, so it is true again after a process restart while KEY_FIRST_APP
         * persists.
         */
        private var sIsFirstLaunch = true
    }

     override fun execute() {
        GuideManager.setLunchEnabled(true)
        GuideManager.setCinemaEnabled(false)
        // The two flags are set on every call, before this once-per-process guard.
        if (!sIsFirstLaunch) return
        sIsFirstLaunch = false
        if (KvStore.getBoolean(KEY_FIRST_APP, true)) {
            KvStore.putBoolean(KEY_FIRST_APP, false)
        } else {
            NotificationHelper.showNotificationWith(
                StringDecoder.decode(""), StringDecoder.decode("") to 2
            )
            activity.overridePendingTransition(R.anim.pull_in, 0)
        }

    }
}
