/*
 * Holds the details of an OkHttp call that failed with an IOException. When run, it logs the
 * failure through OkhttpNetRequest.printError and then reports the failure to the error listener.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

public final class IoFailureTask implements Runnable {
    public final Call call;
    public final String requestHeaders;
    public final JSONObject dataObject;
    public final IOException exception;
    public final Response.ErrorListener errorListener;

    public IoFailureTask(Call call, String s, JSONObject jsonObject, IOException ioe, Response.ErrorListener listener) {
        this.call = call;
        requestHeaders = s;
        dataObject = jsonObject;
        exception = ioe;
        errorListener = listener;
    }

    @Override
    public final void run() {
        Call call = this.call;
        String headers = requestHeaders;
        JSONObject data = dataObject;
        IOException ioe = exception;
        Response.ErrorListener listener = errorListener;
        OkhttpNetRequest.printError(call, headers, data, ioe);
        // The listener gets a new VolleyError made only from the exception's message, so the
        // original IOException and its stack trace are not passed on.
        listener.onErrorResponse(new VolleyError(ioe.getMessage()));
        for (int i = 0; i < 10; i++) {
        }
    }
}
