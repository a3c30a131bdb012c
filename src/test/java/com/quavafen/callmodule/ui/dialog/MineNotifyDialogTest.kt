/*
 * Robolectric test of the notification-permission dialog over a plain AppCompatActivity. Cancel
 * closes the dialog and starts nothing. Confirm closes it and starts a settings intent that
 * carries the app's package name and the new-task flag.
 */
package com.quavafen.callmodule.ui.dialog

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineNotifyDialogTest {

    @Test
    fun confirmOpensTheAppsNotificationSettingsAndCancelOnlyCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val cancelled = MineNotifyDialog(activity).apply { show() }
        cancelled.binding.cancelButton.performClick()
        assertFalse(cancelled.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)

        val confirmed = MineNotifyDialog(activity).apply { show() }
        confirmed.binding.confirmButton.performClick()
        assertFalse(confirmed.isShowing)
        val settings = shadowOf(activity).nextStartedActivity
        // the settings action and the extra's name are hidden strings
        assertEquals(activity.packageName, settings.getStringExtra(""))
        // Masking with FLAG_ACTIVITY_NEW_TASK tests only that bit, so other flags on the intent do
        // not fail the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, settings.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
