/*
 * Implements IUserService by delegation. Coin operations go to the UserCoinController singleton,
 * fetched with mApplication on each call. Login, WeChat and Alipay binding and attribution times
 * go to a UserBindManager created in init, and a few binding checks use the WxBindManager
 * singleton. init must run before any method that touches mWxBindManager.
 */
package com.xm.ark.coin;

import android.app.Application;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.wx.WxBindManager;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;
import com.xm.ark.coin.controller.UserBindManager;
import com.xm.ark.coin.controller.UserCoinController;

import org.json.JSONObject;

import unnamed.CoinRequestCallback;

@Keep
public class UserService extends BaseModuleService implements IUserService {

    /**
     * Null until init runs, so calls that use it before init fail with a NullPointerException.
     */
    private UserBindManager mWxBindManager;

    @Override
    public void init(Application application) {
        super.init(application);
        // super.init is called first so mApplication is set before anything else relies on it.
        mWxBindManager = new UserBindManager(application);
    }

    @Override
    public void addCoin(int coins, int from, String trans, IUserService.IAddCoinCallback callback) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // The anonymous adapter forwards both outcomes and drops them when callback is null, so
        // callers may pass null.
        UserCoinController.getInstance(mApplication).addCoin(coins, from, trans, new CoinRequestCallback() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                if (callback != null) {
                    callback.onSuccess(userInfo);
                }
            }

            @Override
            public void onFail(String message) {
                if (callback != null) {
                    callback.onFail(message);
                }
            }
        });
    }

    @Override
    public void addJddFirstCoin(SceneAdPath scenePath) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        UserCoinController.getInstance(mApplication).addJddFirstCoin(scenePath);
    }

    @Override
    public void subtractCoin(int coins, int from, String trans) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        UserCoinController.getInstance(mApplication).subtractCoin(coins, from, trans);
    }

    @Override
    public void bindWeChatInfoToAccount(WxUserInfo wxUserInfo, Response.Listener<WxBindResult> listener) {
        // This overload uses the shared WxBindManager singleton, while the WxLoginResult overload
        // further down uses the per-service UserBindManager.
        WxBindManager.getInstance().bindWeChatInfoToAccount(wxUserInfo, listener);
    }

    @Override
    public void loginByAdHead(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        mWxBindManager.loadLoginResult(listener, errorListener);
    }

    @Override
    public void queryUserInfo(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        mWxBindManager.fetchBindStatus(listener, errorListener);
    }

    @Override
    public void bindUuidFormAid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The aid is passed straight to queryBindInfoRaw; the listeners receive the raw JSON
        // response.
        mWxBindManager.queryBindInfoRaw(aid, listener, errorListener);
    }

    @Override
    public void updateUserCdid(String cdid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The cdid goes to queryBindInfo with the same listener types as bindUuidFormAid.
        mWxBindManager.queryBindInfo(cdid, listener, errorListener);
    }

    @Override
    public boolean hasBindIntegralWallInfo() {
        // Answered by the WxBindManager singleton's isWxBind rather than by mWxBindManager.
        return WxBindManager.getInstance().isWxBind();
    }

    @Override
    public void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        mWxBindManager.bindWeixin(wxLoginResult, listener, errorListener);
    }

    @Override
    public void bindWeChat(String openId, String uid, String nickname, String headImg) {
        mWxBindManager.bindWeixinOnce(openId, uid, nickname, headImg);
    }

    @Override
    public boolean hasBindAliInfo() {
        return mWxBindManager.isAliBound();
    }

    /**
     * Refreshes the user info when no callback is given, otherwise fetches it into the callback.
     */
    @Override
    public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> callback) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A null callback triggers refreshUserInfo, which takes no listener, so the caller gets no
        // result back.
        if (callback == null) {
            UserCoinController.getInstance(mApplication).refreshUserInfo();
        } else {
            UserCoinController.getInstance(mApplication).getUserInfo(callback);
        }
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
        return mWxBindManager.getLoginResult();
    }

    @Override
    public boolean hasBindWxInfo() {
        return mWxBindManager.isWeixinBound();
    }

    @Override
    public void saveAliInfoToAccount(String account) {
        mWxBindManager.bindAli(account);
    }

    @Override
    public void saveUserSecondAttributionTime(long ctime) {
        // Stored through setLastTime and read back through getLatestTime in
        // getUserAttributionTime.
        mWxBindManager.setLastTime(ctime);
    }

    @Override
    public long getUserAttributionTime() {
        return mWxBindManager.getLatestTime();
    }

    @Override
    public long getUserInfoCTime() {
        // Read through getCtime2 rather than getLatestTime.
        return mWxBindManager.getCtime2();
    }
}
