/*
 * Volley success listener that keeps the code and description a prejudge report was sent with.
 * reportPrejudge creates one per request; onResponse reads nothing from the reply.
 */
package com.xm.ark.deviceActivate.controller;

import android.os.Build;

import com.android.volley.Response;

import org.json.JSONObject;

import com.quavafen.callshow.StringDecoder;

public final class ItemResponseListener implements Response.Listener<JSONObject> {
    /**
     * Holds the code passed to reportPrejudge.
     */
    public final int position;
    /**
     * Holds the codeDesc passed to reportPrejudge.
     */
    public final String label;

    @Override
    public final void onResponse(JSONObject response) {
            {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public ItemResponseListener(int position, String label) {
        this.position = position;
        this.label = label;
    }
}
