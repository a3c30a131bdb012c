/*
 * Drives a home-screen widget whose only behaviour is a tap action on its root view. Each render
 * builds a RemoteViews from the empty_widget layout and attaches a PendingIntent. That intent
 * opens the class set through updateWidgetWithTarget or, when none is set, launches the app. Two
 * static fields hold process-wide state: the click target, and a callback that receives the
 * provider's lifecycle events. Both start null in a new process until they are set again.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;

public class EmptyWidget extends AppWidgetProvider {

    /**
     * Set through setWidgetCallback. Every lifecycle override checks it for null, so events that
     * arrive before registration are handled only by the provider itself.
     */
    private static IWidgetCallback widgetCallback;
    /**
     * Null makes the tap fall back to the launch intent. Only the canonical name is passed on, so
     * an anonymous or local class hands over null there.
     */
    private static                 Class<?>         clickTargetClass;

    /**
     * Binds to R.id.root, so the whole widget surface is the tap area. Both the bulk refresh and
     * the per-id onUpdate render through here, so they attach the same intent.
     */
    private static void bindClickIntent(Context context, RemoteViews remoteViews) {
        final PendingIntent pIntent;
        if (clickTargetClass != null) {
            pIntent = WidgetPendingIntentUtil.createComponentPendingIntent(context, StringDecoder.decode(""), clickTargetClass.getCanonicalName());
        } else {
            pIntent = WidgetPendingIntentUtil.createLaunchPendingIntent(context, StringDecoder.decode(""));
        }
        remoteViews.setOnClickPendingIntent(R.id.root, pIntent);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    static void updateWidgetWithTarget(Context context, Class<?> targetClass) {
        // Assigned before binding, so this render and every later onUpdate in the same process use
        // the new target.
        clickTargetClass = targetClass;
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
        bindClickIntent(context, remoteViews);
        // Updating by ComponentName replaces the views of every placed instance of this provider
        // at once, not just one id.
        ComponentName thisWidget = new ComponentName(context, EmptyWidget.class);
        widgetManager.updateAppWidget(thisWidget, remoteViews);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static void setWidgetCallback(IWidgetCallback callback) {
        EmptyWidget.widgetCallback = callback;
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        if (widgetCallback != null) {
            // Enable and disable report widget type 2 to the callback, while onReceive and
            // onUpdate below pass 1.
            widgetCallback.onDisable(context, 2);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // 小组件被添加
        StatisticsManager.getInstance(context).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
        StatisticsManager.getInstance(context).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));

        if (widgetCallback != null) {
            widgetCallback.onEnable(context, 2);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base onReceive first dispatches standard widget broadcasts to onUpdate, onEnabled or
        // onDisabled, so the callback gets those events before its own onReceive.
        super.onReceive(context, intent);
        if (widgetCallback != null) {
            widgetCallback.onReceive(context, intent, 1);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget);
            bindClickIntent(context, remoteViews);
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        if (widgetCallback != null) {
            // Called once with the full id array, after every id has been rendered.
            widgetCallback.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        for (int i = 0; i < 10; i++) {}
    }
}
