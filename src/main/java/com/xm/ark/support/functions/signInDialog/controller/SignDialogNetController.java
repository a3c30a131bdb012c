/*
 * Builds and sends three sign-in network requests for SignInDialogController. Each request carries
 * an empty JSON body and the caller's success and error listeners. Endpoint paths come from the
 * inherited getUrl, and each request is assembled and sent at once through the inherited
 * requestBuilder chain.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class SignDialogNetController extends BaseNetController {
    private static final String funName = StringDecoder.decode("");

    @Override // com.xm.ark.base.net.BaseNetController
    protected String getFunName() {
        String name = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return name;
    }

    /**
     * Protected, so instances are made from within this package, as SignInDialogController does
     * with the application context.
     */
    protected SignDialogNetController(Context context) {
        super(context);
    }

    void postRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            // Method code 1 is the value of Volley's Request.Method.POST. An exception from
            // building or sending is swallowed here and is not passed on to errorListener by this
            // method.
            requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    void requestById(int id, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The id is appended as text to a second path part, so id 42 gives that part followed by
        // "42".
        String url = getUrl(StringDecoder.decode(""), StringDecoder.decode("") + id);
        try {
            // Method code 0 is the value of Volley's Request.Method.GET. The body is still an
            // empty JSON object.
            requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(0).build().request();
        } catch (Exception e) {
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    void postRequestChecked(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            // This is the same POST as postRequest, but on its own path.
            requestBuilder().Url(url).Json(new JSONObject()).Success(listener).Fail(errorListener).Method(1).build().request();
        } catch (Exception e) {
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
    }
}
