/*
 * Base for the statistics network controllers. Reported events and flush calls go to one
 * StatListener that is built with this controller. newRequestBuilder gives each StatCacheRequest a
 * response listener that passes the body it sent back to that same StatListener as a report
 * success. Subclasses set the URL, method and other listeners, then send the request.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.EventSink;
import unnamed.StatContext;
import unnamed.StatListener;

abstract class StatCacheBaseController extends BaseNetController implements StatContext, EventSink {
    /**
     * One sender per controller: reportEvent adds to it, flush flushes it, and every request built
     * from newRequestBuilder reports its successes to it.
     */
    private final StatListener statSender = new StatListener(this);

    protected StatCacheBaseController(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        statSender.flush();
    }

    @Override
    protected final String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * The listener attached here receives the JSON body that StatCacheRequest sent, not the
     * server's reply. setResponseListener is package-private, so only this package can set this
     * hook.
     */
    protected final StatCacheRequest.StatCacheRequestBuilder newRequestBuilder() {
        StatCacheRequest.StatCacheRequestBuilder builder = new StatCacheRequest.StatCacheRequestBuilder(mContext);

        builder.setResponseListener(new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                // The cast holds because StatCacheRequest hands this listener its stored
                // JSONObject; a null body passes the cast unchanged.
                JSONObject result = (JSONObject) response;
                statSender.onReportSuccess(result);

            }
        });

        return builder;
    }

    @Override
    public final void reportEvent(final String key, final JSONObject eventAttrs) {
        statSender.addEvent(key, eventAttrs);
    }
}
