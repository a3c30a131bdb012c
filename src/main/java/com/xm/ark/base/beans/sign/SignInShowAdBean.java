package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/** Whether the sign-in dialog shows its ad before it closes (1: show). */
public class SignInShowAdBean implements Serializable {

    private int isShow;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
