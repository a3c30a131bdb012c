/*
 * Sends withdraw-related JSON requests through the request builder inherited from
 * BaseNetController. Each method builds its own URL and a fresh JSONObject body from its
 * arguments. It then attaches the caller's Volley listeners, sets method code 1, and fires the
 * request. The methods share no mutable state, so they can be called in any order. If building the
 * body or the request throws, the exception is only printed, and neither of the caller's listeners
 * is invoked for that call.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import org.json.JSONObject;

public class WithdrawNetController extends BaseNetController {

    private static final String funName = StringDecoder.decode("");

    public WithdrawNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 积分提现界面
     */
    public void pointsWithdrawPage(String imei, Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        // The URL is the commerce host followed by two decoded path segments; every method except
        // withDraw builds its URL this way.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                StringDecoder.decode(""),
                    StringDecoder.decode(""));
        // JSONObject.put declares a checked JSONException, and builder failures land in this catch
        // too; in either case the request is never sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), imei);

            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as pointsWithdrawPage: a body holding only the identifier, posted to the
     * commerce host.
     */
    public void pointsAllWithdrawPage(String imei, Response.Listener<JSONObject> successListener,
                                      Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                StringDecoder.decode(""),
                    StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), imei);

            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other methods, this one resolves its URL through the inherited getUrl rather than
     * the commerce host.
     */
    public void withDraw(String imei, Response.Listener<JSONObject> successListener,
                         Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), imei);

            // This is the only request in this class that also passes SuccessCode(1) to the
            // builder.
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .SuccessCode(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body carries two fields, the identifier and the given id, each under its own decoded
     * key.
     */
    public void withdrawApplyWithdrawId(String imei, String id,
                                        Response.Listener<JSONObject> successListener,
                                        Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                StringDecoder.decode(""),
                    StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), imei);
            jsonObject.put(StringDecoder.decode(""), id);

            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This overload adds withdrawType as a third body field. For example, a type of 2 is stored as
     * the JSON number 2, not as a string.
     */
    public void withdrawApplyWithdrawId(int withdrawType, String imei, String id, Response
            .Listener<JSONObject> successListener,
                                        Response.ErrorListener errorListener) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                StringDecoder.decode(""),
                    StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), imei);
            jsonObject.put(StringDecoder.decode(""), id);
            jsonObject.put(StringDecoder.decode(""), withdrawType);

            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
