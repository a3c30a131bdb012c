/*
 * Forwards a Volley error to a wrapped error listener, but only when both a success listener and
 * an error listener were given at construction. UserBindManager.fetchBindStatus pairs it with a
 * ParsingResponseListener built from the same success listener, so both outcomes of one request
 * reach the caller's pair.
 */
package com.xm.ark.coin.controller;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final class ChainedErrorListener implements Response.ErrorListener {

    /**
     * Never invoked here; it only acts as a gate on whether the error is forwarded.
     */
    public final Response.Listener successDelegate;
    public final Response.ErrorListener errorDelegate;

    public ChainedErrorListener(Response.Listener listener, Response.ErrorListener errorListener) {
        this.successDelegate = listener;
        this.errorDelegate = errorListener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Response.Listener successDelegate = this.successDelegate;
        Response.ErrorListener errorDelegate = this.errorDelegate;
        int zero = UserBindManager.ZERO;
        // If either delegate is null, the error is dropped and the caller hears nothing.
        if (successDelegate != null && errorDelegate != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            error.getMessage();
            errorDelegate.onErrorResponse(error);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
