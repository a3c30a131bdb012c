package com.quavafen.callmodule.ui.dialog.newprocess

import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl

@RunWith(RobolectricTestRunner::class)
class NewPeopleBDialogTest {

    @Test
    fun backAndTapsOutsideLeaveTheNewUserDialogUpUntilItsButtonIsTapped() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the dialog's ImageTextView asks for its inflater under a hidden name (""): the host answers it
        Shadow.extract<ShadowContextImpl>(activity.baseContext).setSystemService("", LayoutInflater.from(activity))
        var settings = 0
        val b = NewPeopleBDialog(activity).apply { setSettingBlock { settings++ }; show() }
        b.onBackPressed()
        assertTrue(b.isShowing)
        assertFalse(shadowOf(b).isCancelableOnTouchOutside)
        // the user reads the dialog before the tap (its button ignores taps within half a second of the clock's start)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.binding.confirmView.performClick()
        assertFalse(b.isShowing)
        assertEquals(1, settings)
    }
}
