/*
 * Stateless singleton error listener that reads the error message and discards it, so the failure
 * reaches no caller. UserBindManager.bindWeixinOnce uses it for its bind request, which has no
 * caller callbacks.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

public final class LoggingErrorListener implements Response.ErrorListener {

    public static final LoggingErrorListener INSTANCE = new LoggingErrorListener();

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private LoggingErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int zero = UserBindManager.ZERO;
        StringDecoder.decode("");
        StringDecoder.decode("");
        error.getMessage();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
