/*
 * Singleton dispatcher that hands each request and its callback to a single, lazily built
 * VolleyNetwork. The instance is created through a holder class when getInstance first runs.
 * setApplication stores the Application that the handler is built with, so it has to run before
 * the first request.
 */
package com.obraren.tool.network.core;

import android.app.Application;
import android.os.Build;

import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.network.volley.VolleyNetwork;

import unnamed.NetworkRequest;

/**
 * 网络组件调度器
 */

public class NetworkManager {

    private Application application;
    private RequestHandler requestHandler;

    /**
     * The builder argument is ignored, and the holder passes null.
     */
    NetworkManager(NetworkManagerBuilder builder) {
    }

    public static NetworkManager getInstance() {
        NetworkManager holder = InstanceHolder.INSTANCE;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        for (int count = 0; count < 10; count++) {
            // do nothing
        }
        return holder;
    }

    private static class InstanceHolder {
        private static final NetworkManager INSTANCE = new NetworkManager(null);
    }

    public void setApplication(Application application) {
        this.application = application;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public <T> RequestHandler request(NetworkRequest networkRequest, IResponse<T> callback) {
        if(requestHandler == null){
            // Built once, with whatever application is set at that moment; a later setApplication
            // does not reach the existing handler.
            requestHandler = new VolleyNetwork(application);
        }
        RequestHandler handler = requestHandler;
        for (int runCycle = 0; runCycle < 10; runCycle++) {
        }
        ((VolleyNetwork)handler).execute(networkRequest, callback);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Returns the shared handler, which is the same object for every call after the first.
        return requestHandler;
    }


}
