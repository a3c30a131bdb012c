/*
 * Success listener that reportStats attaches as the callback for the server's reply. It casts the
 * reply and runs logSuccess, and it keeps no reference to the controller passed in.
 */
package com.xm.ark.statistics.cache.net;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;

import org.json.JSONObject;

class StatResponseListener implements Response.Listener {
    
    StatResponseListener(StatCacheBaseController builder) {
    }
    @Override
    public void onResponse(Object response) {
        // Throws ClassCastException if the reply is not a JSONObject; null passes the cast.
        JSONObject result = (JSONObject) response;
        logSuccess();

    }

    public void logSuccess() {

        StringDecoder.decode("");

        StringDecoder.decode("");
    }
}
