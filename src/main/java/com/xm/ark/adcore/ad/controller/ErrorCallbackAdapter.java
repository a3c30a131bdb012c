/*
 * Adapts Volley errors to ICommonRequestListener by passing the error's message to onFail.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

//返回内部适配的错误信息回调
public final class ErrorCallbackAdapter implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    public ErrorCallbackAdapter(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // getMessage can be null for a VolleyError built without a message, so onFail may receive
        // null.
        listener.onFail(error.getMessage());
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
