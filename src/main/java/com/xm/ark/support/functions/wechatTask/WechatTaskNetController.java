/*
 * Network controller for WeChat tasks. It appends the action name to a fixed prefix, resolves the
 * full URL through the base controller and issues a GET request with an empty JSON body. Success
 * and failure go straight to the caller's listeners.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetRequest;

import org.json.JSONObject;

import unnamed.StringHelper;

public class WechatTaskNetController extends BaseNetController {
    protected WechatTaskNetController(Context context) {
        super(context);
    }
    private static final String urlPrefix = StringDecoder.decode("");
    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    void sendWxTaskRequest(String act, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener){
        String completelyUrl = getUrl(StringHelper.concat(new StringBuilder(), urlPrefix, act));
        JSONObject jsonParams = new JSONObject();
        NetRequest.NetRequestBuilder builder = requestBuilder().Url(completelyUrl).Json(jsonParams)
                .Success(successListener).Fail(errorListener);
        // The method is set to GET just before the request is built and sent; jsonParams stays
        // empty.
        builder.Method(Request.Method.GET).build().request();
    }
}
