/*
 * Passes the body of a successful Volley GET, which arrives as a String, to the success callback
 * held by the owning GETNetRequest. It checks that the request is non-null and does log-gated
 * reads of the request data. It then forwards the string unchanged to mListener.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class GETStringResponseListener implements Response.Listener {
    public final GETNetRequest request;
    public final String url;

    public GETStringResponseListener(GETNetRequest request, String url) {
        this.request = request;
        this.url = url;
    }

    @Override
    public final void onResponse(Object o) {
        AbstractNetRequest netRequest = this.request;
        // The cast runs before the null check, so a non-String payload throws ClassCastException
        // even when the request is present; a null payload casts fine and is forwarded as null.
        String s = (String) o;
        // A null request throws NullPointerException here, so mListener is never called.
        Objects.requireNonNull(netRequest);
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
            // Only read while logging is on, and a missing request body is skipped rather than
            // throwing.
            JSONObject mRequestData = netRequest.mRequestData;
            if (mRequestData != null) {
                mRequestData.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Without a registered mListener the response is discarded; there is no fallback path.
        Response.Listener mListener = netRequest.mListener;
        if (mListener != null) {
            mListener.onResponse(s);
        }
        // Never true on a real device
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
