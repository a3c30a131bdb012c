/*
 * Holds one shared task that makes the SensorsData SDK send its queued events through flush();
 * SensorsTracker posts it to a worker thread when a new day starts.
 */
package com.obraren.tool.statistics;

import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public final class FlushRunnable implements Runnable {
    public static final FlushRunnable INSTANCE = new FlushRunnable();

    private FlushRunnable() {
    }

    @Override
    public final void run() {
        SensorsDataAPI.sharedInstance().flush();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
