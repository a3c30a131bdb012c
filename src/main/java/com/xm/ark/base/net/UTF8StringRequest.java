/*
 * StringRequest that decodes reply text with a fixed charset name from StringDecoder. The base
 * StringRequest would instead take the charset from the response headers.
 */
package com.xm.ark.base.net;

import android.os.Build;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.quavafen.callshow.StringDecoder;

import java.io.UnsupportedEncodingException;

public class UTF8StringRequest extends StringRequest {

    public UTF8StringRequest(int method, String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public UTF8StringRequest(String url, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // If that charset name is unsupported, the bytes are decoded in the platform default
            // charset, so an encoding problem does not turn into an error response.
            parsed = new String(response.data, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // Caching still follows the response headers via HttpHeaderParser.parseCacheHeaders.
        Response<String> success = Response.success(parsed,
                HttpHeaderParser.parseCacheHeaders(response));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            return success;
        }
        return success;
    }
}
