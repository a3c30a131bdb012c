/*
 * Sends one statistics event as a JSON POST through Volley. execUpload nests the request header, a
 * user id, the caller's properties and the event name in an inner object. It wraps that object
 * with two zero-valued fields and queues it on the shared request queue. getUrl chooses the test
 * or official address from the service's isTest flag, and any exception while building stops the
 * upload silently.
 */
package com.xm.ark.statistics.third_party;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.utils.device.Machine;

import org.json.JSONObject;

public class WyddzStatistics extends BaseThirdPartyStatistics {

    private static final String TEST_URL = StringDecoder.decode("");
    private static final String OFFICIAL_URL = StringDecoder.decode("");


    public WyddzStatistics() {

    }

    @Override
    public void execUpload(Context context, String event, JSONObject properties) {
        IModuleSceneAdService adService = getService();
        try {
            JSONObject eqObject = new JSONObject();
            JSONObject degreeObject = new JSONObject();

            JSONObject headerObject = adService.getRequestHeader();
            degreeObject.put(StringDecoder.decode(""), headerObject);

            // The id joins the product id, a decoded string and the device Android ID.
            String userId = adService.getPrdId() + StringDecoder.decode("") + Machine.getAndroidId(context);
            degreeObject.put(StringDecoder.decode(""), userId);

            // This writes into the caller's own properties object, so the added flag stays visible
            // to the caller afterwards; null properties throw here and nothing is sent.
            properties.put(StringDecoder.decode(""), true);

            if (headerObject != null) {
                properties.put(StringDecoder.decode(""), headerObject.optString(StringDecoder.decode("")));
            }
            degreeObject.put(StringDecoder.decode(""), properties);

            degreeObject.put(StringDecoder.decode(""), event);

            eqObject.put(StringDecoder.decode(""), degreeObject);

            eqObject.put(StringDecoder.decode(""), 0);
            eqObject.put(StringDecoder.decode(""), 0);
            // Both listeners are null, so neither the response nor a network error is ever read.
            final JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.POST, getUrl(), eqObject, null, null);

            NetWorker.getRequestQueue(context).add(request);
        } catch (Exception e) {
            // upload failures are ignored
        }
    }

    public String getUrl() {
        IModuleSceneAdService adService = getService();
        if (adService.isTest()) {
            return TEST_URL;
        }
        return OFFICIAL_URL;
    }
}
