/*
 * Volley JSON request for a server that replies with a status envelope. The response body goes
 * through FileUtil.getUnZipString and is parsed as a JSONObject in parseNetworkResponse.
 * deliverResponse then compares the envelope status with the configured success code. On a match
 * it hands a nested object to the success listener; otherwise it delivers a QuavafenServerError
 * carrying the status and message. When a header string is given, it replaces the request headers
 * with a single entry.
 */
package com.xm.ark.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.FileUtil;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class QuavafenJsonObjectRequest extends JsonObjectRequest {

    public static final int STATUS_SERVER_HANDLE_ERROR = -1;

    public static final int STATUS_BUSINESS_HANDLE_ERROR = -2;

    public static final int STATUS_OVERDUE = -3;

    public static final int STATUS_REGISTER = -4;

    public static final int STATUS_SUCCESS = 0;


    /**
     * Status value that counts as success; any other status becomes a QuavafenServerError. The
     * default of 0 also matches envelopes that lack the status field, because optInt returns 0
     * then.
     */
    private int mSuccessCode = STATUS_SUCCESS;

    /**
     * Header JSON sent as one header value; the constructor strips one key from it before storing
     * it.
     */
    private String mHeaderStr;

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener) {
        this(method, url, jsonRequest, headerStr, listener, errorListener, STATUS_SUCCESS);
    }

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
                                     Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        mHeaderStr = headerStr;
        // If headerStr is not valid JSON, the exception is only printed and the raw string is kept
        // as the header value.
        try {
            JSONObject object = new JSONObject(headerStr);
            if (object.has(StringDecoder.decode(""))) {
                object.remove(StringDecoder.decode(""));
                mHeaderStr = object.toString();
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        mSuccessCode = successCode;
    }


    @Override
    public String getBodyContentType() {
        String buffer = StringDecoder.decode("");
        if (Long.MAX_VALUE > 31) {
            return buffer;
        }
        return buffer;
    }

    @Override
    public byte[] getBody() {
        byte[] body = super.getBody();
        int i = 0;
        while (i < 10) {
            i++;
            if (System.currentTimeMillis() > Long.MAX_VALUE) {
                return null;
            }
        }
        return body;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-empty header string yields a map with just that one entry, so the parent's headers
        // are not merged in.
        if (!TextUtils.isEmpty(mHeaderStr)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(""), mHeaderStr);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                return headers;
            }
            return headers;
        }
        Map<String, String> headers = super.getHeaders();
        if (Math.floorDiv(12, 10) < 0) {
            return null;
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] data = response.data;
            byte[] unZipData = data;
            // Any failure in unzipping or JSON parsing is caught below and returned as a
            // ParseError, which Volley routes to the error listener.
            String bodyStr = FileUtil.getUnZipString(unZipData);
            JSONObject jsonObject = new JSONObject(bodyStr);
            Response<JSONObject> success = Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                return success;
            }
            return success;
        } catch (Exception e) {
            Response<JSONObject> error = Response.error(new ParseError(e));
            return error;
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        StringHelper.newBuilder("")
                .append(StringDecoder.decode("")).append(response).toString();
        try {
            // Example with the default success code 0: a status of 0 delivers the nested object,
            // or null if that field is absent or not an object. A status of -3 produces a
            // QuavafenServerError with error code -3 and the envelope's message.
            int status = response.optInt(StringDecoder.decode(""));
            if (status == mSuccessCode) {
                super.deliverResponse(response.optJSONObject(StringDecoder.decode("")));
            } else {
                String message = response.optString(StringDecoder.decode(""));
                QuavafenServerError error = new QuavafenServerError();
                error.setErrorCode(status);
                error.setMessage(message);
                deliverError(error);
            }
        } catch (Exception e) {
            if (LogUtils.isLogEnable()) {
                e.printStackTrace();
            }
            // Reached, for instance, when response is null; the original stack trace is copied
            // onto the ParseError so it shows where the failure occurred.
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
        if (Long.MAX_VALUE > 31) {
            return;
        }
    }
}
