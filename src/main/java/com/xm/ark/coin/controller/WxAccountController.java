/*
 * Sends WeChat account requests to the commerce host. Each public method builds an optional JSON
 * body and resolves its path through getNewUrl, which joins the commerce host, getFunName and the
 * path. It then sends a POST through the inherited request builder, wired to the caller's
 * listeners. Binding sends four user fields, unbinding and querying send a null body, and batch
 * binding sends a JSON array with one object per map entry.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WxAccountController extends BaseNetController {
    private static final String wxBindUrl = StringDecoder.decode("");
    private static final String wxQueryUrl = StringDecoder.decode("");
    private static final String wxUnbindUrl = StringDecoder.decode("");


    /**
     * Protected, so instances are created only from this package or from subclasses.
     */
    protected WxAccountController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    protected String getNewUrl(String url) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), url);
    }

    public void bindWx(String oppid, String name, String headImg, String unionId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), oppid);
            jsonObject.put(StringDecoder.decode(""), name);
            jsonObject.put(StringDecoder.decode(""), headImg);
            jsonObject.put(StringDecoder.decode(""), unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().Url(getNewUrl(wxBindUrl)).Json(jsonObject).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
    }

    public void unbindWx(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getNewUrl(wxUnbindUrl)).Json(null).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
    }

    public void queryWxInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getNewUrl(wxQueryUrl)).Json(null).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
    }

    /**
     * Resolved through getNewUrl like the other paths, so it shares the same host and function
     * prefix.
     */
    private static final String wxBatchBindUrl =  StringDecoder.decode("");

    public void bindWxBatch(Map<String, String> data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONArray jsonArray = new JSONArray();
        // An empty map yields an empty array, which is still posted; the array follows the map's
        // iteration order, and a null map throws before any request.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), entry.getKey());
                jsonObject.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        // Unlike the other calls, this one uses JsonArray, so the body is an array rather than an
        // object.
        requestBuilder().Url(getNewUrl(wxBatchBindUrl)).JsonArray(jsonArray).Success(listener).Fail(errorListener).Method(Request.Method.POST).build().request();
    }
}
