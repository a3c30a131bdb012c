/*
 * Base for Volley requests built with a fluent builder. The builder collects the URL, body,
 * listeners, method, retry policy and success code, and a subclass's build() copies them into the
 * request. request() builds a signed header string and a wrapped body, hands both to the
 * subclass's createRequest, and adds the result to the queue. The self-type T lets a builder
 * produce the concrete request type.
 */
package com.xm.ark.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求基本类
 */
public abstract class AbstractNetRequest<T extends AbstractNetRequest<T, U>, U> {
    protected static final String TAG = StringDecoder.decode("");

    protected JSONObject mRequestData;
    protected JSONArray mRequestArray;
    protected Context mContext;
    /**
     * 请求地址
     */
    @NonNull
    protected String mRequestUrl;
    protected Response.ErrorListener mErrorListener;
    protected Response.Listener<U> mListener;
    protected int mMethod;
    protected RequestQueue mRequestQueue;
    protected DefaultRetryPolicy mDefaultRetryPolicy;

    /**
     * Carried over from the builder for subclasses; it is 0 when SuccessCode was never called.
     */
    protected int mSuccessCode;

    protected AbstractNetRequest(AbstractNetRequestBuilder<T, U> builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }

    /**
     * 发送请求
     */
    public final void request() {
        // The header is signed in non-release mode here. If building the header throws
        // JSONException, the stack trace is printed and nothing is queued.
        try {
            Request<?> request = createRequest(
                    transformHearer(false),
                    transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 子类实现的具体request创建，与Method相关
     */
    protected abstract Request<?> createRequest(String head, JSONObject data);

    /**
     * 根据参数选择签名方式生成请求头
     */
    protected String transformHearer(boolean isRelease) throws JSONException {
        JSONObject headerJson = NetSeverUtils.getPheadJson(mContext);
        // The timestamp field is added before signing, so the signature covers it. The signature
        // itself is added afterwards and is not part of the signed content.
        headerJson.put(StringDecoder.decode(""), TimeCompat.currentTimeMillis());
        String sign;
        // isRelease chooses EncodeUtils.releaseSign over EncodeUtils.sign; request() always passes
        // false.
        if (isRelease) {
            sign = EncodeUtils.releaseSign(headerJson);
        } else {
            sign = EncodeUtils.sign(headerJson);
        }
        headerJson.put(StringDecoder.decode(""), sign);
        // The finished header, signature included, passes through
        // SecureVerifier.SecureVerifyAdHead before it is serialized.
        SecureVerifier.SecureVerifyAdHead(headerJson);
        return headerJson.toString();
    }

    /**
     * 根据是否是Array请求创建不同的请求体
     */
    protected JSONObject transformJson() {
        // A non-empty array takes priority over mRequestData, and an empty array falls back to the
        // object form. Setting both therefore sends only the array.
        if (mRequestArray != null && mRequestArray.length() > 0) {
            return NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            return NetSeverUtils.getParamJsonObject(mRequestData);
        }
    }

    /**
     * Builer创建基类
     */
    public static abstract class AbstractNetRequestBuilder<T extends AbstractNetRequest<T, U>, U> {
        protected JSONObject mRequestData;
        protected JSONArray mRequestArray;
        protected String mRequestUrl;
        protected Context mContext;
        protected Response.ErrorListener mErrorListener;
        protected Response.Listener<U> mListener;
        /**
         * POST unless Method is called. mSuccessCode stays 0 and mDefaultRetryPolicy stays null
         * unless they are set.
         */
        protected int mMethod = Request.Method.POST;
        protected RequestQueue mRequestQueue;
        protected DefaultRetryPolicy mDefaultRetryPolicy;
        protected int mSuccessCode;

        /**
         * Subclasses check required fields here and pass this builder to the request constructor.
         */
        public abstract T build();

        protected AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            this.mContext = context;
            this.mRequestQueue = requestQueue;
        }

        /**
         * Each setter returns the base builder type, so a chain ends with build() to obtain the
         * concrete request.
         */
        public AbstractNetRequestBuilder<T, U> Url(String requestUrl) {
            mRequestUrl = requestUrl;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Json(JSONObject data) {
            mRequestData = data;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> JsonArray(JSONArray array) {
            mRequestArray = array;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Success(Response.Listener<U> listener) {
            mListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Fail(Response.ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> SuccessCode(int code) {
            mSuccessCode = code;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Method(int method) {
            this.mMethod = method;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> retryPolicy(DefaultRetryPolicy retryPolicy) {
            mDefaultRetryPolicy = retryPolicy;
            return this;
        }

    }
}
