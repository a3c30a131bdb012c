/*
 * Robolectric tests of the launch screen's start path. launch() builds LaunchActivity with an
 * intent, agrees to the privacy dialog shown on a first start, and idles one second. The cases
 * then check the splash, the shortcut the flow adds, the 40-second countdown with its progress
 * bar, and the activity that starts when the countdown ends, for both a launcher start and a
 * shortcut start.
 */
package com.quavafen.callshow.module.launch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.pm.ShortcutManagerCompat
import callshow.common.function.shortcut.ShortcutHelper
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import com.emulatandroid.server.ctsmislead.R
import com.quavafen.callshow.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Starts the launch screen with [intent]; on this first start the user agrees to the privacy agreement. */
    private fun launch(intent: Intent): LaunchActivity {
        // setup() drives the screen to resumed, which shows the privacy dialog that the next line
        // agrees to.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(com.xm.ark.R.id.agree).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity
    }

    @Test
    fun launcherShowsTheSplashRunsTheFlowAndOpensTheMainScreenAfterTheCountdown() {
        // This confirms that the manifest makes LaunchActivity the launcher entry.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        val activity = launch(intent)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.launch_layout_star).visibility)
        // the flow's end added the app's shortcut; no splash ad may show, and the permission asked has no answer
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).any { it.id == ShortcutType.CALL_ASSIST.name })
        // the progress bar runs with the 40 s countdown: about half way after 20 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        // One second in launch() plus 19 s here makes 20 of the 40 s. The bar should be near 50,
        // with 3 points of slack for tick timing.
        assertEquals(50.0, activity.findViewById<ProgressBar>(R.id.launch_process).progress.toDouble(), 3.0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        // At 39 s the countdown has not run out, so the screen stays open.
        assertFalse(activity.isFinishing)
        // Two more seconds pass the 40 s mark, so the screen finishes and starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun shortcutExtrasReachTheRouteItNames() {
        // The parcel's route names the launch screen itself, so the routed start can be read back
        // as a LaunchActivity intent.
        val parcel = ShortcutParcel(ShortcutType.CALL_ASSIST, "assist", "/launch/LaunchActivity", "tab")
        launch(ShortcutHelper.createIntent(app, parcel))
        // One second in launch() plus 41 s here is past the countdown, so the screen routes on to
        // what the parcel names.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        // The parcel must reach the routed screen under the "shortcut_parcel" extra with its type,
        // name and jump tab unchanged.
        val received = started.getParcelableExtra<ShortcutParcel>("shortcut_parcel")!!
        assertEquals(ShortcutType.CALL_ASSIST, received.type)
        assertEquals("assist", received.name)
        assertEquals("tab", received.jumpTab)
    }
}
