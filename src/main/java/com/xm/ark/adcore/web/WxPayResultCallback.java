/*
 * Turns the payment service's success or failure into a JSON string and completes the page's
 * CompletionHandler with it. Success sends one field set to 1; failure sends 0 plus the service's
 * message.
 */
package com.xm.ark.adcore.web;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.IWXPayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

class WxPayResultCallback implements IWXPayCallBack {
    final CompletionHandler callback;

    WxPayResultCallback(SceneSdkBaseWebInterface webInterface, CompletionHandler callback) {
        this.callback = callback;
    }

    @Override
    public void paySuccess() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {
            // A JSON error is only printed, and the handler is still completed, possibly with an
            // empty object.
            e.printStackTrace();
        }
        this.callback.complete(jSONObject.toString());
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void payFail(int code, String msg) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), 0);
            // With a null msg, org.json's put removes the key instead of storing null, so the page
            // then gets only the status.
            data.put(StringDecoder.decode(""), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.callback.complete(data.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
