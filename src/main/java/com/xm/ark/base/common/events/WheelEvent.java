/*
 * An event with an int code and Object data, delivered by EventBus to subscribers of this type.
 */
package com.xm.ark.base.common.events;

import com.xm.ark.base.common.BaseEvent;

public class WheelEvent extends BaseEvent<Object> {

    public WheelEvent(int what) {
        super(what);
    }

    public WheelEvent(int what, Object data) {
        super(what, data);
    }
}
