/*
 * Keeps one process-wide instance that sends config requests and events through an
 * EventNetController. requestConfig posts StatusEvent(1) on the default EventBus before sending.
 * It then posts StatusEvent(2) when the request succeeds or StatusEvent(3) when it fails, so
 * subscribers can follow the request. sendEvent hands a key and a JSON body straight to the
 * requester.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StatusEvent;

/**
 * 广告配置管理
 */
public class AdEventController {

    public static final String requestKey = StringDecoder.decode("");
    private EventNetController requester;

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AdEventController instance;

    private AdEventController(Context ctx) {
        ctx.getApplicationContext();
        requester = new EventNetController(ctx);
    }

    /**
     * Only the first call's context builds the requester. Later calls ignore their context, and
     * the instance is never replaced.
     */
    public static AdEventController getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AdEventController.class) {
                if (instance == null) {
                    instance = new AdEventController(ctx);
                }
            }
        }
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    public void requestConfig(final String source) {
        // Posted synchronously before the body is built, so subscribers see it before any 2 or 3.
        // If building the body throws, no 2 or 3 follows.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StatusEvent(1));
        //上报
        try {
            JSONObject params = new JSONObject();
            // With a null source, org.json's put removes the key rather than storing null.
            params.put(StringDecoder.decode(""), source);
            Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    notifySuccess();
                    int floor = Math.floorDiv(12, 10);
                    if (floor < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }

                private void notifySuccess() {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new StatusEvent(2));
                    int floor = Math.floorDiv(12, 10);
                    if (floor < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            };
            // Each failure Volley reports posts 3 and nothing else.
            Response.ErrorListener error = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new StatusEvent(3));
                    if (Build.BRAND.equals("noah")) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }
            };
            // Whether 2 or 3 arrives, and on which thread, depends on how EventNetController
            // invokes these two listeners.
            requester.postEvent(params, listener, error);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Passes the caller's key and params unchanged; no status events are posted for these.
     */
    public void sendEvent(String key, JSONObject params) {
        requester.forwardEvent(key, params);
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

}
