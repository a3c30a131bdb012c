/*
 * A builder collects the URL, method, body, listeners, success code and retry policy. build()
 * yields a NetRequest whose createRequest turns the header text and body into the Volley request.
 * Replies go through NetRequestDispatcher and errors through NetRequestErrorListener; both are
 * given this request and its URL.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plain JSON request of the SDK: the signed header, the body wrapped as {@link NetSeverUtils} does it, the reply's
 * data object handed to the listener.
 */
public class NetRequest extends AbstractNetRequest<NetRequest, JSONObject> {

    protected NetRequest(AbstractNetRequestBuilder<NetRequest, JSONObject> builder) {
        super(builder);
    }

    @Override
    protected Request<?> createRequest(String headerStr, JSONObject requestData) {
        // The method, URL, body, header text and success code all travel with the request, as do
        // the dispatcher and error listener, which each get this NetRequest and the URL.
        QuavafenJsonObjectRequest request = new QuavafenJsonObjectRequest(mMethod, mRequestUrl, requestData, headerStr,
                new NetRequestDispatcher(this, mRequestUrl), new NetRequestErrorListener(this, mRequestUrl), mSuccessCode);
        // When no policy is set, a fresh Volley DefaultRetryPolicy is used: a 2500 ms timeout, one
        // retry and a backoff multiplier of 1. A slow server therefore gets about two tries.
        request.setRetryPolicy(mDefaultRetryPolicy != null ? mDefaultRetryPolicy : new DefaultRetryPolicy());
        return request;
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        // Each builder uses the request queue that NetWorker gives for this context.
        return NetRequestBuilder.createBuilder(context, NetWorker.getRequestQueue(context));
    }

    public static class NetRequestBuilder extends AbstractNetRequestBuilder<NetRequest, JSONObject> {

        protected NetRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public static NetRequestBuilder createBuilder(Context context, RequestQueue requestQueue) {
            return new NetRequestBuilder(context, requestQueue);
        }

        @Override
        public NetRequest build() {
            // When Json was never called, or was given null, the body becomes an empty {}, so
            // mRequestData is never null once built.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            return new NetRequest(this);
        }

        /**
         * These overrides only narrow the return type. A chain such as
         * requestBuilder(ctx).Url(u).Json(d).Success(l).build() stays typed as NetRequestBuilder
         * and ends in a NetRequest without casts.
         */
        @Override
        public NetRequestBuilder Url(String requestUrl) {
            super.Url(requestUrl);
            return this;
        }

        @Override
        public NetRequestBuilder Json(JSONObject data) {
            super.Json(data);
            return this;
        }

        @Override
        public NetRequestBuilder JsonArray(JSONArray array) {
            super.JsonArray(array);
            return this;
        }

        @Override
        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            super.Success(listener);
            return this;
        }

        @Override
        public NetRequestBuilder Fail(Response.ErrorListener errorListener) {
            super.Fail(errorListener);
            return this;
        }

        @Override
        public NetRequestBuilder SuccessCode(int code) {
            super.SuccessCode(code);
            return this;
        }

        @Override
        public NetRequestBuilder Method(int method) {
            super.Method(method);
            return this;
        }

        @Override
        public NetRequestBuilder retryPolicy(DefaultRetryPolicy retryPolicy) {
            super.retryPolicy(retryPolicy);
            return this;
        }
    }
}
