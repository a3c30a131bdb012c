/*
 * Routes a Volley error for a SecurityNetRequest to the error callback stored on that request. The
 * request is read through its AbstractNetRequest view, the same path the GET listeners use, so
 * mRequestData and mErrorListener come from the shared base. A null request stops the call with
 * NullPointerException. Otherwise, log-gated reads of the request data and error message happen
 * first, and then the error is forwarded.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class SecurityNetRequestErrorListener implements Response.ErrorListener {
    public final SecurityNetRequest request;
    public final String url;

    public SecurityNetRequestErrorListener(SecurityNetRequest securityNetRequest, String url) {
        this.request = securityNetRequest;
        this.url = url;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The upcast needs no runtime check, since SecurityNetRequest must extend
        // AbstractNetRequest for this assignment to compile.
        AbstractNetRequest netRequest = this.request;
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
            // A request without a body is skipped here instead of failing the log read.
            JSONObject mRequestData = netRequest.mRequestData;
            if (mRequestData != null) {
                mRequestData.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // volleyError may be null; the guard keeps the log-only read from throwing, and null
            // is still forwarded below.
            if (volleyError != null) {
                volleyError.getMessage();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Skipped when no mErrorListener is set, so the failure then goes unreported to the
        // caller.
        Response.ErrorListener mErrorListener = netRequest.mErrorListener;
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(volleyError);
        }
        // Never true on a real device
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
