package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/** The gold beans that the three-day sign-in's video award gave. */
public class SignInJddAwardBean implements Serializable {

    private int coinCount;

    public int getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }
}
