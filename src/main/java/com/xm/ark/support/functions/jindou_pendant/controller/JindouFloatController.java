/*
 * Sends a POST with an empty JSON body to the address that getUrl builds and turns the reply into
 * a JindouFloatConfig for the caller's listener. A failure passes only the error's message to
 * onFail. getInstance creates one instance lazily, under a class lock, on the application context
 * from AdSdkCore.
 */
package com.xm.ark.support.functions.jindou_pendant.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import org.json.JSONObject;

/**
 * Asks the server for the gold-bean reward of a watched transition video.
 */
public class JindouFloatController extends BaseNetController {

    /**
     * Volatile, so a thread that reads the field at the first check sees a fully constructed
     * controller.
     */
    private static volatile JindouFloatController sInstance;

    private JindouFloatController() {
        super(AdSdkCore.getApplication());
    }

    public static JindouFloatController getInstance() {
        if (sInstance == null) {
            synchronized (JindouFloatController.class) {
                // This second check, inside the lock, stops two threads that both passed the first
                // check from building two instances.
                if (sInstance == null) {
                    sInstance = new JindouFloatController();
                }
            }
        }
        return sInstance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    public void requestReward(ICommonRequestListener<JindouFloatConfig> listener) {
        // The reply's text is parsed with fastjson, so JSON fields map to JindouFloatConfig by its
        // setter names.
        requestBuilder().Url(getUrl(StringDecoder.decode(""))).Json(new JSONObject())
                .Success(response -> listener.onSuccess(JSON.parseObject(response.toString(), JindouFloatConfig.class)))
                .Fail(error -> listener.onFail(error.getMessage()))
                .Method(Request.Method.POST).build().request();
    }
}
