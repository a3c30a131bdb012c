/*
 * Implements one step of a guide chain that either passes control to the next step or waits on
 * page events and requests an A/B test. execute registers two observers on the lifecycle owner. It
 * starts the test when the stored timestamp is before today's start or the read level is below the
 * guide level. The companion callback then picks a notification using isDayFirst.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import callshow.common.function.ab.CommonABTestManager
import callshow.common.function.permission.notification.NotificationHelper
import callshow.common.util.ext.getDayStartMillis
import com.quavafen.callmodule.guide.FirstShowRecord
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.KvStore
import java.util.Calendar

class AdScheduleStep(
    private val lifecycleOwner: LifecycleOwner,
    private val isDayFirst: Boolean
) : GuideStep() {

    companion object {

        @JvmStatic
        fun onAbTestResult(k: AdScheduleStep, p1: Int, p2: String?) {
            // Case-insensitive comparison of the result string with a decoded value; a null p2
            // compares false.
            val isFirst = StringDecoder.decode("").equals(p2, true)
            // A day-first run or a non-matching result gets the notification with pair arguments;
            // only a matching result on a later run gets the plain one.
            if (k.isDayFirst || !isFirst) {
                NotificationHelper.showNotificationWith(
                    StringDecoder.decode(""), StringDecoder.decode("") to false,
                    StringDecoder.decode("") to k.isDayFirst
                )
            } else {
                NotificationHelper.showNotification(StringDecoder.decode(""))
            }
        }
    }

    private fun scheduleAbTest() {
        GuideManager.saveTimestamp(System.currentTimeMillis())
        CommonABTestManager.requestAbTest(
            388,
            { p1, p2 -> onAbTestResult(this, p1, p2) }
        )
    }

    override fun execute() {
        val levelSet = GuideManager.getLevelSet()
        var show = true
        // show stays true, skipping to the next step, unless the first-show record is invalid and
        // the level-set flag is true.
        if (!FirstShowRecord.isRecordValid()) {
            show = !levelSet
        }

        if (show) {
            nextStep()?.execute()
            return
        }

        EventBus.register(StringDecoder.decode(""), lifecycleOwner, ScheduledRewardObserver(this))
        EventBus.register(StringDecoder.decode(""), lifecycleOwner, ScheduledPageEndObserver(this))

        val millis = KvStore.getLong(StringDecoder.decode(""), 0)
        // The default of 0 is always before today's start, so a missing entry also resets the
        // level to 0 and requests the test.
        if (millis < Calendar.getInstance().getDayStartMillis()) {

            GuideManager.saveGuideLevel(0)
            scheduleAbTest()
            return
        }

        val level = GuideManager.readGuideLevel()
        if (level < GuideManager.getGuideLevel()) {
            scheduleAbTest()
            return
        }

        nextStep()?.execute()

    }

}
