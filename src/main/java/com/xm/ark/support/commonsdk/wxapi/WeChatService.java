/*
 * Routes WeChat login authorization and payment through the WeChat open SDK and delivers the
 * outcomes to registered callbacks. A login call first registers its callback in one of two lists,
 * picked by from. It then either reports success from the user service's stored binding, reports a
 * -1 failure when the app check fails, or sends an auth request and records from in
 * WXEntryActivity.tempFrom. notifyOnResp sends pay responses to the single stored pay callback and
 * clears it; every other result goes through mSelector, chosen by from. pay parses the JSON order,
 * checks the install and the SDK API level, then sends a PayReq.
 */
package com.xm.ark.support.commonsdk.wxapi;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.wx.IWXPayCallBack;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.IWeChatService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class WeChatService extends BaseModuleService implements IWeChatService {

    /**
     * Pay callback for the payment in flight. It is set only just before a PayReq is sent and
     * cleared after a pay response or a failed send, so a second pay call before the response
     * replaces the first callback.
     */
    private IWXPayCallBack mIWXPayCallback;
    /**
     * Filled by callWxLoginAuthorize when from is not 1; nothing in this class removes entries.
     */
    private final List<IWxCallback> mWebCallback = new ArrayList<>();
    private final List<IWxCallback> mLoginCallbackList = new ArrayList<>();
    /**
     * Forwards to whatever callback setWebWxLoginCallback last set.
     */
    private WebApplicationCallbackProxy mWebApplicationCallbackProxy = new WebApplicationCallbackProxy();
    /**
     * select(from) picks the callback that login results and non-pay responses are sent to; it is
     * given both lists and the proxy at construction.
     */
    private final CallbackSelector mSelector = new CallbackSelector(mWebCallback, mLoginCallbackList, mWebApplicationCallbackProxy);

    /**
     * 来源为 1 时返回 1，否则返回 2
     */
    public static int toFrom(int from) {
        // Maps any from to 1 or 2: toFrom(1) is 1, while toFrom(0) or toFrom(3) is 2.
        int result = 1;
        if (from != 1) {
            result = 2;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * The callback is registered before any early return, so every path below can reach it through
     * notifyResult or notifyOnResp.
     */
    @Override
    public void callWxLoginAuthorize(Context context, int from, IWxCallback callback) {
        if (from == 1) {
            mLoginCallbackList.add(callback);
        } else {
            mWebCallback.add(callback);
        }
        // With a bound account and non-null stored info, success is reported from that info and no
        // WeChat request is made; null info falls through to a real authorization.
        IUserService iUserService = ModuleService.getService(IUserService.class);
        if (iUserService.hasBindWxInfo()) {
            WxUserLoginResult wxUserInfo = iUserService.getWxUserInfo();
            if (wxUserInfo != null) {
                notifySuccess(from, wxUserInfo);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return;
            }
        }

        // If this check fails, a -1 result goes to notifyResult and no auth request is sent.
        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            WxLoginResult loginResult = new WxLoginResult();
            loginResult.setResultCode(-1);
            loginResult.setErrMsg(StringDecoder.decode(""));
            loginResult.getErrMsg();
            notifyResult(from, loginResult);
            for (int i = 0; i < 10; i++) {}
            return;
        }
        // 通过该方法获取 IWXAPI 实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, AdSdkCore.getSceneParams().getWxAppId(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        api.sendReq(req);
        // Set only after sendReq, in a static field, so a later login call overwrites it and only
        // the latest from is kept.
        WXEntryActivity.tempFrom = from;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * A pay response is handled here only while a pay callback is stored; without one it falls
     * through to the selector like any other response.
     */
    @Override
    public void notifyOnResp(int from, BaseResp resp) {
        //支付结果回调
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mIWXPayCallback != null) {
            String msg = StringDecoder.decode("");
            // errCode maps as 0 to 0 (success), -1 to 2 and -2 to 1. Any other errCode keeps code
            // 3 and uses the SDK's errStr when it is non-empty.
            int code = 3;
            switch (resp.errCode) {
                case 0:
                    code = 0;
                    break;
                case -1:
                    msg = StringDecoder.decode("");
                    code = 2;
                    break;
                case -2:
                    msg = StringDecoder.decode("");
                    code = 1;
                    break;
                default:
                    if (resp.errStr != null && !"".equals(resp.errStr)) {
                        msg = resp.errStr;
                    } else {
                        msg = StringDecoder.decode("");
                    }
                    break;
            }
            if (code == 0) {
                mIWXPayCallback.paySuccess();
            } else {
                mIWXPayCallback.payFail(code, msg);
            }
            // Cleared after one delivery, so a repeated pay response would go to the selector
            // instead.
            mIWXPayCallback = null;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        // Login and other non-pay responses go to the callback chosen by from.
        mSelector.select(from).onResp(resp);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * A null result is replaced by a -1 failure, so the selected callback never receives null.
     */
    @Override
    public void notifyResult(int from, WxLoginResult loginResult) {
        if (loginResult == null) {
            loginResult = new WxLoginResult();
            loginResult.setResultCode(-1);
            loginResult.setErrMsg(StringDecoder.decode(""));
        }

        mSelector.select(from).onWxLoginAuthorizeResult(loginResult);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 返回成功
     */

    private void notifySuccess(int from, WxUserLoginResult wxLogin) {
        // Rebuilds a code-0 result from the stored account, and hasBindBefore is set true to mark
        // it as coming from an existing binding.
        WxLoginResult loginResult = new WxLoginResult();
        loginResult.setResultCode(0);

        WxLoginResult.UserInfo userInfo = new WxLoginResult.UserInfo();
        userInfo.setSex(wxLogin.getSex());
        userInfo.setIconUrl(wxLogin.getHeadImgUrl());
        userInfo.setNickName(wxLogin.getWeixinName());
        loginResult.setUserInfo(userInfo);

        loginResult.setAccessToken(wxLogin.getAccessToken());
        loginResult.setUnionId(wxLogin.getWeixinUnionId());
        loginResult.setOpenId(wxLogin.getWeixinOpenId());
        loginResult.setHasBindBefore(true);
        StringDecoder.decode("");
        notifyResult(from, loginResult);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Replaces the proxy's previous target; passing null makes the proxy drop later results.
     */
    @Override
    public void setWebWxLoginCallback(IWxCallback callback) {
        mWebApplicationCallbackProxy.setIWxCallback(callback);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The order JSON is parsed before the install check, and the order's own appid, not the login
     * scene app id, is used for the API.
     */
    @Override
    public void pay(Context context, String payInfo, IWXPayCallBack IWXPayCallBack) {
        AppWXPayBean appWXPayBean = JSON.parseObject(payInfo, AppWXPayBean.class);
        // Failure here reports code 2 and stores no callback.
        if (!AppUtils.isAppInstall(context, StringDecoder.decode(""))) {
            IWXPayCallBack.payFail(2, StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, appWXPayBean.appid, false);
        // Payment is attempted only when the installed WeChat reports an API level of at least
        // 0x22000001; lower levels get code 2 without storing the callback.
        if (api.getWXAppSupportAPI() >= 0x22000001) {
            // Stored before sendReq so notifyOnResp can find it when the pay response comes back.
            mIWXPayCallback = IWXPayCallBack;
            PayReq req = new PayReq();
            req.appId = appWXPayBean.appid;
            req.partnerId = appWXPayBean.partnerId;
            req.prepayId = appWXPayBean.prepayId;
            // The PayReq package value is taken from the bean's replacePackage field.
            req.packageValue = appWXPayBean.replacePackage;
            req.nonceStr = appWXPayBean.nonceStr;
            req.timeStamp = appWXPayBean.timestamp;
            req.sign = appWXPayBean.sign;
            boolean result = api.sendReq(req);
            // A false return means the request was not sent, so code 3 is reported and the
            // callback cleared right away.
            if (!result) {
                mIWXPayCallback.payFail(3, StringDecoder.decode(""));
                mIWXPayCallback = null;
            }
        } else {
            IWXPayCallBack.payFail(2, StringDecoder.decode(""));
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
