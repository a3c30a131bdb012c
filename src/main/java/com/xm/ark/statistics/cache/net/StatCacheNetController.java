/*
 * Sends one statistics JSON object per call as a POST to the host returned by getHostXmsensors. It
 * uses the base class's request builder and adds its own success and error listeners.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetRequest;

import org.json.JSONObject;

public final class StatCacheNetController extends StatCacheBaseController {

    public StatCacheNetController(Context context) {
        super(context);
    }

    /**
     * Static, so it is computed once for the class and shared by every controller instance.
     */
    private static final String statHost = StringDecoder.decode("");

    protected String resolveStatHost() {
        return getHostXmsensors(statHost);
    }

    /**
     * Each call builds and starts a new request. The builder from newRequestBuilder already
     * carries the listener that reports the sent body back to the base class's sender.
     */
    public void reportStats(final JSONObject jsonObject) {
        StatCacheRequest.StatCacheRequestBuilder builder = newRequestBuilder();
        builder.setUrl(resolveStatHost());
        builder.setJson(jsonObject);
        // 1 is POST in Volley's Request.Method numbering.
        builder.setMethod(1);
        builder.setCallbackListener(new StatResponseListener(StatCacheNetController.this));
        builder.setErrorListener(new StatErrorListener(StatCacheNetController.this));
        NetRequest event = new StatCacheRequest(builder);
        event.request();
    }

}
