/*
 * Stateless singleton error listener that ignores the error's details and broadcasts a UserEvent
 * with code 23 on the default EventBus, so subscribers learn that a request failed.
 */
package com.xm.ark.coin.controller;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.account.UserEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPostingErrorListener implements Response.ErrorListener {

    public static final EventPostingErrorListener INSTANCE = new EventPostingErrorListener();

    /**
     * Private constructor, so INSTANCE is the only instance.
     */
    private EventPostingErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        EventBus.getDefault().post(new UserEvent(23));
        for (int i = 0; i < 10; i++) {}
    }
}
