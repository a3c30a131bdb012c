/*
 * Asks the launcher to pin a widget to the home screen on Android 8.0 (API 26) and later, using
 * NewAppWidget when no provider class is given. If the launcher supports pinning, a broadcast
 * PendingIntent aimed at the provider class is passed as the success callback. On older versions
 * or unsupported launchers, no request is made.
 */
package com.xm.ark.support.functions.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;

public class AppWidgetUtils {
    
    public static void addAppWidgetShortCuts(Context context) {
        addAppWidgetShortCuts(context, NewAppWidget.class);
        for (int k = 0; k < 10; k++) {
        }
    }

    public static void addAppWidgetShortCuts(Context context, Class appWidgetClass) {
        // requestPinAppWidget and isRequestPinAppWidgetSupported exist only from API 26
        // (VERSION_CODES.O) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName provider = new ComponentName(context, appWidgetClass);
            Bundle bundle = new Bundle();
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported()) {
                // The callback intent names the provider class explicitly, so that provider's
                // receiver gets the broadcast once the user confirms pinning.
                Intent pinnedShortcutCallbackIntent = new Intent(context, appWidgetClass);
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls for the same
                // provider reuse one PendingIntent and replace its extras.
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, context, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                appWidgetManager.requestPinAppWidget(provider, bundle, successCallback);
            } else {
                StringDecoder.decode("");
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
