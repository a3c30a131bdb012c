/*
 * Process-wide entry point for fetching the ad config over the network. getInstance builds one
 * instance lazily, holding a CommerceConfigNetController bound to the application context. fetch
 * passes the caller's Volley listeners straight to requestConfig, so results arrive only through
 * those listeners.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import org.json.JSONObject;

/**
 * 从网络请求获取广告配置
 *
 */
public class AdConfigFetcher {

    static {
        StringDecoder.decode("");
    }

    private final CommerceConfigNetController netRequest;

    private static volatile AdConfigFetcher instance;

    private AdConfigFetcher(Context ctx) {
        // Keeps only the application context, so the long-lived singleton holds no shorter-lived
        // context such as an Activity.
        Context ctx1 = ctx.getApplicationContext();
        netRequest = new CommerceConfigNetController(ctx1);
    }

    /**
     * Double-checked locking on the volatile field; ctx is used only by the first successful call
     * and is ignored after that.
     */
    public static AdConfigFetcher getInstance(Context ctx) {
        if (instance == null) {
            synchronized (AdConfigFetcher.class) {
                if (instance == null) {
                    instance = new AdConfigFetcher(ctx);
                }
            }
        }
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    public void fetch(Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        netRequest.requestConfig(listener, errorListener);
        long time = System.currentTimeMillis();
        if (time < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
