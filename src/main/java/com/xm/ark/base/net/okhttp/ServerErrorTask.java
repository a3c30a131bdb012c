/*
 * Reports a reply that parsed correctly but carried a nonzero code. When run, it logs the decoded
 * response through printSuccess, then passes the QuavafenServerError holding that code and message
 * to the error listener.
 */
package com.xm.ark.base.net.okhttp;

import android.os.Build;

import com.android.volley.Response;
import com.xm.ark.base.net.QuavafenServerError;

import okhttp3.Call;

import org.json.JSONObject;

public final class ServerErrorTask implements Runnable {
    public final Call call;
    public final String requestHeaders;
    public final JSONObject dataObject;
    public final JSONObject response;
    public final Response.ErrorListener errorListener;
    public final QuavafenServerError serverError;

    public ServerErrorTask(Call call, String s, JSONObject jsonObject, JSONObject jasonObject, Response.ErrorListener listener, QuavafenServerError serverError) {
        this.call = call;
        requestHeaders = s;
        dataObject = jsonObject;
        response = jasonObject;
        errorListener = listener;
        this.serverError = serverError;
    }

    @Override
    public final void run() {
        Call call = this.call;
        String headers = requestHeaders;
        JSONObject data = dataObject;
        JSONObject jasonObject = response;
        Response.ErrorListener listener = errorListener;
        QuavafenServerError serr = serverError;
        // printSuccess is used here because this path has a full response object and no exception,
        // while printError needs an exception.
        OkhttpNetRequest.printSuccess(call, headers, data, jasonObject);
        listener.onErrorResponse(serr);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
