/*
 * Checks under Robolectric how ImageNotifyPush posts its notification: that the style picks the
 * layout, that the notice is ongoing and that its close button removes it, and that nothing is
 * posted while local push is off.
 */
package com.xm.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import com.xm.push.bean.PushConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ImageNotifyPush

@RunWith(RobolectricTestRunner::class)
class ImageNotifyPushTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Test
    fun noticeShowsItsLayoutAndItsCloseButtonCancelsIt() {
        // The style "style_88" is expected to select layout_notify_image_push_height88, as
        // asserted below.
        ImageNotifyPush(PushConfig(style = "style_88")).show(app)

        // The notice is looked up under id 6666; if nothing was posted under that id this gives
        // null and the next lines fail.
        val notification = notifications.getNotification(6666)
        assertEquals(R.layout.layout_notify_image_push_height88, notification.contentView.layoutId)
        // An ongoing notification cannot be swiped away by the user, so the close button tested
        // below is how it leaves.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)

        // RemoteViews.apply inflates the notification's layout into a real view tree, so the close
        // button can be found and clicked.
        val view = notification.contentView.apply(app, FrameLayout(app))
        view.findViewById<android.view.View>(R.id.iv_close).performClick()
        // Runs the work that the click posted to the main looper before the notifications are
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notifications.size())
    }

    @Test
    fun noNoticeWhileLocalPushIsOff() {
        LocalPushManager.setPushEnabled(app, false)
        ImageNotifyPush(PushConfig()).show(app)
        assertEquals(0, notifications.size())
    }
}
