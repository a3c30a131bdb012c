package com.quavafen.callshow.module.launch

import android.content.Intent
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import callshow.common.function.shortcut.ShortcutHelper
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import com.emulatandroid.server.ctsmislead.R
import com.quavafen.callshow.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent) = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()

    @Test
    fun launcherShowsTheSplashRunsTheFlowAndOpensTheMainScreen() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        val activity = launch(intent)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.launch_layout_star).visibility)
        // the flow's end added the app's shortcut
        assertTrue(ShortcutManagerCompat.getDynamicShortcuts(app).any { it.id == ShortcutType.CALL_ASSIST.name })
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun shortcutExtrasReachTheRouteItNames() {
        val parcel = ShortcutParcel(ShortcutType.CALL_ASSIST, "assist", "/launch/LaunchActivity", "tab")
        launch(ShortcutHelper.createIntent(app, parcel))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, started.component!!.className)
        val received = started.getParcelableExtra<ShortcutParcel>("shortcut_parcel")!!
        assertEquals(ShortcutType.CALL_ASSIST, received.type)
        assertEquals("assist", received.name)
        assertEquals("tab", received.jumpTab)
    }
}
