package com.xm.ark.base.wx;

import com.android.volley.Response;

/**
 * Binds a WeChat user to the SDK account (coin.UserService). {@link WxUserInfo} carries no field that the code reads,
 * so no bind can be sent: the answer is "not bound", and the account stays unbound.
 */
public class WxBindManager {

    private static final WxBindManager INSTANCE = new WxBindManager();

    private boolean bound;

    public static WxBindManager getInstance() {
        return INSTANCE;
    }

    public boolean isWxBind() {
        return bound;
    }

    public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener) {
        WxBindResult result = new WxBindResult();
        result.setSuccess(false);
        result.setCode(-1);
        if (listener != null) {
            listener.onResponse(result);
        }
    }
}
