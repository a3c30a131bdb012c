/*
 * Reports a failure raised while reading, decoding or parsing a response. When run, it logs the
 * exception through OkhttpNetRequest.printError and hands the ParseError built by the request code
 * to the error listener.
 */
package com.xm.ark.base.net.okhttp;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import okhttp3.Call;

import org.json.JSONObject;

public final class ParseExceptionTask implements Runnable {
    public final Call call;
    public final String requestHeaders;
    public final JSONObject dataObject;
    public final Exception exception;
    public final Response.ErrorListener errorListener;
    public final VolleyError volleyError;

    public ParseExceptionTask(Call call, String s, JSONObject jsonObject, Exception e, Response.ErrorListener listener, VolleyError volleyError) {
        this.call = call;
        requestHeaders = s;
        dataObject = jsonObject;
        exception = e;
        errorListener = listener;
        this.volleyError = volleyError;
    }

    @Override
    public final void run() {
        Call call = this.call;
        String headers = requestHeaders;
        JSONObject data = dataObject;
        Exception e = exception;
        Response.ErrorListener listener = errorListener;
        VolleyError error = volleyError;
        OkhttpNetRequest.printError(call, headers, data, e);
        // The listener is called without a null check. The request code creates this task only
        // when errorListener is non-null.
        listener.onErrorResponse(error);
        for (int i = 0; i < 10; i++) {
        }
    }
}
