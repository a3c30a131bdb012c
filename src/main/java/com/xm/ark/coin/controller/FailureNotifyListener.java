/*
 * Reports a failed request in two ways. It posts a UserEvent with code 13 and the error message on
 * the default EventBus. Then, if a callback was supplied, it passes the error to that callback
 * through ThreadUtils.runInUIThread.
 */
package com.xm.ark.coin.controller;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.CoinRequestCallback;

public final class FailureNotifyListener implements Response.ErrorListener {

    public final CoinRequestCallback callback;

    public FailureNotifyListener(CoinRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CoinRequestCallback callback = this.callback;
        // The event is posted even when no callback was given, and before the callback is
        // scheduled.
        EventBus.getDefault().post(new UserEvent(13, error.getMessage()));
        if (callback != null) {
            // The Runnable defers onFail to runInUIThread instead of calling it on whatever thread
            // delivered the error.
            ThreadUtils.runInUIThread(new FailureCallbackRunnable(callback, error));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
