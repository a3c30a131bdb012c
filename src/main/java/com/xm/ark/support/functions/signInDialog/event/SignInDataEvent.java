/*
 * An event that carries a SignInDoubleBean under the int code what. The one-argument form passes
 * only the code to BaseEvent.
 */
package com.xm.ark.support.functions.signInDialog.event;

import com.xm.ark.base.beans.sign.SignInDoubleBean;
import com.xm.ark.base.common.BaseEvent;

public class SignInDataEvent extends BaseEvent<SignInDoubleBean> {

    public SignInDataEvent(int what) {
        super(what);
    }

    public SignInDataEvent(int what, SignInDoubleBean data) {
        super(what, data);
    }
}
