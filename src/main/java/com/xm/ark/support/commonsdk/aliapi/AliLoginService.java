/*
 * Runs Alipay authorization and binds the result to the user's account. callAliLoginAuthorize
 * reports success at once when the user already has Alipay info bound. Otherwise it fetches a
 * login signature, decompresses the auth info and runs AuthTask on a worker thread. On a matching
 * status it binds the ids on the server and saves the user id to the account. Each outcome reaches
 * the IAliCallback and is also sent as a tracking event. init must run first, because it creates
 * the network controller that every request uses.
 */
package com.xm.ark.support.commonsdk.aliapi;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alipay.sdk.app.AuthTask;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.IAliLoginService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.support.commonsdk.aliapi.util.CompressorUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class AliLoginService extends BaseModuleService implements IAliLoginService {


    private static final String TAG = StringDecoder.decode("");
    /**
     * Start time of the last signature request, or 0 before the first one; it drives the
     * one-second throttle.
     */
    private long aiLoginTime;
    /**
     * Created in init; it is null until init has run.
     */
    private AliLoginNetController aliLoginNetController;

    @Override
    public void init(Application application) {
        super.init(application);
        aliLoginNetController = new AliLoginNetController(mApplication);
    }

    /**
     * 支付宝授权
     *
     * @param activity Activity
     */
    @Override
    public void callAliLoginAuthorize(Activity activity, IAliCallback callback) {
        IUserService userService = ModuleService.getService(IUserService.class);
        // Already-bound shortcut: it tracks a success with the stored id and calls back without
        // any network request.
        if (userService.hasBindAliInfo()) {
            bindingAliUserIdTrack(true, StringDecoder.decode(""), userService.getWxUserInfo().getAliUserId(), null);
            AliLoginResult aliLoginResult = new AliLoginResult();
            aliLoginResult.setAliUserId(userService.getWxUserInfo().getAliUserId());
            callback.onLoginSuccessful(aliLoginResult);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        getAiLoginSign(activity, callback);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 获取 预授权信息
     */
    private void getAiLoginSign(Activity activity, IAliCallback callback) {
        // Requests less than 1000 ms apart are dropped without calling the callback. For example,
        // calls at t=5000 and t=5600 mean the second is ignored, while a call at t=6100 proceeds.
        // The time is stamped before the request is sent, so the window counts from the start of
        // the request, not from when it finishes.
        if (aiLoginTime != 0 && System.currentTimeMillis() - aiLoginTime < 1000) {
            StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        aiLoginTime = System.currentTimeMillis();
        aliLoginNetController.getAiLoginSign(response -> {
            try {
                // A null response, a missing field or a JSONException all end in loginSignFailure.
                // Otherwise the field's value is decompressed into the auth info for aliLogin.
                if (response != null && response.has(StringDecoder.decode(""))) {
                    aliLogin(activity, CompressorUtils.decompress(response.getString(StringDecoder.decode(""))), callback);
                } else {
                    loginSignFailure(StringDecoder.decode(""), callback);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                loginSignFailure(StringDecoder.decode(""), callback);
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }, error -> {
            // A network error takes the same failure path as a bad response.
            loginSignFailure(StringDecoder.decode(""), callback);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Common failure exit for the signature stage: it notifies the callback, then records a
     * status-3 tracking event.
     */
    private void loginSignFailure(String error, IAliCallback callback) {
        callback.onLoginFailure(error);
        aliLoginTrack(3, error, null, null);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 调用支付宝授权
     *
     * @param authInfo String
     */
    private void aliLogin(Activity activity, String authInfo, IAliCallback callback) {
        // authV2 waits for the user's Alipay result, so the whole flow runs on a
        // CommonCachedExecutors thread. Callbacks from this block therefore fire off the calling
        // thread.
        CommonCachedExecutors.runInThread(() -> {
            try {
                // A missing class throws ClassNotFoundException, which the catch below turns into
                // a failure callback before AuthTask is ever used.
                Class<?> aClass = Class.forName(StringDecoder.decode(""));
                // Both branches record status 1, the start of authorization; only the message
                // differs, depending on whether Alipay is installed.
                if (AppUtils.isInstallAlipay(activity.getApplicationContext())) {
                    aliLoginTrack(1, StringDecoder.decode(""), null, null);
                } else {
                    aliLoginTrack(1, StringDecoder.decode(""), null, null);
                }
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();
                StringDecoder.decode("");
                // equals is called on the constant, so a null resultStatus falls into the failure
                // branch instead of throwing.
                if (StringDecoder.decode("")
                        .equals(resultStatus)) {
                    String aliUserId = authResult.getUserId();
                    String aliPayOpenId = authResult.getAlipayOpenId();
                    aliLoginTrack(2, StringDecoder.decode(""), aliUserId, aliPayOpenId);
                    // On bind success, the user id is saved to the account through IUserService
                    // before the callback reports success.
                    aliLoginNetController.bindAli(aliPayOpenId, aliUserId, response -> {
                        IUserService userService = ModuleService.getService(IUserService.class);
                        userService.saveAliInfoToAccount(aliUserId);
                        AliLoginResult aliLoginResult = new AliLoginResult();
                        aliLoginResult.setAliUserId(aliUserId);
                        callback.onLoginSuccessful(aliLoginResult);
                        bindingAliUserIdTrack(true, StringDecoder.decode(""), aliUserId, aliPayOpenId);
                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }, error -> {
                        // The bind error's text is appended to a prefix and used both for the
                        // callback and for the tracking event.
                        String aliLogin = StringDecoder.decode("") + error.toString();
                        callback.onLoginFailure(aliLogin);
                        bindingAliUserIdTrack(false, aliLogin, aliUserId, aliPayOpenId);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    });
                } else {
                    // The tracked message includes both the status and the memo, while the
                    // callback gets only the prefix plus the status.
                    String error = String.format(StringDecoder.decode(""), resultStatus, authResult.getMemo());
                    callback.onLoginFailure(StringDecoder.decode("") + resultStatus);
                    aliLoginTrack(3, error, null, null);
                }
            } catch (ClassNotFoundException noClassDefFoundError) {
                String msg = StringDecoder.decode("");
                callback.onLoginFailure(msg);
                aliLoginTrack(3, msg, null, null);
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 支付宝登录打点
     */
    private void aliLoginTrack(int status, String msg, String aliUserId, String aliPayOpenId) {
        // Status values used by this class are 1 at the start of authorization, 2 when Alipay
        // accepts, and 3 on failure. The ids are added only when non-empty. A JSON error is
        // printed and the event is still sent with the fields set so far.
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), status);
            extra.put(StringDecoder.decode(""), msg);
            extra.put(StringDecoder.decode(""), StringDecoder.decode(""));
            if (!TextUtils.isEmpty(aliUserId)) {
                extra.put(StringDecoder.decode(""), aliUserId);
            }
            if (!TextUtils.isEmpty(aliPayOpenId)) {
                extra.put(StringDecoder.decode(""), aliPayOpenId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkCore.trackEvent2(StringDecoder.decode(""), extra);
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * 支付宝登录账户体系打点
     */
    private void bindingAliUserIdTrack(boolean success, String msg, String aliUserId, String aliPayOpenId) {
        // Records the account-binding outcome as a boolean plus a message. It omits the constant
        // field that aliLoginTrack adds and adds the ids only when they are non-empty.
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), success);
            extra.put(StringDecoder.decode(""), msg);
            if (!TextUtils.isEmpty(aliUserId)) {
                extra.put(StringDecoder.decode(""), aliUserId);
            }
            if (!TextUtils.isEmpty(aliPayOpenId)) {
                extra.put(StringDecoder.decode(""), aliPayOpenId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdkCore.trackEvent2(StringDecoder.decode(""), extra);
        for (int i = 0; i < 10; i++) {}
    }

}
