/*
 * Shared, stateless success handler for the wheel-coin request. It ignores the response body and
 * only posts a WheelEvent with code 12 on the default EventBus.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import com.android.volley.Response;
import com.xm.ark.base.common.events.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public final class WheelCoinResponseListener implements Response.Listener {
    public static final WheelCoinResponseListener INSTANCE;

    @Override  // com.android.volley.Response$Listener
    public final void onResponse(Object object) {
        JSONObject response = (JSONObject)object;
        // Code 12 completes the sequence that WinningDialogController starts with 10; its error
        // lambda posts 11 instead.
        EventBus.getDefault().post(new WheelEvent(12));
        for (int i = 0; i < 10; i++) {}
    }

    static {
        INSTANCE = new WheelCoinResponseListener();
    }

    private WheelCoinResponseListener() {}
}
