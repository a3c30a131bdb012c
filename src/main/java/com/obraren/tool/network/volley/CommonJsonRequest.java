/*
 * Wraps a Volley JSON object request so that the shared parameters travel as one JSON string in a
 * single request header, and a reply without a true success flag becomes a CommonServerError. The
 * constructor keeps the URL, the body and the per-request headers. getHeaders merges the output of
 * CommonParams.buildCommonParams with those headers. deliverResponse checks the flag, then either
 * passes the reply on or routes it through deliverError to the error listener.
 */
package com.obraren.tool.network.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.network.CommonParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统一的Json请求：公共参数放在请求头中，服务器未返回成功标记时转为CommonServerError分发。
 */
public class CommonJsonRequest extends JsonObjectRequest {

    /**
     * Per-request entries that are merged into the common parameter JSON in getHeaders; when this
     * is null, only the common parameters are sent.
     */
    private final HashMap<String, String> extraHeaders;
    private String requestUrl;
    private JSONObject requestBody;

    public CommonJsonRequest(int method, String url, JSONObject jsonRequest, HashMap<String, String> headers,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.extraHeaders = headers;
        this.requestUrl = url;
        this.requestBody = jsonRequest;

        //TODO 重试策略设定，可根据具体情况调节
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 0, 0f);
        // Sets a 10 second timeout, zero retries and a zero backoff multiplier, so a timed-out
        // request fails at once with no second attempt.
        setRetryPolicy(retryPolicy);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        // 调试日志内容，结果未使用
        String.format(StringDecoder.decode(""), requestUrl, extraHeaders, error.toString());
        StringDecoder.decode("");
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        JSONObject jsonResponseData = response;
        // 调试日志内容，结果未使用
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (requestBody != null) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            requestBody.toString();
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        jsonResponseData.toString();

        // Only a true value under the decoded flag key counts as success; a missing key makes
        // optBoolean return false, so that reply is also treated as a server error.
        if (jsonResponseData.optBoolean(StringDecoder.decode(""))) {
            super.deliverResponse(jsonResponseData);
        } else {
            int code = jsonResponseData.optInt(StringDecoder.decode(""));
            int errorCode = jsonResponseData.optInt(StringDecoder.decode(""));
            String toastMsg = jsonResponseData.optString(StringDecoder.decode(""));

            CommonServerError e = new CommonServerError(jsonResponseData.toString());
            e.setCode(code);
            // optInt returns 0 for a missing key, so a zero or absent errorCode falls back to
            // code; for example, code 401 with no errorCode gives errorCode 401.
            e.setErrorCode(errorCode != 0 ? errorCode : code);
            e.setToastMsg(toastMsg);
            // The reply goes through this class's deliverError, so the error listener receives the
            // CommonServerError and the success listener is never called.
            deliverError(e);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // The common parameters form the base object; a per-request entry with the same name
        // overwrites it, because JSONObject.put replaces an existing key.
        JSONObject result = CommonParams.buildCommonParams(Utils.getApp());
        //此处 设置用每条请求的，
        if (extraHeaders != null) {
            for (String name : extraHeaders.keySet()) {
                try {
                    result.put(name, extraHeaders.get(name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        HashMap<String, String> headerMap = new HashMap<>();
        String paramsJson = result.toString();
        StringDecoder.decode("");
        StringDecoder.decode("");
        // All parameters are serialized into one JSON string under a single header name, so the
        // returned map always holds exactly one entry.
        headerMap.put(StringDecoder.decode(""), paramsJson);
        return headerMap;
    }
}
