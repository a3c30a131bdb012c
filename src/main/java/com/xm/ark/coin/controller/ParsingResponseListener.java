/*
 * Turns a raw response into a WxUserLoginResult before passing it on. It casts the response to an
 * org.json JSONObject, converts it back to text, and has fastjson map that text onto the bean.
 * When the delegate is null, no parsing happens at all.
 */
package com.xm.ark.coin.controller;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import org.json.JSONObject;

public final class ParsingResponseListener implements Response.Listener {

    public final Response.Listener delegate;

    public ParsingResponseListener(Response.Listener listener) {
        this.delegate = listener;
    }

    @Override
    public final void onResponse(Object response) {
        Response.Listener delegate = this.delegate;
        // The cast comes before the null check, so a response that is not a JSONObject throws even
        // when there is no delegate.
        JSONObject json = (JSONObject) response;
        int zero = UserBindManager.ZERO;
        if (delegate != null) {
            WxUserLoginResult result = JSON.parseObject(json.toString(), WxUserLoginResult.class);
            delegate.onResponse(result);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
