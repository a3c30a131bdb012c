/*
 * Builds the JSON POST requests behind the winning-dialog controller on top of BaseNetController.
 * Each method resolves a URL through getUrl with a decoded path, fills a JSON body and sends it
 * through requestBuilder with Method(1). Results reach the caller only through the supplied Volley
 * listeners.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class WinningDialogNetController extends BaseNetController {
    private static final String defaultPath = StringDecoder.decode("");
    /**
     * Decoded once at class load. requestWheelCoin reuses this path instead of decoding it on each
     * call.
     */
    private static final String wheelCoinPath = StringDecoder.decode("");

    @Override
    protected String getFunName() {
        String s = StringDecoder.decode("");
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return s;
    }

    void requestThirdParty(String thirdPartyData, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(StringDecoder.decode(""));
        // If building the JSON or the request throws, the exception is swallowed and neither
        // listener is called. The start event the controller already posted then gets no
        // follow-up.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), thirdPartyData);
            this.requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        }
        catch(Exception ignored) {
        }
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    void requestWheelCoin(long value, int adPosId, int operationType, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = this.getUrl(wheelCoinPath);
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), adPosId);
            json.put(StringDecoder.decode(""), value);
            json.put(StringDecoder.decode(""), operationType);
            this.requestBuilder().Url(url).Json(json).Success(listener).Fail(errorListener).Method(1).build().request();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        if(0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    protected WinningDialogNetController(Context context) {
        super(context);
    }
}
