/*
 * A BaseEvent with String data; EventBusUtil.setEvent posts it with only a code.
 */
package com.xm.ark.base.common;

public class MessageEvent extends BaseEvent<String> {

    public MessageEvent() {
    }

    public MessageEvent(int what) {
        super(what);
    }

    public MessageEvent(int what, String data) {
        super(what, data);
    }
}
