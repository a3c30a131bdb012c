package com.xm.ark.base.common;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtil {

    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        // Checks first because EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void setEvent(int what) {
        // Posts a MessageEvent with only the code; its data stays null.
        EventBus.getDefault().post(new MessageEvent(what));
    }
}
