/*
 * Keeps one process-wide controller that sends coin and user-info requests through a
 * UserNetController built on the application context. Add-coin replies are parsed into
 * UserInfoBean and delivered to the callback on the main thread. Subtract, first-award and refresh
 * requests pass no success listener and route errors to shared listeners. getUserInfo parses the
 * reply and calls the listener without switching threads.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import org.json.JSONObject;

import unnamed.CoinRequestCallback;

/**
 * The SDK account's coins: adds and subtracts them and reads the user's info through {@link UserNetController}.
 */
public class UserCoinController {

    private static volatile UserCoinController sInstance;

    private final UserNetController netController;

    /**
     * The application context keeps the singleton from holding an activity.
     */
    private UserCoinController(Context context) {
        netController = new UserNetController(context.getApplicationContext());
    }

    /**
     * Double-checked creation: only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static UserCoinController getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UserCoinController.class) {
                if (sInstance == null) {
                    sInstance = new UserCoinController(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Parses the reply's JSON text into UserInfoBean with fastjson.
     */
    private static UserInfoBean parse(JSONObject response) {
        return JSON.parseObject(response.toString(), UserInfoBean.class);
    }

    public void addCoin(int type, int amount, String ref, CoinRequestCallback callback) {
        netController.postEvent(type, amount, ref, response -> {
            if (callback != null) {
                // Parsing runs on the reply's thread before posting, and only when a callback
                // exists; the callback itself runs on the main thread.
                ThreadUtils.runInUIThread(new SuccessCallbackRunnable(callback, parse(response)));
            }
        }, new FailureNotifyListener(callback));
    }

    public void subtractCoin(int type, int amount, String ref) {
        // The success listener is null, so the reply is ignored and only failures reach
        // EventPostingErrorListener.
        netController.postEventWithCount(type, amount, ref, null, EventPostingErrorListener.INSTANCE);
    }

    /** The first award of a scene: an event without a count, referring to the scene's entrance. */
    public void addJddFirstCoin(SceneAdPath scenePath) {
        // A null scene path sends a null reference with zero type and amount.
        netController.postEventWithCount(0, 0, scenePath != null ? scenePath.getActivityEntrance() : null, null,
                UserEventErrorListener.instance);
    }

    public void refreshUserInfo() {
        netController.fetchUserInfo(null, UserEventErrorListener.instance);
    }

    public void getUserInfo(ICommonRequestListener<UserInfoBean> listener) {
        // The listener is used on success without a null check, so callers must pass one.
        netController.fetchUserInfo(response -> listener.onSuccess(parse(response)), new RequestErrorNotifier(listener));
    }
}
