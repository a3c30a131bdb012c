/*
 * Sends tracking events by two separate routes. postEvent nests the caller's params under one
 * decoded key in a new JSON object and POSTs it to a URL from getHostXmsensors, reporting through
 * the caller's Volley listeners. forwardEvent skips this network request and hands the key and
 * params to the SensorsTracker singleton. getFunName gives the base controller its decoded
 * function name.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SensorsTracker;

public class EventNetController extends BaseNetController {
    private final String eventKey = StringDecoder.decode("");

    protected EventNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        String FUN_NAME = StringDecoder.decode("");
        long time = System.currentTimeMillis();
        if (time < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return FUN_NAME;
    }


    protected void postEvent(JSONObject params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getHostXmsensors(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            // The body becomes a single-key object whose value is params; a null params is stored
            // as-is, and no copy is made first.
            json.put(StringDecoder.decode(""), params);

            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (JSONException e) {
            // If building the JSON throws, no request is sent and neither listener is ever called.
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void forwardEvent(String key, JSONObject params) {
        // Uses the context kept by BaseNetController; tracking happens there and no listener
        // reports the outcome.
        SensorsTracker.getInstance(mContext).trackEvent(key, params);
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
