/*
 * Turns a Volley JSON response into a GlobalConfigBean. onResponse serializes the JSONObject to
 * text, fastjson parses that text into the bean, and the bean goes to onSuccess.
 */
package com.xm.ark.adcore.ad.controller;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;

import org.json.JSONObject;

/**
 * 全局配置请求的成功回调
 *
 */
public final class GlobalConfigSuccessListener implements Response.Listener {

    public final ICommonRequestListener listener;

    public GlobalConfigSuccessListener(ICommonRequestListener listener) {
        this.listener = listener;
    }


    @Override
    public final void onResponse(Object response) {
        // Raw Listener type: a response that is not a JSONObject fails here with a
        // ClassCastException.
        JSONObject result = (JSONObject) response;
        String json = result.toString();
        // Round-trips through a string because fastjson parses text rather than org.json objects;
        // bean fields absent from the JSON keep their defaults.
        GlobalConfigBean bean = JSON.parseObject(json, GlobalConfigBean.class);
        listener.onSuccess(bean);
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
