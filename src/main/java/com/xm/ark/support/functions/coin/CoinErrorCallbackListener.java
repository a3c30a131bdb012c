/*
 * Volley error listener that discards the VolleyError and runs a stored Runnable. Failure handling
 * is therefore supplied as a closure built by the caller.
 */
package com.xm.ark.support.functions.coin;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CoinErrorCallbackListener implements Response.ErrorListener {
    public final Runnable callback;

    @Override  // com.android.volley.Response$ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // The callback must be non-null; a null one throws NullPointerException when an error
        // arrives.
        this.callback.run();
        if(Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public CoinErrorCallbackListener(Runnable callback) {
        this.callback = callback;
    }
}
