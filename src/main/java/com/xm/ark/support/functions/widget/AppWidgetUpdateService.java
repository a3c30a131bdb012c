/*
 * A started service that keeps the NewAppWidget widgets refreshed while it runs and records widget
 * click events. onCreate posts message 1 to the handler. The handler refreshes all widgets and
 * posts the same message again 3 seconds later, so refreshes repeat until onDestroy removes the
 * pending message. onStartCommand reads a click type from the intent extras. For the 1x1 and 3x1
 * click types it reports a statistics key-value pair and writes a log line, then it returns the
 * superclass's start mode.
 */
package com.xm.ark.support.functions.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.statistics.StatisticsManager;

/**
 * 更新 AppWidget 的服务，轮询的更新消息在这里处理
 */
public class AppWidgetUpdateService extends Service {

    /**
     * These extra keys and type values are set once when the class loads. onStartCommand compares
     * the click types against the EXTRA_TYPE extra.
     */
    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final String EXTRA_TARGET_ACTIVITY_FULL_NAME = StringDecoder.decode("");
    public static final String EXTRA_START_DEFAULT_LAUNCH_ACTIVITY = StringDecoder.decode("");
    public static final String TYPE_3X1_CLICK = StringDecoder.decode("");
    public static final String TYPE_1X1_CLICK = StringDecoder.decode("");

    @Override
    public IBinder onBind(Intent intent) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returning null means no client can bind, so the service only works as a started service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // One message is enough to start the refresh loop, because the handler posts the next
        // message itself after each refresh.
        updateHandler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.decode("");
        // Removing message 1 ends the loop. Without this, the handler would keep refreshing
        // widgets after the service is destroyed.
        updateHandler.removeMessages(1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        StringDecoder.decode("");

        // 服务被系统重启时 intent 可能为 null
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras != null) {
            String type = extras.getString(EXTRA_TYPE);
            extras.getString(EXTRA_TARGET_ACTIVITY_FULL_NAME);
            extras.getBoolean(EXTRA_START_DEFAULT_LAUNCH_ACTIVITY, false);
            // equals is called on the constant, so a missing type (null) matches neither branch
            // and nothing is reported or logged.
            if (TYPE_1X1_CLICK.equals(type)) {
                StatisticsManager.getInstance(this).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger.logMessage(NewAppWidget.TAG, StringDecoder.decode(""));
                for (int i = 0; i < 10; i++) {
                }

            } else if (TYPE_3X1_CLICK.equals(type)) {
                StatisticsManager.getInstance(this).reportKeyValue(StringDecoder.decode(""), StringDecoder.decode(""));
                Logger.logMessage(NewAppWidget.TAG, StringDecoder.decode(""));
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }

        // The start mode is left to Service's default behaviour rather than chosen here.
        int result = super.onStartCommand(intent, flags, startId);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * 每 3 秒刷新一次所有小部件
     */
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            int what = msg.what;
            if (what == 1) {
                NewAppWidget.refreshAllWidgets(AppWidgetUpdateService.this);
                // Posting the next message only after the refresh finishes keeps a 3000 ms gap
                // between refreshes. Messages with any other code are ignored.
                sendEmptyMessageDelayed(1, 3L * 1000);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    };
}
