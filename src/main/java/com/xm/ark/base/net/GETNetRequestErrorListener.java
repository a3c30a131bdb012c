/*
 * Relays a failed Volley GET to the error callback stored on the owning GETNetRequest. The
 * listener is built with the request and a url. When Volley reports an error, it first checks that
 * the request is present. It then does some reads gated on the log switch and forwards the same
 * VolleyError object to the request's mErrorListener.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class GETNetRequestErrorListener implements Response.ErrorListener {
    public final GETNetRequest request;
    public final String url;

    /**
     * Both arguments are stored as given with no checks, so a null request only fails later, when
     * Volley delivers an error.
     */
    public GETNetRequestErrorListener(GETNetRequest getNetRequest, String url) {
        this.request = getNetRequest;
        this.url = url;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The upcast to AbstractNetRequest compiles only because GETNetRequest extends it, and the
        // fields below are read through that base type.
        AbstractNetRequest netRequest = this.request;
        // Throws NullPointerException before any callback runs if the listener was built with a
        // null request, so the caller's error handler is never reached in that case.
        Objects.requireNonNull(netRequest);
        // This block runs only when logging is enabled; it reads the request data and the error
        // message without passing either one on to the callback.
        if (LogUtils.isLogEnable()) {
            // The decoded strings are not used
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            JSONObject mRequestData = netRequest.mRequestData;
            if (mRequestData != null) {
                mRequestData.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (volleyError != null) {
                volleyError.getMessage();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // The callback is optional: with no mErrorListener the error is dropped silently,
        // otherwise the identical VolleyError instance, possibly null, is handed on.
        Response.ErrorListener mErrorListener = netRequest.mErrorListener;
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(volleyError);
        }
        // Never true on a real device
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
