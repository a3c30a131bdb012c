package com.xm.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Asks the launcher to place the call widget. Observes the screen that asks: the launcher's dialog pauses it.
 */
class WidgetManager : LifecycleEventObserver {

    private var onLeft: (() -> Unit)? = null

    /**
     * When one of the app's widgets is placed already, or the launcher can't place one on request, [onAdded] runs at
     * once. Else the launcher is asked to place [WidgetCall]; its dialog pauses [activity], and then [onCancel] runs:
     * the screen goes on when the user comes back from the dialog.
     */
    fun requestAddWidget(activity: Activity, onAdded: () -> Unit, onCancel: () -> Unit) {
        val manager = AppWidgetManager.getInstance(activity)
        val placed = listOf(WidgetCall::class.java, Widget1x1::class.java, WidgetFunction::class.java)
            .any { manager.getAppWidgetIds(ComponentName(activity, it)).isNotEmpty() }
        if (placed || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !manager.isRequestPinAppWidgetSupported) {
            onAdded()
            return
        }
        if (manager.requestPinAppWidget(ComponentName(activity, WidgetCall::class.java), null, null)) {
            onLeft = onCancel
        } else {
            onAdded()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            val left = onLeft ?: return
            onLeft = null
            left()
        }
    }
}
