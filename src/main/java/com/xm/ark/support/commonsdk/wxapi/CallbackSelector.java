/*
 * Routes one WeChat answer to the callbacks waiting for it. select takes the login list when from
 * is 1 and the web list otherwise, and hands back one callback that passes each of the three
 * answer kinds to that group in order.
 */
package com.xm.ark.support.commonsdk.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks who hears a WeChat answer by its source (WeChatService): source 1 the sign-in callers, else the web callers
 * and the web page's callback. Each waiting caller hears one answer.
 */
class CallbackSelector {

    private final List<IWxCallback> webCallbacks;
    private final List<IWxCallback> loginCallbacks;
    private final IWxCallback webProxy;

    CallbackSelector(List<IWxCallback> webCallbacks, List<IWxCallback> loginCallbacks, IWxCallback webProxy) {
        this.webCallbacks = webCallbacks;
        this.loginCallbacks = loginCallbacks;
        this.webProxy = webProxy;
    }

    IWxCallback select(int from) {
        // The list is copied and then cleared, so each waiting caller hears only this answer, and
        // callbacks added later wait for the next one. For example, with from 2 and web callbacks
        // [A, B], the targets are [A, B, webProxy] and the web list is left empty.
        List<IWxCallback> targets = new ArrayList<>(from == 1 ? loginCallbacks : webCallbacks);
        (from == 1 ? loginCallbacks : webCallbacks).clear();
        // Only the web path adds the web page's proxy; the login callbacks get nothing extra.
        if (from != 1) {
            targets.add(webProxy);
        }
        return new IWxCallback() {
            @Override
            public void loginCallback(WxUserLoginResult result) {
                for (IWxCallback callback : targets) {
                    callback.loginCallback(result);
                }
            }

            @Override
            public void onResp(BaseResp resp) {
                for (IWxCallback callback : targets) {
                    callback.onResp(resp);
                }
            }

            @Override
            public void onWxLoginAuthorizeResult(WxLoginResult result) {
                for (IWxCallback callback : targets) {
                    callback.onWxLoginAuthorizeResult(result);
                }
            }
        };
    }
}
