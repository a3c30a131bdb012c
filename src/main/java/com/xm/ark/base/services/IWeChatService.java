/*
 * Defines the module-service contract for WeChat login authorization, for pushing login results
 * and BaseResp responses into the service, for registering a web-login callback, and for payment,
 * with an EmptyService fallback. EmptyService answers a login request at once with a failed
 * WxLoginResult and otherwise does nothing: it keeps no callback, forwards no result and starts no
 * payment.
 */
package com.xm.ark.base.services;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;

@Keep
public interface IWeChatService extends IModuleService {

    /**
     * 调用微信登录认证
     *
     * @param context
     */
    void callWxLoginAuthorize(Context context, int type, IWxCallback iWXCallback);

    /**
     * notifyResult and notifyOnResp hand a login result or a BaseResp to the service; EmptyService
     * discards both.
     */
    void notifyResult(int type, WxLoginResult code);

    void setWebWxLoginCallback(IWxCallback iWXCallback);

    void notifyOnResp(int type, BaseResp iWXCallback);

    void pay(Context context, String content, IWXPayCallBack listener);

    @Keep
    public final class EmptyService extends BaseModuleService implements IWeChatService {

        public static final String ERROR_MSG = StringDecoder.decode("");


        @Override
        public void callWxLoginAuthorize(Context context, int type, IWxCallback iWXCallback) {
            if (iWXCallback != null) {
                WxLoginResult loginBean = new WxLoginResult();
                loginBean.setResultCode(-999);
                loginBean.setErrMsg(ERROR_MSG);
                iWXCallback.onWxLoginAuthorizeResult(loginBean);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }


        @Override
        public void notifyOnResp(int type, BaseResp iWXCallback) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void notifyResult(int type, WxLoginResult code) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void setWebWxLoginCallback(IWxCallback iWXCallback) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void pay(Context context, String content, IWXPayCallBack listener) {
            for (int i = 0; i < 10; i++) {}
        }

    }
}
