/*
 * Bridges Volley's string-typed success callback to a JSONObject listener. Each response string is
 * parsed into a JSONObject and passed on, and a parse failure becomes a VolleyError for the paired
 * error listener. SecurityJsonObjectRequest wraps its listeners in one, so its decoded string
 * payload reaches JSON consumers.
 */
package com.xm.ark.base.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResponseListener
        implements Response.Listener<String> {

    public final Response.Listener<JSONObject> listener;
    public final Response.ErrorListener errorListener;

    public JsonResponseListener(Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResponse(String response) {
        final Response.Listener<JSONObject> listener = this.listener;
        final Response.ErrorListener errorListener = this.errorListener;
        final int statusSuccess = SecurityNetRequest.SecurityJsonObjectRequest.STATUS_SUCCESS;
        // With no JSON listener the string is not parsed at all, so malformed text then reports no
        // error either.
        if (listener != null) {
            try {
                JSONObject json = new JSONObject(response);
                listener.onResponse(json);
            } catch (JSONException e) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        if (System.currentTimeMillis() > Long.MAX_VALUE) {
            return;
        }
    }
}
