/*
 * Error listener that StatCacheNetController.reportStats attaches to each statistics request. The
 * constructor takes the controller but stores nothing, so the listener holds no state.
 */
package com.xm.ark.statistics.cache.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

class StatErrorListener implements Response.ErrorListener {
    
    StatErrorListener(StatCacheBaseController builder) {
    }
    @Override
    public void onErrorResponse(VolleyError error) {

        StringDecoder.decode("");

        StringDecoder.decode("");
        // Assumes a non-null error; a null argument would throw a NullPointerException here.
        error.getMessage();
    }
}
