/*
 * Builds Volley requests whose body is encoded and whose reply is decoded through EncodeUtils. A
 * caller gets a builder from requestBuilder, sets at least the URL, and builds a
 * SecurityNetRequest; createRequest then wraps the data in a SecurityJsonObjectRequest. On the
 * wire, parseNetworkResponse decodes the reply bytes and deliverResponse checks the status
 * envelope. JsonResponseListener then parses the selected payload string into a JSONObject before
 * it reaches the success listener.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加解密网络请求类
 **/
public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    protected SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // This is set after super, so any success code chosen by the base constructor is replaced
        // with 0. Envelopes missing the status field also read as 0 through optInt.
        mSuccessCode = SecurityJsonObjectRequest.STATUS_SUCCESS;
    }

    @Override
    protected Request<?> createRequest(String headerStr, JSONObject requestData) {
        SecurityJsonObjectRequest jsonObjectRequest;
        // Both listeners receive this request and the header string; inside
        // SecurityJsonObjectRequest, the success listener is further wrapped in a
        // JsonResponseListener.
        SecurityJsonResponseListener securityJsonResponseListener = new SecurityJsonResponseListener(this, headerStr);
        SecurityNetRequestErrorListener securityNetRequestErrorListener = new SecurityNetRequestErrorListener(this, headerStr);
        jsonObjectRequest = new SecurityJsonObjectRequest(mMethod, mRequestUrl, requestData,
                headerStr, securityJsonResponseListener, securityNetRequestErrorListener, mSuccessCode);

        if (mDefaultRetryPolicy != null) {
            jsonObjectRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // Fallback policy: 30 000 ms initial timeout, one retry and backoff multiplier 1.
            // Because Volley grows the timeout by itself times the multiplier, the retry waits up
            // to 60 000 ms.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30 * 1000,
                    1, 1f));
        }
        if (LogUtils.isLogEnable()) {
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
        }
        if (System.currentTimeMillis() > Long.MAX_VALUE) {
            return null;
        }
        return jsonObjectRequest;
    }

    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        // Each call creates a new builder bound to the request queue NetWorker provides for this
        // context.
        SecurityBuilder securityBuilder = new SecurityBuilder(context, NetWorker.getRequestQueue(context));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            return securityBuilder;
        }
        return securityBuilder;
    }

    private static class SecurityBuilder extends AbstractNetRequestBuilder {

        protected SecurityBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public AbstractNetRequest build() {
            SecurityNetRequest securityNetRequest = buildRequest();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                return securityNetRequest;
            }
            return securityNetRequest;
        }

        public SecurityNetRequest buildRequest() {
            // Missing request data defaults to an empty JSONObject, so the toString call in
            // SecurityJsonObjectRequest's constructor has an object to work on.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }

            // The URL is the one required field; building without it throws
            // IllegalArgumentException.
            if (mRequestUrl == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
                if (System.currentTimeMillis() > Long.MAX_VALUE) {
                    return null;
                }
                throw illegalArgumentException;
            }
            SecurityNetRequest securityNetRequest = new SecurityNetRequest(this);
            if (Math.floorDiv(12, 10) < 0) {
                return null;
            }
            return securityNetRequest;
        }
    }


    /**
     * 加密json请求类
     **/
    static class SecurityJsonObjectRequest extends JsonRequest<String> {

        /**
         * Compared with the envelope status in deliverResponse; passed in from the owning
         * SecurityNetRequest.
         */
        private int mSuccessCode = STATUS_SUCCESS;

        /**
         * Header JSON sent as a single header value after the constructor strips one key from it.
         */
        private String mHeaderStr;

        public static final int STATUS_SUCCESS = 0;

        public SecurityJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
            // The body is the EncodeUtils output of the JSON text, which JsonRequest sends as the
            // request body, so jsonRequest must be non-null. The success listener is wrapped so
            // that the String this request delivers is turned back into a JSONObject.
            super(method, url, EncodeUtils.encode(jsonRequest.toString()), new JsonResponseListener(listener, errorListener), errorListener);
            if (LogUtils.isLogEnable()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                EncodeUtils.encode(jsonRequest.toString());
            }
            mSuccessCode = successCode;
            mHeaderStr = headerStr;
            // Header text that is not valid JSON is kept as given, and the JSONException is
            // swallowed without logging.
            try {
                JSONObject object = new JSONObject(headerStr);
                if (object.has(StringDecoder.decode(""))) {
                    object.remove(StringDecoder.decode(""));
                    mHeaderStr = object.toString();
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public String getBodyContentType() {
            if (Math.floorDiv(12, 10) < 0) {
                return null;
            }
            String buffer = StringDecoder.decode("");
            if (Long.MAX_VALUE > 31) {
                return buffer;
            }
            return buffer;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A header string replaces the parent's headers entirely with one entry.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(""), mHeaderStr);
                if (Long.MAX_VALUE > 31) {
                    return headers;
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            int i = 0;
            while (i < 10) {
                i++;
                if (System.currentTimeMillis() > Long.MAX_VALUE) {
                    return null;
                }
            }
            return headers;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // The bytes become text in the platform default charset before EncodeUtils.decode;
                // a failure in either step is returned as a ParseError.
                String result = new String(response.data);
                result = EncodeUtils.decode(result);
                Response<String> success = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    return success;
                }
                return success;
            } catch (Exception e) {
                Response<String> error = Response.error(new ParseError(e));
                return error;
            }
        }

        @Override
        protected void deliverResponse(String response) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            try {
                JSONObject json = new JSONObject(response);
                // Status handling mirrors QuavafenJsonObjectRequest, but the success payload is
                // taken with optString. When that field holds an object, optString yields its JSON
                // text, which JsonResponseListener parses again. When the field is missing,
                // optString gives an empty string, new JSONObject("") throws, and the error
                // listener receives a VolleyError instead of a success.
                int status = json.optInt(StringDecoder.decode(""));
                if (status == mSuccessCode) {
                    super.deliverResponse(json.optString(StringDecoder.decode("")));
                } else {
                    String message = json.optString(StringDecoder.decode(""));
                    QuavafenServerError error = new QuavafenServerError();
                    error.setErrorCode(status);
                    error.setMessage(message);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                // Covers an envelope that fails to parse or a null response; the original stack
                // trace is copied onto the ParseError.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            if (System.currentTimeMillis() > Long.MAX_VALUE) {
                return;
            }
        }
    }

}
