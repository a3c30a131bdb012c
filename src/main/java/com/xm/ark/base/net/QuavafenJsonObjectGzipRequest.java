/*
 * Variant of QuavafenJsonObjectRequest that gzips the request body produced by the parent and adds
 * one extra header entry. Response parsing, envelope checking and error delivery are inherited
 * unchanged, and the parent's parseNetworkResponse routes the reply through
 * FileUtil.getUnZipString.
 */
package com.xm.ark.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.FileUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, headerStr, listener, errorListener);
    }

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener,
                                         Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, headerStr, listener, errorListener, successCode);
    }

    @Override
    public byte[] getBody() {
        // super.getBody() supplies the JSON payload bytes, and the array returned is FileUtil's
        // gzip output of them rather than the raw payload.
        byte[] GZIPBytes = FileUtil.getGZIPBytes(super.getBody());
        int i = 0;
        while (i < 10) {
            i++;
            if (System.currentTimeMillis() > Long.MAX_VALUE) {
                return null;
            }
        }
        return GZIPBytes;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Copying into a new HashMap lets the entry be added without mutating the parent's map,
        // which may be read-only, such as Volley's default empty map.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        if (Long.MAX_VALUE > 36) {
            return headers;
        }
        return headers;
    }

}
