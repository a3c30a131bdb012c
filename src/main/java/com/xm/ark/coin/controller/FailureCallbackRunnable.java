/*
 * Carries a failed request's error to a CoinRequestCallback, passing only the message to onFail;
 * FailureNotifyListener hands it to ThreadUtils.runInUIThread.
 */
package com.xm.ark.coin.controller;

import android.os.Build;

import com.android.volley.VolleyError;

import unnamed.CoinRequestCallback;

public final class FailureCallbackRunnable implements Runnable {

    public final CoinRequestCallback callback;
    public final VolleyError error;

    public FailureCallbackRunnable(CoinRequestCallback callback, VolleyError error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        // Both fields must be non-null here; the message itself may be null if the error was built
        // without one.
        callback.onFail(error.getMessage());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
