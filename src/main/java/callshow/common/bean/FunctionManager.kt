package callshow.common.bean

import unnamed.EventTracker

object FunctionManager {

    /** Reports a tap on the help ("question") entry of the fix-tool page. */
    @JvmStatic
    fun question() {
        EventTracker.trackClick("FixToolActivity", "question")
    }
}
