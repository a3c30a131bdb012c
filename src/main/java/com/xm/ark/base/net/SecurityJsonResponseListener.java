/*
 * Hands a successful Volley response, already parsed as a JSONObject, to the success callback of
 * the owning SecurityNetRequest. The request is stored as SecurityNetRequest but read through
 * AbstractNetRequest, which supplies mRequestData and mListener. When logging is on, it reads the
 * request data and the response JSON before the callback. The same JSONObject is then forwarded to
 * mListener.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Objects;

import org.json.JSONObject;

public final class SecurityJsonResponseListener implements Response.Listener {
    public final SecurityNetRequest request;
    public final String url;

    public SecurityJsonResponseListener(SecurityNetRequest securityNetRequest, String url) {
        this.request = securityNetRequest;
        this.url = url;
    }

    @Override
    public final void onResponse(Object o) {
        AbstractNetRequest netRequest = this.request;
        // The cast happens first, so a payload that is not a JSONObject throws ClassCastException
        // before the request is even checked; null passes through.
        JSONObject jsonObject = (JSONObject) o;
        // A null request stops here with NullPointerException, so neither logging nor the callback
        // runs.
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
            JSONObject mRequestData = netRequest.mRequestData;
            if (mRequestData != null) {
                mRequestData.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Guards against a null response body so the log-only read cannot throw.
            if (jsonObject != null) {
                jsonObject.toString();
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // With no callback set, the parsed response is dropped; otherwise the same object
        // reference is delivered.
        Response.Listener mListener = netRequest.mListener;
        if (mListener != null) {
            mListener.onResponse(jsonObject);
        }
        // Never true on a real device
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
