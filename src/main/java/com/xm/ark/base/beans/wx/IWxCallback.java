/*
 * Callbacks of a WeChat sign-in: the server's login result, WeChat's raw response and the
 * authorization result.
 */
package com.xm.ark.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Steps of a WeChat sign-in.
 */
public interface IWxCallback {

    void loginCallback(WxUserLoginResult result);

    void onResp(BaseResp resp);

    void onWxLoginAuthorizeResult(WxLoginResult userLoginInfo);
}
