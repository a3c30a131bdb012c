/*
 * Network controller for the commerce config request. getFunName gives BaseNetController its
 * decoded function name. requestConfig builds a POST to a URL made by getHostCommerceNew from a
 * decoded path, and the response goes only to the caller's success and error listeners.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class CommerceConfigNetController extends BaseNetController {

    /**
     * Protected, so only this package and subclasses can create it; AdConfigFetcher does so with
     * an application context.
     */
    protected CommerceConfigNetController(Context context) {
        super(context);
        StringDecoder.decode("");
    }


    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        long time = System.currentTimeMillis();
        if (64 * 1024 * 1024 > time) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    protected void requestConfig(Response.Listener<JSONObject> listener,
                                 Response.ErrorListener errorListener) {

        String url = getHostCommerceNew(StringDecoder.decode(""));

        // Sets no JSON body, unlike EventNetController.postEvent; the request fires at once when
        // request() is called.
        requestBuilder()
                .Url(url)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();


        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

}
