package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown on the main thread: {@link #onTick} every interval until the time is up, then {@link #onFinish};
 * {@link #cancel} or {@link #stop} ends it, {@link #start} starts it again from the full time.
 */
public abstract class CountdownTimerBase {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
            } else {
                onTick(left);
                handler.postDelayed(this, Math.min(left, countDownInterval));
            }
        }
    };

    public CountdownTimerBase(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public synchronized CountdownTimerBase start() {
        handler.removeCallbacks(tick);
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    public synchronized void cancel() {
        handler.removeCallbacks(tick);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    /** Each interval while the time runs; nothing by default. */
    public void onTick(long millisUntilFinished) {
    }

    public abstract void onFinish();
}
