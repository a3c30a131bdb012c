/*
 * Volley success listener that casts the response to WxUserLoginResult and then runs a stored
 * Runnable. The result is not passed on, so the callback learns only that the call succeeded.
 */
package com.xm.ark.support.functions.coin;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

public final class CoinSuccessCallbackListener implements Response.Listener {
    public final Runnable callback;

    @Override  // com.android.volley.Response$Listener
    public final void onResponse(Object object) {
        Runnable callback = this.callback;
        // Any other response type throws ClassCastException before the callback runs; a null
        // response passes the cast.
        WxUserLoginResult result = (WxUserLoginResult)object;
        callback.run();
        if(0x4000000L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public CoinSuccessCallbackListener(Runnable callback) {
        this.callback = callback;
    }
}
