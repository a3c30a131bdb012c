/*
 * Posts one of three EventBus events and then finishes the unlock activity. The event is chosen by
 * GuideManager's main-enabled check first and its level-set check second.
 */
package com.quavafen.callmodule.guide.unlock

import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.core.bus.EventBus

class NewUserUnlockFinishAction(val activity: NewUserUnlockActivity) : Function0<Unit> {
    override fun invoke() {
        val guideConfig = GuideManager

        if (guideConfig.isMainEnabled()) {
            EventBus.post(StringDecoder.decode(""), "")
        } else if (guideConfig.isLevelSet()) {
            EventBus.post(StringDecoder.decode(""), "")
        } else {
            EventBus.post(StringDecoder.decode(""), "")
        }

        // finish runs after the post, so subscribers are notified while the activity is still
        // alive.
        activity.finish()
    }
}
