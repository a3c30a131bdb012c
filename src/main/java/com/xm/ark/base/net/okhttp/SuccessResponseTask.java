/*
 * Delivers a reply whose code field was 0. When run, it logs the reply through
 * OkhttpNetRequest.printSuccess and passes one nested object of the response to the listener, not
 * the whole response.
 */
package com.xm.ark.base.net.okhttp;

import android.os.Build;

import com.android.volley.Response;

import okhttp3.Call;

import org.json.JSONObject;

import com.quavafen.callshow.StringDecoder;

public final class SuccessResponseTask implements Runnable {
    public final Call call;
    public final String requestHeaders;
    public final JSONObject dataObject;
    public final JSONObject response;
    /**
     * Stored as a raw type, while the request code passes a Response.Listener<JSONObject>.
     */
    public final Response.Listener listener;

    public SuccessResponseTask(Call call, String s, JSONObject jsonObject, JSONObject jasonObject, Response.Listener listener) {
        this.call = call;
        requestHeaders = s;
        dataObject = jsonObject;
        response = jasonObject;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Call call = this.call;
        String headers = requestHeaders;
        JSONObject data = dataObject;
        JSONObject jasonObject = response;
        Response.Listener listener = this.listener;
        OkhttpNetRequest.printSuccess(call, headers, data, jasonObject);
        // optJSONObject returns null when the key is absent or its value is not an object, so the
        // listener may receive null.
        listener.onResponse(jasonObject.optJSONObject(StringDecoder.decode("SVZHWA==")));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
