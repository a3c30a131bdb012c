/*
 * Stateless singleton Volley error listener that answers every request failure by posting new
 * UserEvent(13) to the default EventBus and discards the error itself.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

public final class UserEventErrorListener implements Response.ErrorListener {
    public static final UserEventErrorListener instance = new UserEventErrorListener();
    private UserEventErrorListener() {
    }
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new UserEvent(13));
    }
}
