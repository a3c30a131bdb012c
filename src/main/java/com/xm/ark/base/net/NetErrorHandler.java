package com.xm.ark.base.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.xm.ark.base.utils.toast.ToastUtils;

/**
 * Tells the user why a request failed: the server's message when it sent one.
 */
public final class NetErrorHandler {

    private NetErrorHandler() {
    }

    public static void handleNetError(Context context, VolleyError error) {
        if (context == null || error == null || TextUtils.isEmpty(error.getMessage())) {
            return;
        }
        ToastUtils.makeText(context, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
