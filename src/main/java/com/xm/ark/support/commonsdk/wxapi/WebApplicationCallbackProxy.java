/*
 * Acts as a fixed IWxCallback whose real target can be swapped later. Login results and SDK
 * responses are forwarded to the current target when one is set and dropped otherwise, while
 * loginCallback forwards nothing.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.os.Build;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

class WebApplicationCallbackProxy implements IWxCallback {

    /**
     * Current target, replaced by each setIWxCallback call; null means results are discarded.
     */
    private IWxCallback callback;

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult loginResult) {
        // With no target set, the result is silently dropped.
        if (callback != null) {
            callback.onWxLoginAuthorizeResult(loginResult);
        }
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (callback != null) {
            callback.onResp(baseResp);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Receives the user login result but passes it nowhere, not even to the target.
     */
    @Override
    public void loginCallback(WxUserLoginResult loginResult) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setIWxCallback(IWxCallback callback) {
        this.callback = callback;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
