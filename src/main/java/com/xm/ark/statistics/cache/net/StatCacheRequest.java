/*
 * Volley-backed NetRequest that posts a gzip JSON request and splits each success between two
 * listeners. responseListener receives the body that was sent, which transformJson stores.
 * callbackListener receives the server's reply. createRequest wires the success and error
 * callbacks to mListener and mErrorListener and applies a retry policy. The nested builder wraps a
 * NetRequest builder and keeps the two listeners, which are copied into the request when it is
 * constructed.
 */
package com.xm.ark.statistics.cache.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetRequest;
import com.xm.ark.base.net.QuavafenJsonObjectGzipRequest;

import org.json.JSONObject;

public final class StatCacheRequest extends NetRequest {

    /**
     * Stays null until transformJson runs; in that case responseListener is given null.
     */
    private JSONObject transformedJson;

    private final Response.Listener<JSONObject> callbackListener;
    private final Response.Listener<JSONObject> responseListener;

    protected StatCacheRequest(StatCacheRequestBuilder builder) {
        super(builder.netBuilder);
        this.responseListener = builder.responseListener;
        this.callbackListener = builder.callbackListener;

        // Assigned after super(...) returns, so this wrapper is the mListener that the success
        // lambda in createRequest calls. It calls responseListener first, then callbackListener,
        // and skips either one when it is null.
        mListener = new Response.Listener() {

            @Override
            public void onResponse(Object response) {
                JSONObject jsonObject = (JSONObject) response;
                // the response listener gets the body that was sent, the callback the server's answer
                if (responseListener != null) {
                    responseListener.onResponse(transformedJson);
                }

                if (callbackListener != null) {
                    callbackListener.onResponse(jsonObject);
                }
            }

        };
    }

    @Override
    protected JSONObject transformJson() {
        // Keeps the body built by the superclass so the success wrapper can pass it on later; each
        // call overwrites the previous value.
        transformedJson = super.transformJson();

        return transformedJson;
    }

    @Override
    protected Request<?> createRequest(String url, JSONObject json) {


        // mSuccessCode is passed through unchanged to the gzip request along with the method, both
        // URLs and the body.
        Request<JSONObject> request = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, json,
            url,
            response -> {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (mRequestData != null) {
                    mRequestData.toString();
                }

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (response != null) {
                    response.toString();
                }

                StringDecoder.decode("");
                StringDecoder.decode("");

                // Success is routed to the wrapper built in the constructor, which fans it out to
                // both listeners.
                if (mListener != null) {
                    mListener.onResponse(response);
                }
            },
            error -> {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (mRequestData != null) {
                    mRequestData.toString();
                }

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (error != null) {
                    error.getMessage();
                }

                StringDecoder.decode("");
                StringDecoder.decode("");

                // A failure reaches only mErrorListener and is not passed to responseListener, so
                // the controller's sender hears nothing about failed sends.
                if (mErrorListener != null) {
                    mErrorListener.onErrorResponse(error);
                }
            }, mSuccessCode
        );


        // A preset policy wins. Otherwise there is one attempt with a 30 * 1000 = 30000 ms timeout
        // and 0 retries, so the backoff multiplier never comes into play.
        if (mDefaultRetryPolicy != null) {
            request.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(
                    30 * 1000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        }


        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        if (mRequestArray != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            mRequestArray.toString();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");

            if (mRequestData != null) {
                mRequestData.toString();
            }
        }

        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");

        return request;
    }

    /**
     * setMethod, setJson, setUrl and setErrorListener write straight into the wrapped NetRequest
     * builder. The two response listeners are kept here and copied when StatCacheRequest is
     * constructed, so changing them afterwards does not affect a request that already exists.
     */
    public static class StatCacheRequestBuilder {
        private Response.Listener<JSONObject> responseListener;

        private Response.Listener<JSONObject> callbackListener;

        private final NetRequest.NetRequestBuilder netBuilder;

        public StatCacheRequestBuilder(Context context) {
            netBuilder = NetRequest.requestBuilder(context);
        }

        public StatCacheRequestBuilder setMethod(int method) {
            netBuilder.Method(method);

            return this;
        }

        public StatCacheRequestBuilder setJson(JSONObject json) {
            netBuilder.Json(json);

            return this;
        }

        public StatCacheRequestBuilder setCallbackListener(Response.Listener<JSONObject> listener) {
            callbackListener = listener;

            return this;
        }

        public StatCacheRequestBuilder setUrl(String url) {
            netBuilder.Url(url);

            return this;
        }

        /**
         * Package-private so that only StatCacheBaseController's builder factory attaches the
         * sent-body listener.
         */
        StatCacheRequestBuilder setResponseListener(Response.Listener<JSONObject> listener) {
            responseListener = listener;

            return this;
        }

        public StatCacheRequestBuilder setErrorListener(Response.ErrorListener listener) {
            netBuilder.Fail(listener);

            return this;
        }

    }
}
