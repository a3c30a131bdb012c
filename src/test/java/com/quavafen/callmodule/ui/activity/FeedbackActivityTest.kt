/*
 * Robolectric test of the feedback screen: submitting an empty text keeps the screen open, typing
 * four characters shows 4 in the counter, and submitting then finishes the screen.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Looper
import com.blankj.utilcode.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun countsTheTextAndLeavesOnlyWhenSomethingWasWritten() {
        Utils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()

        activity.binding.tvSubmit.performClick()
        // Idling lets any main-thread work from the first tap run before the screen is checked to
        // still be open.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        activity.binding.editFeed.setText("slow")
        assertEquals("4", activity.binding.tvCount.text.toString())
        activity.binding.tvSubmit.performClick()
        assertTrue(activity.isFinishing)
    }
}
