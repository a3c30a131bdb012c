/*
 * Starts a 5-second AdCountdownTimer, ticking every 500 ms, for a WebCallback through the static
 * start factory. The private constructor starts the countdown at once, so the returned instance is
 * already running and keeps the timer in its field.
 */
package com.xm.ark.adcore.utils.common;

import android.os.Build;
import android.os.CountDownTimer;

import com.xm.ark.adcore.web.WebCallback;

import java.util.concurrent.TimeUnit;

/**
 * 计时器
 */
public class TimeoutTimer {
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    private TimeoutTimer(WebCallback webCallback) {
        timer = new AdCountdownTimer(this, timeoutMillis, 500, webCallback);
        timer.start();
    }

    public static TimeoutTimer start(WebCallback webCallback) {
        TimeoutTimer timer = new TimeoutTimer(webCallback);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return timer;
    }
}
