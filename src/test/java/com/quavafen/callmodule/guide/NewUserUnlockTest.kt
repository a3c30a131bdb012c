/*
 * Drives the unlock page under Robolectric and checks that its unlock dialog ends up showing, both
 * when the page runs its own countdown and ad and when the cancel view is clicked to skip the
 * countdown. Both tests share one polling helper that moves the main looper's clock forward until
 * an UnlockSuccessDialog fragment is attached.
 */
package com.quavafen.callmodule.guide

import android.os.Looper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.guide.unlock.NewUserUnlockActivity
import com.quavafen.callmodule.guide.unlock.UnlockSuccessDialog
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewUserUnlockTest {

    @Test
    fun afterTheCountDownAndTheAdTheUnlockDialogShows() {
        val activity = Robolectric.buildActivity(NewUserUnlockActivity::class.java).setup().get()
        assertUnlockDialogShows(activity)
    }

    @Test
    fun skippingTheCountDownGoesOnToTheAdAndTheUnlockDialog() {
        val activity = Robolectric.buildActivity(NewUserUnlockActivity::class.java).setup().get()
        // Runs the work the page posted while starting, so its views are in their first state
        // before the skip is clicked.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<android.view.View>(R.id.tv_cancel).performClick()

        assertUnlockDialogShows(activity)
    }

    private fun assertUnlockDialogShows(activity: NewUserUnlockActivity) {
        var dialog: UnlockSuccessDialog? = null
        for (i in 0 until 300) {
            // idleFor moves the paused looper's clock one second per pass, so delayed countdown
            // ticks come due; plain idle() would run only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<UnlockSuccessDialog>().firstOrNull()
            if (dialog != null) break
            Thread.sleep(10)
        }
        // If no dialog appeared within 300 passes, dialog!! throws and the test fails there.
        assertTrue(dialog!!.requireView().findViewById<android.view.View>(R.id.btn_confirm).isShown)
    }
}
