/*
 * Opens InsidePushDialog through its ARouter path with an int extra of 1. The test checks that
 * style 1 and its icon are applied, that back does not close the dialog, and that the close button
 * does.
 */
package com.quavafen.callmodule.dialog

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.callmodule.R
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
class InsidePushDialogTest {

    @Test
    fun opensByItsRouteWithTheAskedStyleAndClosesOnItsButton() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        // navigation(app) starts the activity from the application context. The started intent is
        // then taken from the shadow and used to build the activity, so the route's extras reach
        // it.
        ARouter.getInstance().build("/callshow/InsidePushDialog").withInt("XkNKVVdgQERV", 1).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val dialog = Robolectric.buildActivity(InsidePushDialog::class.java, intent).setup().get()

        assertEquals(1, dialog.style)
        // createdFromResId shows which resource the icon drawable was loaded from: style 1 maps to
        // ic_inside_push_style1.
        assertEquals(R.mipmap.ic_inside_push_style1, shadowOf(dialog.binding.ivIcon.drawable).createdFromResId)
        dialog.onBackPressed()
        // Back is expected to be ignored, so the dialog stays open.
        assertFalse(dialog.isFinishing)

        // (a tap on the banner also closes it, posting under a hidden bus key that the guide's steps share)
        dialog.binding.btnClose.performClick()
        // Idling the main looper lets any work queued by the click run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isFinishing)
    }
}
