/*
 * A CountDownTimer whose every tick sets the web task progress of the given WebCallback's target
 * to 0. TimeoutTimer creates and starts it with a 5-second span and a 500 ms interval.
 */
package com.xm.ark.adcore.utils.common;

import android.os.Build;
import android.os.CountDownTimer;

import com.xm.ark.adcore.web.WebCallback;

/**
 * 倒计时期间每次 tick 都通知 WebCallback
 */

class AdCountdownTimer extends CountDownTimer {
    final WebCallback webCallback;

    AdCountdownTimer(TimeoutTimer timeoutTimer,
                     long millisInFuture,
                     long countDownInterval, WebCallback webCallback) {
        super(millisInFuture, countDownInterval);
        this.webCallback = webCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // The progress is reset to 0 on each tick rather than advanced, so the target sees 0
        // repeatedly until the countdown ends.
        webCallback.target.setWebTaskProgress(0);
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onFinish() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
