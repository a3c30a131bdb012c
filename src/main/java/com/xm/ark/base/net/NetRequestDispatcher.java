/*
 * Relays a parsed JSON response to the success listener held by a NetRequest, paired with a tag
 * string given at construction. It reads the request's data and listener fields at call time, so
 * any change made to that request before the response arrives is seen here.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

import org.json.JSONObject;

public final class NetRequestDispatcher
        implements Response.Listener<JSONObject> {

    public final NetRequest       request;
    public final String           requestTag;

    @Override
    public final void onResponse(JSONObject response) {
        NetRequest request = this.request;
        // A null request fails here with NullPointerException before any listener runs.
        Objects.requireNonNull(request);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        JSONObject requestData = request.mRequestData;
        if (requestData != null) {
            requestData.toString();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (response != null) {
            response.toString();
        }
        StringDecoder.decode("");
        Response.Listener<JSONObject> listener = request.mListener;
        // With no listener set, the response is dropped silently.
        if (listener != null) {
            listener.onResponse(response);
        }
        if (System.currentTimeMillis() > Long.MAX_VALUE) {
            return;
        }
    }


    public NetRequestDispatcher(NetRequest request, String requestTag) {
        this.request = request;
        this.requestTag = requestTag;
    }
}
