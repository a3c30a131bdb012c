/*
 * Stateless Volley error listener shared through the single INSTANCE; the private constructor
 * stops other instances. onErrorResponse reads the error message and does nothing else visible
 * with it.
 */
package com.xm.ark.deviceActivate.controller;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.quavafen.callshow.StringDecoder;

public final class ErrorLogListener implements Response.ErrorListener {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    private ErrorLogListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
            {
                StringDecoder.decode("");
                StringDecoder.decode("");
                volleyError.getMessage();
            }
        // Build.BRAND equals takes no null guard, so this call relies on BRAND being non-null.
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
