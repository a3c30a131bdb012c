/*
 * GET request variant whose response body arrives as a String. Its builder requires a URL.
 * createRequest builds a Volley StringRequest for that URL, with success and error listeners that
 * also receive this request and the signed header string.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.quavafen.callshow.StringDecoder;

import org.json.JSONObject;

/**
 * GET请求
 */

public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {

    protected GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    /**
     * Uses the queue that NetWorker returns for the given context.
     */
    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        return new GETNetBuilder(context, NetWorker.getRequestQueue(context));
    }


    @Override
    protected Request<?> createRequest(String head, JSONObject data) {
        GETStringResponseListener listener = new GETStringResponseListener(this, head);
        GETNetRequestErrorListener errorListener = new GETNetRequestErrorListener(this, head);
        // Only mRequestUrl goes into the request; the body passed in as data is not added.
        StringRequest request = new StringRequest(Request.Method.GET, mRequestUrl, listener, errorListener);
        return request;
    }

    private static class GETNetBuilder extends AbstractNetRequestBuilder {

        protected GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public GETNetRequest build() {
            // A missing URL fails at build time rather than when the request is sent.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new GETNetRequest(this);
        }
    }
}
