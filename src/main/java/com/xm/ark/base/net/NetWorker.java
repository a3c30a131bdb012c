/*
 * Creates the Volley request queue on first use, starts it, and hands that same queue to every
 * later caller.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The SDK's one Volley queue (HTTP through HttpURLConnection, replies cached in the app's cache folder).
 */
public final class NetWorker {

    private static volatile RequestQueue sRequestQueue;

    private NetWorker() {
    }

    public static RequestQueue getRequestQueue(Context context) {
        // The first check skips the lock once the queue exists. The second check, made under the
        // lock, stops two threads that both saw null from each building a queue. The field is
        // volatile so that other threads see a fully built queue.
        if (sRequestQueue == null) {
            synchronized (NetWorker.class) {
                if (sRequestQueue == null) {
                    // The application context is used so the queue holds no activity. The cache
                    // lives in the "volley" folder.
                    File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
                    sRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
                    // The queue only dispatches requests after start, so it is started before any
                    // caller can get it.
                    sRequestQueue.start();
                }
            }
        }
        return sRequestQueue;
    }
}
