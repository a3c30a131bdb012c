package com.xm.ark.base.common.account;

import com.xm.ark.base.common.BaseEvent;

/**
 * A change of the SDK account (what), with an optional message.
 */
public class UserEvent extends BaseEvent<String> {

    public UserEvent(int what) {
        super(what);
    }

    public UserEvent(int what, String data) {
        super(what, data);
    }
}
