package unnamed

import androidx.lifecycle.Observer

/** The page that [AdScheduleStep] opened has ended: the next step runs. */
class ScheduledPageEndObserver(private val step: AdScheduleStep) : Observer<String> {
    override fun onChanged(value: String) {
        step.nextStep()?.execute()
    }
}
