/*
 * Provides the main home-screen widget, rendered from an installed IWidgetUpdateListener or from a
 * layout looked up by name in the host package. The listener is a static field shared by all
 * instances and by refreshAllWidgets, which redraws every placed widget from outside the provider.
 * Enabling marks the dialog flag in WidgetSpUtil and reports a statistics event. When
 * notifications are enabled, it also asks AppWidgetUtils to add an EmptyWidget shortcut. Disabling
 * resets that flag, and each lifecycle event is forwarded to the listener with widget type 1.
 */
package com.xm.ark.support.functions.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.statistics.StatisticsManager;
import com.xm.ark.support.R;

public class NewAppWidget extends AppWidgetProvider {

    public final static String TAG = NewAppWidget.class.getSimpleName();
    /**
     * Sentinel passed to updateWidgetViews, as refreshAllWidgets does, to redraw every instance
     * instead of a single id.
     */
    public final static int NULL_ID = -999;

    /**
     * Installed by WidgetApi.setWidgetViewGenerator. While it is null, the default layout path is
     * used and lifecycle events are not forwarded.
     */
    private static IWidgetUpdateListener updateListener;

    /**
     * 刷新小组件视图，appWidgetId 为 NULL_ID 时刷新该类的全部小组件
     */
    private static void updateWidgetViews(Context context,
                                          AppWidgetManager appWidgetManager,
                                          int appWidgetId) {
        RemoteViews views;
        // refreshAllWidgets passes null here, while onUpdate passes the manager it received.
        if (appWidgetManager == null) {
            appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
        }

        if (updateListener != null) {
            // The listener is asked again for each id, so one onUpdate with three ids calls it
            // three times.
            views = updateListener.onWidgetUpdate(context);
        } else {
            Logger.logMessage(TAG, StringDecoder.decode(""));

            String packageName = context.getPackageName();
            // getIdentifier returns 0 when no resource with that name and type exists in the host
            // package, and the check below then falls back to the library's own new_app_widget
            // layout.
            int layoutId = context.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), context.getPackageName());
            if (layoutId <= 0) {
                layoutId = R.layout.new_app_widget;
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            views = new RemoteViews(packageName, layoutId);
        }
        Logger.logMessageWithBrandCheck(TAG, StringDecoder.decode("") + appWidgetId);
        // For example, onUpdate with id 42 updates only that instance, while NULL_ID from
        // refreshAllWidgets gives every instance of this provider the same views.
        if (appWidgetId != NULL_ID) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } else {
            appWidgetManager.updateAppWidget(new ComponentName(context, NewAppWidget.class), views);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    static void refreshAllWidgets(Context context) {
        updateWidgetViews(context, null, NULL_ID);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static void setIWidgetUpdateListener(IWidgetUpdateListener listener) {
        updateListener = listener;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onDisabled(Context context) {
        StringDecoder.decode("");
        // Cleared when the last instance is removed; onEnabled sets it again on the next first
        // placement.
        WidgetSpUtil.getInstance(context).resetDialogShown();

        if (updateListener != null) {
            updateListener.onDisable(context, 1);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onEnabled(Context context) {
        StringDecoder.decode("");
        // Set before the check below, so the dialog condition there reads the value this same call
        // just wrote.
        WidgetSpUtil.getInstance(context).setDialogShown();
        // 小组件被添加
        StatisticsManager.getInstance(context).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));

        final WidgetSpUtil widgetSpUtil = WidgetSpUtil.getInstance(context);

        if (widgetSpUtil.isNotifyEnabled() && widgetSpUtil.isDialogShown()) {
            try {
                // A failure while adding the shortcut is printed and swallowed, so the statistics
                // report and the listener callback below still run.
                AppWidgetUtils.addAppWidgetShortCuts(context, EmptyWidget.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StatisticsManager.getInstance(context).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (!widgetSpUtil.isNotifyEnabled()) {
            Logger.logMessage(TAG, StringDecoder.decode(""));
        } else if (!widgetSpUtil.isDialogShown()) {
            Logger.logMessage(TAG, StringDecoder.decode(""));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        if (updateListener != null) {
            updateListener.onEnable(context, 1);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super routes the standard widget broadcasts to the overrides here before the listener
        // sees the raw intent.
        super.onReceive(context, intent);
        if (updateListener != null) {
            updateListener.onReceive(context, intent, 1);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onUpdate(Context context,
                         AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        StringDecoder.decode("");
        // Each id is rendered separately through updateWidgetViews; the listener's onUpdate then
        // runs once with the whole array.
        for (int appWidgetId : appWidgetIds) {
            updateWidgetViews(context, appWidgetManager, appWidgetId);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        if (updateListener != null) {
            updateListener.onUpdate(context, appWidgetManager, appWidgetIds, 1);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * When installed, onWidgetUpdate replaces the layout lookup in updateWidgetViews, and the
     * inherited IWidgetCallback methods receive this provider's lifecycle events.
     */
    public interface IWidgetUpdateListener extends IWidgetCallback {
        /**
         * 构造小组件布局
         *
         * @param context 上下文
         * @return 需要使用 RemoteViews 对 Widget 的布局进行修改
         */
        RemoteViews onWidgetUpdate(Context context);
    }
}
