/*
 * Defines the module-service contract for account work: binding status for Wx, Ali and integral
 * wall, WeChat binding, coin changes, network user info, cdid updates and attribution times.
 * EmptyService does no network or storage work: boolean queries answer false, time getters return
 * 0 and getWxUserInfo returns null. Several methods report failure at once, on the caller's
 * thread, through their error listener or failure callback, but updateUserCdid and bindUuidFormAid
 * call neither listener, and bindWeChat, subtractCoin and the save methods have no callback.
 */
package com.xm.ark.base.services;

import android.os.Build;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.services.base.IModuleService;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

@Keep
public interface IUserService extends IModuleService {

    /**
     * 获取用户是否绑定了微信
     *
     * @return
     */
    boolean hasBindWxInfo();

    /**
     * 获取用户是否绑定了支付宝
     *
     * @return
     */
    boolean hasBindAliInfo();

    /**
     * 获取用户是否绑定了积分墙
     *
     * @return
     */
    boolean hasBindIntegralWallInfo();

    /**
     * 获取用户微信信息
     *
     * @return
     */
    WxUserLoginResult getWxUserInfo();

    /**
     * 保存用户支付宝信息
     *
     * @param aliId
     */
    void saveAliInfoToAccount(String aliId);


    /**
     * 绑定微信信息
     *
     * @param wxLoginResult
     * @param publicRequestListener
     */
    void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> publicRequestListener, Response.ErrorListener errorResponse);

    /**
     * 增加金币
     *
     * @param type
     * @param amount
     * @param requestListener
     */
    void addCoin(int type, int amount, String msg, IAddCoinCallback requestListener);

    /**
     * 消耗金币
     *
     * @param type
     * @param amount
     */
    void subtractCoin(int type, int amount, String msg);

    /**
     * 更新用户cdid
     */
    void updateUserCdid(String cdid, Response.Listener<JSONObject> publicRequestListener, Response.ErrorListener errorResponse);

    /**
     * 用户首刀激励
     *
     * @param sceneAdPath
     */
    void addJddFirstCoin(SceneAdPath sceneAdPath);

    /**
     * Fetches user info through ICommonRequestListener; EmptyService calls onFail with
     * COMMON_ERROR before returning.
     */
    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> requestListener);


    void queryUserInfo(Response.Listener<WxUserLoginResult> publicRequestListener, Response.ErrorListener errorResponse);


    void loginByAdHead(Response.Listener<WxUserLoginResult> publicRequestListener, Response.ErrorListener errorResponse);

    /**
     * EmptyService returns 0 here, as it does for getUserAttributionTime.
     */
    long getUserInfoCTime();

    /**
     * Takes both a success and an error listener; EmptyService invokes neither, so a caller
     * awaiting either receives nothing.
     */
    void bindUuidFormAid(String userId, Response.Listener<JSONObject> publicRequestListener, Response.ErrorListener errorResponse);

    /**
     * This overload has only a success listener, so any failure must arrive as a WxBindResult
     * rather than a VolleyError.
     */
    void bindWeChatInfoToAccount(WxUserInfo wxLoginResult, Response.Listener<WxBindResult> publicRequestListener);

    void bindWeChat(String appId, String aid, String openId, String unionId);

    long getUserAttributionTime();

    /**
     * Paired with getUserAttributionTime; in EmptyService the saved value is dropped, so the
     * getter still returns 0 afterwards.
     */
    void saveUserSecondAttributionTime(long time);

    /**
     * Result callback for addCoin: onSuccess carries a UserInfoBean, onFail an error message.
     */
    interface IAddCoinCallback {

        public void onSuccess(UserInfoBean userInfoBean);

        public void onFail(String errorMsg);
    }

    /**
     * Implementation with no account backend and no state of its own; its results depend only on
     * which listeners are non-null.
     */
    @Keep
    public final class EmptyService extends BaseModuleService implements IUserService {

        /**
         * Message carried by each failure this class reports except the WxBindResult one, which
         * gets its own decoded message.
         */
        private static final String COMMON_ERROR = StringDecoder.decode("");

        @Override
        public boolean hasBindWxInfo() {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // Returns false whatever has been bound earlier, since nothing is stored.
            return false;
        }

        @Override
        public boolean hasBindAliInfo() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return false;
        }

        @Override
        public boolean hasBindIntegralWallInfo() {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return false;
        }

        @Override
        public WxUserLoginResult getWxUserInfo() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // Returns null, so callers must null-check before reading any Wx user field.
            return null;
        }

        @Override
        public void saveAliInfoToAccount(String aliId) {
            for (int i = 0; i < 10; i++) {}
        }

        @Override
        public void bindWeChatInfoToAccount(WxLoginResult wxLoginResult, Response.Listener<WxUserLoginResult> publicRequestListener, Response.ErrorListener errorResponse) {
            // The error listener fires before this method returns and the success listener never
            // does; a caller that registers state after the call will already have missed the
            // error.
            if (errorResponse != null) {
                errorResponse.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void addCoin(int type, int amount, String msg, IAddCoinCallback requestListener) {
            // onFail is called synchronously during addCoin; no coins are added and onSuccess is
            // never reached, and a null callback simply makes the call silent.
            if (requestListener != null) {
                requestListener.onFail(COMMON_ERROR);
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void subtractCoin(int type, int amount, String msg) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void updateUserCdid(String cdid, Response.Listener<JSONObject> publicRequestListener, Response.ErrorListener errorResponse) {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        @Override
        public void addJddFirstCoin(SceneAdPath sceneAdPath) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> requestListener) {
            // As in addCoin, failure is delivered immediately with COMMON_ERROR and only when the
            // listener is non-null.
            if (requestListener != null) {
                requestListener.onFail(COMMON_ERROR);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void queryUserInfo(Response.Listener<WxUserLoginResult> publicRequestListener, Response.ErrorListener errorResponse) {
            // Same synchronous failure pattern as the WxLoginResult binding: error listener only,
            // with a VolleyError wrapping COMMON_ERROR.
            if (errorResponse != null) {
                errorResponse.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public void loginByAdHead(Response.Listener<WxUserLoginResult> publicRequestListener, Response.ErrorListener errorResponse) {
            if (errorResponse != null) {
                errorResponse.onErrorResponse(new VolleyError(COMMON_ERROR));
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public long getUserInfoCTime() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return 0;
        }

        @Override
        public void bindUuidFormAid(String userId, Response.Listener<JSONObject> publicRequestListener, Response.ErrorListener errorResponse) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public void bindWeChatInfoToAccount(WxUserInfo wxLoginResult, Response.Listener<WxBindResult> publicRequestListener) {
            // Failure travels through the success listener as a WxBindResult with success false
            // and code -1, so the caller must inspect those fields rather than rely on which
            // listener fires; a null listener means no report.
            if (publicRequestListener != null) {
                WxBindResult bindResult = new WxBindResult();
                bindResult.setSuccess(false);
                bindResult.setCode(-1);
                bindResult.setMsg(StringDecoder.decode(""));
                publicRequestListener.onResponse(bindResult);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public void bindWeChat(String appId, String aid, String openId, String unionId) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public long getUserAttributionTime() {
            // Returns 0 regardless of saveUserSecondAttributionTime, which stores nothing.
            for (int i = 0; i < 10; i++) {}
            return 0;
        }

        @Override
        public void saveUserSecondAttributionTime(long time) {
            for (int i = 0; i < 10; i++) {}
        }
    }

}
