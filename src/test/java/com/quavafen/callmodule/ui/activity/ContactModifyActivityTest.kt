/*
 * Robolectric test of the contact-modify screen's notice row and theme-setting button. MMKV, Utils
 * and AppHolder are set up on the test application, and the screen opens with notifications off,
 * so the row shows and the theme pager is empty. Turning notifications on and cycling pause/resume
 * must hide the row, and tapping the theme-setting button finishes the screen.
 */
package com.quavafen.callmodule.ui.activity

import android.app.NotificationManager
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppHolder

@RunWith(RobolectricTestRunner::class)
class ContactModifyActivityTest {

    @Test
    fun showsTheNoticeRowWhileNotificationsAreOffAndLeavesOnThemeSetting() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        Utils.init(app)
        AppHolder().attach(app)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        notifications.setNotificationsEnabled(false)

        val controller = Robolectric.buildActivity(ContactModifyActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(View.VISIBLE, activity.binding.rlytNotify.visibility)
        // the contacts are read with a hidden permission and hidden columns: none here
        assertEquals(0, activity.binding.viewpagerTheme.adapter!!.itemCount)

        notifications.setNotificationsEnabled(true)
        // This pause/resume cycle is the only step between the change and the check, so the row's
        // update has to come from it.
        controller.pause().resume()
        assertEquals(View.GONE, activity.binding.rlytNotify.visibility)

        activity.binding.btnThemeSetting.performClick()
        assertTrue(activity.isFinishing)
    }
}
