/*
 * Each time the observed string changes, ignoring its value, builds a chain of four guide steps
 * and starts it from the lifecycle step; the order of the middle two depends on whether a stored
 * day timestamp is earlier than the start of today.
 */
package com.quavafen.callmodule.guide

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import callshow.common.util.ext.dayStartMillis
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.utils.KvStore
import java.util.Calendar
import unnamed.ActivityGuideStep
import unnamed.AdScheduleStep
import unnamed.FirstLaunchStep
import unnamed.GuideStep
import unnamed.LifecycleGuideStep

class PermissionGuideObserver(
    val guideState: GuideManager,
    val owner: LifecycleOwner,
) : Observer<String> {

    override fun onChanged(value: String) {

        val nowDay: Long = KvStore.getLong(StringDecoder.decode(""), 0L)
        val oldDay = dayStartMillis(Calendar.getInstance())

        // A missing value reads as 0, which is below any day start, so it also counts as bOldUser.
        val bOldUser = nowDay < oldDay

        // Throws ClassCastException if the owner is not an Activity.
        val activity = owner as Activity

        val mainStep = LifecycleGuideStep(owner)
        val guide1: GuideStep = ActivityGuideStep(activity)
        val guide2: GuideStep = AdScheduleStep(owner, bOldUser)
        val guide3 = FirstLaunchStep(activity)

        if(bOldUser) {
            mainStep.setNext(guide2)
            guide2.setNext(guide1)
            guide1.setNext(guide3)
        } else {
            mainStep.setNext(guide1)
            guide1.setNext(guide2)
            guide2.setNext(guide3)
        }


        mainStep.execute()
    }
}
