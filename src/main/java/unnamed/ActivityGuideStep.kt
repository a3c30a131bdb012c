package unnamed

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import callshow.common.function.permission.notification.NotificationHelper
import com.obraren.tool.core.bus.EventBus
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder

/**
 * The guide step that opens the guide's video page while its switch (cinema) is on; the chain goes on when the
 * page has ended.
 */
class ActivityGuideStep(private val activity: Activity) : GuideStep() {

    override fun execute() {
        if (!GuideManager.isCinemaEnabled()) {
            nextStep()?.execute()
            return
        }
        EventBus.register<String>(StringDecoder.decode(""), activity as LifecycleOwner) { nextStep()?.execute() }
        NotificationHelper.showNotification(StringDecoder.decode(""))
    }
}
