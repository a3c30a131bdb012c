package unnamed

import androidx.lifecycle.Observer

/** The reward ad of the page that [AdScheduleStep] opened was watched: the step runs again for the next level. */
class ScheduledRewardObserver(private val step: AdScheduleStep) : Observer<String> {
    override fun onChanged(value: String) {
        step.execute()
    }
}
