/*
 * Robolectric tests for the call widget: clicking a placed WidgetCall widget must start a screen
 * with the "CALL_WIDGET" shortcut type, and AppWidgetUpdateService must ask the installed view
 * generator for views once at start and again after three seconds.
 */
package com.xm.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.RemoteViews
import com.quavafen.callshow.R
import com.xm.ark.support.functions.widget.AppWidgetUpdateService
import com.xm.ark.support.functions.widget.IWidgetViewGenerator
import com.xm.ark.support.functions.widget.NewAppWidget
import com.xm.ark.support.functions.widget.WidgetApi
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetCallTest {

    @Test
    fun updatedWidgetEntersTheLaunchScreenAsTheCallWidget() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Robolectric's createWidget instantiates the WidgetCall provider, runs its update for a
        // new widget id and returns that id.
        val id = widgets.createWidget(WidgetCall::class.java, R.layout.widget_call)

        // getViewFor gives the view inflated from the widget's latest RemoteViews; clicking its
        // root fires whatever click intent the provider set on it.
        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_root).performClick()

        // nextStartedActivity is null if the click started nothing, in which case the next line
        // fails.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("CALL_WIDGET", started.getStringExtra("shortcut_type"))
    }

    @Test
    fun theUpdateServiceRefreshesTheWidgetsEveryThreeSeconds() {
        // Counts calls to generateWidgetView, one per refresh of the widgets.
        var views = 0
        WidgetApi.setWidgetViewGenerator(object : IWidgetViewGenerator {
            override fun generateWidgetView(context: Context): RemoteViews {
                views++
                return RemoteViews(context.packageName, R.layout.widget_call)
            }
            override fun onEnable(context: Context, widgetType: Int) {}
            override fun onDisable(context: Context, widgetType: Int) {}
            override fun onReceive(context: Context, intent: Intent, widgetType: Int) {}
            override fun onUpdate(context: Context, manager: AppWidgetManager, ids: IntArray, widgetType: Int) {}
        })
        try {
            // Creates the service and delivers one start command, with flags 0 and start id 1.
            val service = Robolectric.buildService(AppWidgetUpdateService::class.java).create().startCommand(0, 1)
            // Runs what is already due on the main looper: the first refresh, which makes the
            // count 1.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, views)
            // Advancing the clock by three seconds allows exactly one more refresh if the service
            // repeats every three seconds; a shorter period would raise the count above 2.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(2, views)
            // Destroying the service is expected to end the repeating refresh, so no refresh runs
            // after this test.
            service.destroy()
        } finally {
            NewAppWidget.setIWidgetUpdateListener(null)
        }
    }
}
