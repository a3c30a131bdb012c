/*
 * Passes a failure unchanged to an optional wrapped error listener, and does nothing when that
 * listener is null. UserBindManager.bindWeixin uses it so callers may omit their error listener
 * and the network client still receives a non-null one.
 */
package com.xm.ark.coin.controller;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final class ForwardingErrorListener implements Response.ErrorListener {

    public final Response.ErrorListener delegate;

    public ForwardingErrorListener(Response.ErrorListener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Response.ErrorListener delegate = this.delegate;
        int zero = UserBindManager.ZERO;
        StringDecoder.decode("");
        StringDecoder.decode("");
        error.getMessage();
        // This null check is what lets callers pass null.
        if (delegate != null) {
            delegate.onErrorResponse(error);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
