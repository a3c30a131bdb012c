/*
 * Forwards a Volley error's message, which may be null, to an ICommonRequestListener's onFail, and
 * does nothing else.
 */
package com.xm.ark.adcore.ad.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.net.ICommonRequestListener;

public final class RequestErrorForwarder implements Response.ErrorListener {

    public final ICommonRequestListener listener;

    public RequestErrorForwarder(ICommonRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        listener.onFail(error.getMessage());
    }
}
