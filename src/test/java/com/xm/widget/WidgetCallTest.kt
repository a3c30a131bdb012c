package com.xm.widget

import android.appwidget.AppWidgetManager
import com.quavafen.callshow.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetCallTest {

    @Test
    fun updatedWidgetEntersTheLaunchScreenAsTheCallWidget() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WidgetCall::class.java, R.layout.widget_call)

        widgets.getViewFor(id).findViewById<android.view.View>(R.id.widget_root).performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals("CALL_WIDGET", started.getStringExtra("shortcut_type"))
    }
}
