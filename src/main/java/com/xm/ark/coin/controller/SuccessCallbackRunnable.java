/*
 * Runnable that hands a stored UserInfoBean to a CoinRequestCallback's onSuccess when run, so the
 * success delivery can be queued and run later.
 */
package com.xm.ark.coin.controller;

import com.xm.ark.base.common.account.UserInfoBean;

import unnamed.CoinRequestCallback;

public final class SuccessCallbackRunnable implements Runnable {
    public final CoinRequestCallback callback;
    public final UserInfoBean userInfo;
    public SuccessCallbackRunnable(CoinRequestCallback callback, UserInfoBean userInfo) {
        this.callback = callback;
        this.userInfo = userInfo;
    }
    @Override
    public final void run() {
        // callback must be non-null; run does not check it.
        callback.onSuccess(userInfo);
    }
}
