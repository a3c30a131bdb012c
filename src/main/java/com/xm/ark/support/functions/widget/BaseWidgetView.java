/*
 * Skeleton for a widget's view. generateWidgetView builds a RemoteViews from the subclass's layout
 * resource and lets the subclass fill it through bindViews. The click helpers build PendingIntents
 * through WidgetPendingIntentUtil, and notifyWidgetDataChange asks NewAppWidget to redraw every
 * widget. The updater callbacks are empty, so subclasses override only the ones they need.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.LayoutRes;

import com.quavafen.callshow.StringDecoder;

public abstract class BaseWidgetView implements IWidgetViewGenerator, IWidgetUpdater {
    @LayoutRes
    protected abstract int getLayoutRes();

    protected abstract void bindViews(RemoteViews remoteViews);

    protected PendingIntent generateClickPendingIntent(Context context, String typeTag) {
        return WidgetPendingIntentUtil.createComponentPendingIntent(context, StringDecoder.decode(""), typeTag);
    }

    protected PendingIntent generateDefaultClickPendingIntent(Context context) {
        return WidgetPendingIntentUtil.createLaunchPendingIntent(context, StringDecoder.decode(""));
    }

    @Override
    public RemoteViews generateWidgetView(Context context) {
        final String packageName = context.getPackageName();
        final int layoutRes = getLayoutRes();
        // A new RemoteViews is made on each call, so nothing carries over from an earlier render.
        // bindViews must set every view it wants shown.
        RemoteViews rv = new RemoteViews(packageName, layoutRes);
        // 加载视图数据
        bindViews(rv);
        return rv;
    }

    protected void notifyWidgetDataChange(Context context) {
        // This redraws all widgets, not only those that show this view.
        NewAppWidget.refreshAllWidgets(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, int minWidth) {
    }

    @Override
    public void onEnable(Context context, int widgetCount) {
    }

    @Override
    public void onDisable(Context context, int widgetCount) {
    }

    @Override
    public void onReceive(Context context, Intent intent, int widgetCount) {
    }
}
