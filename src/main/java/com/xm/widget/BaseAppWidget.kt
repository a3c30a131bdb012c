package com.xm.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import callshow.common.function.shortcut.ShortcutHelper
import callshow.common.function.shortcut.ShortcutParcel
import callshow.common.function.shortcut.ShortcutType
import com.quavafen.callshow.R

/** A home-screen widget that shows [layoutId] and, when tapped, enters the app through its launch screen as [type]. */
abstract class BaseAppWidget(private val layoutId: Int, private val type: ShortcutType) : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, createViews(context))
        }
    }

    private fun createViews(context: Context): RemoteViews {
        val views = RemoteViews(context.packageName, layoutId)
        val intent = ShortcutHelper.createIntent(context, ShortcutParcel(type, "", "", ""))
        // one request code per class, so that the widgets' intents, which differ only in extras, stay apart
        val pendingIntent = PendingIntent.getActivity(
            context, javaClass.name.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(R.id.widget_root, pendingIntent)
        return views
    }
}
