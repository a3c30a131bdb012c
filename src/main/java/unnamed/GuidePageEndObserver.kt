package unnamed

import androidx.lifecycle.Observer

/** The guide page that [LifecycleGuideStep] opened has ended: the next step runs. */
class GuidePageEndObserver(private val step: LifecycleGuideStep) : Observer<String> {
    override fun onChanged(value: String) {
        step.nextStep()?.execute()
    }
}
