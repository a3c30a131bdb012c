/*
 * Checks RingtonePermissionImpl's permission check: with the permissions granted it answers true
 * through its callback, and without them it leaves the callback unanswered and shows
 * PermissionTipsDialog, found by that class's simple name as tag.
 */
package com.quavafen.callmodule.ringtone

import android.Manifest
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.callmodule.ringtone.permission.RingtonePermissionImpl
import com.quavafen.callmodule.ui.permission.PermissionTipsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RingtonePermissionTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private var answer: Boolean? = null

    private fun ask() {
        RingtonePermissionImpl().checkAndRequestPermission(activity) { answer = it }
        // Drains posted work so any answer or dialog transaction has landed before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedWhenThePermissionsAndWriteSettingsAreGranted() {
        // the runtime permissions that the impl checks are named by hidden strings, so it checks ""
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("", Manifest.permission.WRITE_SETTINGS)
        ask()
        assertEquals(true, answer)
    }

    @Test
    fun withoutThePermissionsTheRequestStarts() {
        ask()
        // Still null: no answer, neither true nor false, has come back while the request is open.
        assertNull(answer)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(PermissionTipsDialog::class.java.simpleName))
    }
}
