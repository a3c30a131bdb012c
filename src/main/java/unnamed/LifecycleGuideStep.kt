/*
 * Guide step that either hands off to the next step or registers a page-end observer on the
 * lifecycle owner, saves the current time and shows a notification.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import callshow.common.function.permission.notification.NotificationHelper
import com.quavafen.callmodule.guide.FirstShowRecord
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.KvStore

class LifecycleGuideStep(
    private val lifecycleOwner: LifecycleOwner
) : GuideStep() {

    // Returns true when this step is skipped and the next step runs instead.
    private fun is35DayAgo(): Boolean {
        var show = !FirstShowRecord.isRecordValid()

        val flag = KvStore.getBoolean(StringDecoder.decode(""), false)
        if (flag) {
            show = true
        }
        // With lunch disabled the step is always skipped. With it enabled, the step is skipped
        // when the first-show record is invalid or the stored flag is true.
        if (GuideManager.getLunchEnabled()) {
            return show
        }


        return true
    }

    override fun execute() {
        if (is35DayAgo()) {
            nextStep()?.execute()
            return
        }
        // The observer is given this step and registered before the timestamp is saved and the
        // notification is shown.
        EventBus.register(StringDecoder.decode(""), lifecycleOwner, GuidePageEndObserver(this))
        GuideManager.saveTimestamp(System.currentTimeMillis())
        NotificationHelper.showNotification(StringDecoder.decode(""))
    }

}
