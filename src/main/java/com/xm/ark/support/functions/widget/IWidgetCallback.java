package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the SDK's home-screen widgets ({@link NewAppWidget}, {@link EmptyWidget}); the int is the widget's type.
 */
public interface IWidgetCallback {
    void onEnable(Context context, int widgetType);

    void onDisable(Context context, int widgetType);

    void onReceive(Context context, Intent intent, int widgetType);

    void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int widgetType);
}
