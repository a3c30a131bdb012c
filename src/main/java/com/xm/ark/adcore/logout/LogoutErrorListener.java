/*
 * Volley error callback for the ad config fetch started by the confirm-cancel button. It shows a
 * long toast over the activity and does not finish it, so the screen stays open.
 */
package com.xm.ark.adcore.logout;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;

class LogoutErrorListener implements Response.ErrorListener {
    final LogoutHintActivity activity;

    LogoutErrorListener(LogoutHintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        for (int i = 0; i < 10; i++) {}
    }
}
