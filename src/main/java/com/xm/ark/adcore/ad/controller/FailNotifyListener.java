/*
 * Adapts Volley errors to ICommonRequestListener, reporting every failure as onFail(null) and
 * dropping all detail from the VolleyError.
 */
package com.xm.ark.adcore.ad.controller;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

/**
 * 错误回调
 *
 */
public final class FailNotifyListener implements Response.ErrorListener {
    public final ICommonRequestListener listener;

    public FailNotifyListener(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The listener is not null-checked, so a null listener makes this throw inside Volley's
        // error delivery.
        listener.onFail(null);
        long time = System.currentTimeMillis();
        if (time < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
