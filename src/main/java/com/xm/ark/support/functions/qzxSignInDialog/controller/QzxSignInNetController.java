/*
 * Builds and queues the sign-in statistics report. The SDK request header, the caller's data, the
 * device Android id and the action type go into a payload object, which is nested under one key of
 * an outer object that also carries two zero-valued fields. The request goes straight onto the
 * inherited mRequestQueue as a JsonObjectRequest with caching turned off.
 */
package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONException;
import org.json.JSONObject;

public class QzxSignInNetController extends BaseNetController {
    private final String tag = this.getClass().getSimpleName();
    private Context context;


    protected QzxSignInNetController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 上报签到统计信息
     */
    void postStatistics(final String actionType, JSONObject data,
                        final Response.Listener<JSONObject> success, final Response.ErrorListener fail){
        try{
            String url = StringDecoder.decode("");
            // The URL is replaced by a second decoded constant only when AdSdkCore reports a
            // network connection; otherwise the first value is kept.
            if (AdSdkCore.isNetworkConnected()) {
                url = StringDecoder.decode("");
            }
            JSONObject params = new JSONObject();
            // 上报数据段
            JSONObject payLoad = new JSONObject();
            payLoad.put(StringDecoder.decode(""), AdSdkCore.buildRequestHeader());
            payLoad.put(StringDecoder.decode(""), data);
            payLoad.put(StringDecoder.decode(""), Machine.getAndroidId(context));
            payLoad.put(StringDecoder.decode(""), actionType);
            params.put(StringDecoder.decode(""), payLoad);

            params.put(StringDecoder.decode(""), 0);
            params.put(StringDecoder.decode(""), 0);

            // With a non-null body, this Volley constructor sends the request as a POST.
            Request<JSONObject> request = new JsonObjectRequest(url, params, success, fail);
            request.setShouldCache(false);
            mRequestQueue.add(request);
        }catch (JSONException je) {
        }
    }



}
