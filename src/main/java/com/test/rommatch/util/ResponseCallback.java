/*
 * An OkHttp callback that turns an HTTP reply into a result for a ValueConsumer. Network failures
 * and empty bodies go to RequestUtil.notifyFailure, and a non-empty body goes to a SafeJsonTask,
 * together with the target class, posted to the main thread.
 */
package com.test.rommatch.util;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.ValueConsumer;

class ResponseCallback implements Callback {

    final ValueConsumer callback;
    final Class targetClass;

    ResponseCallback(ValueConsumer callback, Class targetClass) {
        this.callback = callback;
        this.targetClass = targetClass;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        RequestUtil.notifyFailure(callback);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // With no consumer or no target class, the response is dropped without reading the body or
        // reporting anything.
        if (callback == null) {
            return;
        }
        if (targetClass == null) {
            return;
        }
        ResponseBody body = response.body();
        String responseString = "";
        if (body == null) {
            responseString = "";
        } else {
            // string() reads the whole body into memory and closes it, so the body can be read
            // only once.
            responseString = body.string();
        }
        // A missing or empty body counts as failure. HTTP status codes are not checked, so a
        // non-2xx reply with a body still goes on to parsing.
        if (TextUtils.isEmpty(responseString)) {
            RequestUtil.notifyFailure(callback);
            return;
        }
        // Only errors raised while posting are caught here; parsing runs later on the main thread
        // inside SafeJsonTask.
        try {
            MainThreadPoster.post(new SafeJsonTask(callback, responseString, targetClass));
        } catch (Exception e) {
            RequestUtil.notifyFailure(callback);
        }
    }
}
