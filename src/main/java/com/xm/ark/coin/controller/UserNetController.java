/*
 * Sends user requests on top of BaseNetController. Each request method resolves its endpoint with
 * getUrl, builds a JSON body, and sends it through the base requestBuilder, wiring the caller's
 * listeners as success and failure callbacks. The three methods differ mainly in HTTP verb (GET,
 * POST, PUT) and body fields. Any exception thrown while building or sending is caught and
 * printed, and in that case neither listener is called.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class UserNetController extends BaseNetController {

    private final String tag = getClass().getSimpleName();

    public UserNetController(Context ctx) {
        super(ctx);
    }

    /**
     * Supplies the function name that BaseNetController reads through this override.
     */
    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return funName;
    }

    /**
     * Sends a GET request with an empty JSON object as its body.
     */
    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            requestBuilder()
                    .Url(url)
                    .Json(new JSONObject())
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * The count field is included only when count is positive. For example, count 0 or -1 produces
     * a body with just action and ref, while count 3 adds a third field holding 3.
     */
    public void postEventWithCount(int action, int count, String ref, Response.Listener<JSONObject> listener,
                                   Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            // JSONObject.put declares JSONException, so failures while filling the body are caught
            // by the same catch as request failures.
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), action);
            if (count > 0) {
                json.put(StringDecoder.decode(""), count);
            }
            json.put(StringDecoder.decode(""), ref);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Unlike postEventWithCount, amount is always written, even when it is zero or negative, and
     * the request is sent as PUT.
     */
    public void postEvent(int action, int amount, String ref, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), action);
            json.put(StringDecoder.decode(""), amount);
            json.put(StringDecoder.decode(""), ref);
            requestBuilder()
                    .Url(url)
                    .Json(json)
                    .Success(listener)
                    .Fail(errorListener)
                    .Method(Request.Method.PUT)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
