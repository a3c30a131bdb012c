/*
 * Volley response listener that, on a response, writes the key given at construction into the
 * application's shared preferences.
 */
package com.xm.ark.adcore.core;

import android.app.Application;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONObject;

/**
 * pref 存储偏好
 */
public final class PrefSaveListener implements Response.Listener {
    public final Application application;
    public final String key;

    public PrefSaveListener(Application application, String key) {
        this.application = application;
        this.key = key;
    }


    @Override
    public final void onResponse(Object result) {
        Application application = this.application;
        String key = this.key;
        // The response is cast to JSONObject but not otherwise read; any other response type makes
        // this cast throw.
        JSONObject json = (JSONObject) result;

        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(application, StringDecoder.decode(""));
        // The stored value is the constructor key, not anything taken from the response.
        sharePrefenceUtils.putString(StringDecoder.decode(""), key);
        StringDecoder.decode("");
        StringDecoder.decode("");
    }
}
