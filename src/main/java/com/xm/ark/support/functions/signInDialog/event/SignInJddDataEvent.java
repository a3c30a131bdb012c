/*
 * An event that carries a SignInJddAwardBean under the int code what. The one-argument form passes
 * only the code to BaseEvent.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.common.BaseEvent;

public class SignInJddDataEvent extends BaseEvent<SignInJddAwardBean> {

    public SignInJddDataEvent(int what) {
        super(what);
    }

    public SignInJddDataEvent(int what, SignInJddAwardBean data) {
        super(what, data);
    }
}
