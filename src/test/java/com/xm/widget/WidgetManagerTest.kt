/*
 * Checks that WidgetManager's requestAddWidget with pinning supported calls neither callback until
 * the launcher's dialog is left, counts leaving it by pausing the activity as cancel, and calls
 * the added callback at once when a Widget1x1 is already placed.
 */
package com.xm.widget

import android.appwidget.AppWidgetManager
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetManagerTest {

    @Test
    fun pinRequestWaitsForTheLauncherDialogAndAPlacedWidgetGoesOnAtOnce() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // The manager observes the activity's lifecycle; this is how it sees the pause below.
        val manager = WidgetManager().also { activity.lifecycle.addObserver(it) }
        val widgets = shadowOf(AppWidgetManager.getInstance(activity))
        // With pinning reported as supported, the request goes through the launcher's pin dialog.
        widgets.setRequestPinAppWidgetSupported(true)
        val calls = mutableListOf<String>()

        manager.requestAddWidget(activity, { calls += "added" }, { calls += "cancel" })
        assertEquals(emptyList<String>(), calls)
        controller.pause()
        // Pausing the activity stands for the user leaving the dialog without placing the widget;
        // only the cancel callback runs.
        assertEquals(listOf("cancel"), calls)

        // Places a Widget1x1, so the second request finds a widget already on the home screen and
        // reports added without waiting.
        widgets.createWidget(Widget1x1::class.java, com.quavafen.callshow.R.layout.widget_1x1)
        manager.requestAddWidget(activity, { calls += "added" }, { calls += "cancel" })
        assertEquals(listOf("cancel", "added"), calls)
    }
}
