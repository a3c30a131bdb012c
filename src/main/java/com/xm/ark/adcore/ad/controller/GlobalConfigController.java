/*
 * Fetches the global ad configuration from the server through a process-wide singleton.
 * getInstance builds one controller around the application context. requestGlobalConfig sends a
 * JSON body holding the group-package support flag and the persistent counter value, and routes
 * the reply to the success listener and any failure to the error adapter, both built around the
 * caller's callback.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PersistentCounter;

/**
 * 全局的广告配置拉取
 */

public class GlobalConfigController {

    private static volatile GlobalConfigController sInstance;

    private final GlobalConfigNetController mNewControllerNET;

    private GlobalConfigController(Context context) {
        // Only the application context is kept, so an Activity passed in is not retained by the
        // singleton.
        Context appContext = context.getApplicationContext();
        mNewControllerNET = new GlobalConfigNetController(appContext);
    }

    /**
     * Double-checked locking on the volatile field creates one instance; only the first caller's
     * context is used and later arguments are ignored.
     */
    public static GlobalConfigController getInstance(Context context) {
        if (sInstance == null) {
            synchronized (GlobalConfigController.class) {
                if (sInstance == null) {
                    sInstance = new GlobalConfigController(context);
                }
            }
        }
        return sInstance;
    }

    public void requestGlobalConfig(final ICommonRequestListener<GlobalConfigBean> callback) {
        Response.Listener<JSONObject> listener1 = new GlobalConfigSuccessListener(callback);
        Response.ErrorListener listener2 = new ErrorCallbackAdapter(callback);

        String url = mNewControllerNET.getNewUrl(StringDecoder.decode(""));
        JSONObject jsonObject = null;
        // If either put throws, the exception is swallowed and the request still goes out with
        // whichever keys were already set.
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), AdSdkCore.getSceneParams().isSupportGroupPackages());
            jsonObject.put(StringDecoder.decode(""), PersistentCounter.getInstance().getCount());
        } catch (JSONException ignore) {
        }
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(AdSdkCore.getApplication())
                .Url(url)
                .Json(jsonObject)
                .Success(listener1)
                .Fail(listener2)
                .Method(1)
                .retryPolicy(new DefaultRetryPolicy(1000 * 30, 3, 1.0f))
                .build();
        request.request();
    }
}
