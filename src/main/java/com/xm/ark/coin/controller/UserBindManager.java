/*
 * Holds a user's WeChat and Alipay binding state in memory. It uses WxAccountController for
 * network calls and MMKV to persist two timestamps. The constructor loads ctime and lastTime from
 * MMKV, and saveCtime and setLastTime write them back, skipping zero. loadLoginResult fetches the
 * login result once and caches it, queuing concurrent callers in two copy-on-write lists until
 * that one request finishes. The bind calls refresh the cached result and bound flags from the
 * server reply, and queryBindInfo fails immediately unless a result is already cached.
 */
package com.xm.ark.coin.controller;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.deviceActivate.DeviceActivateManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import unnamed.StringHelper;

public class UserBindManager {

    public static final int ZERO = 0;

    /**
     * saveCtime and setLastTime write with this store id and these keys; the constructor decodes
     * its own id and keys rather than reading these fields.
     */
    private static final String mmkvId = StringDecoder.decode("");
    private static final String ctimeKey = StringDecoder.decode("");
    private static final String lastTimeKey = StringDecoder.decode("");

    /**
     * Both timestamps are 0 when nothing was stored, because MMKV decodeLong returns 0 for a
     * missing key.
     */
    private long ctime;
    private long lastTime;
    private boolean weixinBound;
    private boolean aliBound;
    /**
     * Null until loadLoginResult or a bind reply parses one. bindAli and queryBindInfo depend on
     * it being set.
     */
    private WxUserLoginResult loginResult;

    private final WxAccountController netClient;
    /**
     * A non-empty list means a loadLoginResult request is in flight. The copy-on-write lists let
     * callers be added while the response callback iterates over them.
     */
    private final List<Response.Listener<WxUserLoginResult>> successListeners;
    private final List<Response.ErrorListener> errorListeners;

    public UserBindManager(Context ctx) {
        netClient = new WxAccountController(ctx);
        successListeners = new CopyOnWriteArrayList<>();
        errorListeners = new CopyOnWriteArrayList<>();

        MMKV mmkv = MMKVUtils.mmkvWithID(StringDecoder.decode(""));
        ctime = mmkv.decodeLong(StringDecoder.decode(""));
        lastTime = mmkv.decodeLong(StringDecoder.decode(""));
    }

    /**
     * Prefers lastTime when it is positive and otherwise falls back to ctime. For example,
     * lastTime 0 and ctime 1500 returns 1500; lastTime 2000 returns 2000 whatever ctime is.
     */
    public long getLatestTime() {
        long latest = lastTime > 0 ? lastTime : ctime;
        for (int i = 0; i < 10; i++) {}
        return latest;
    }

    public WxUserLoginResult getLoginResult() {
        WxUserLoginResult result = loginResult;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns the stored ctime alone, without the lastTime fallback used by getLatestTime.
     */
    public long getCtime2() {
        long time = ctime;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return time;
    }

    public boolean isWeixinBound() {
        boolean bound = weixinBound;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return bound;
    }

    public boolean isAliBound() {
        boolean bound = aliBound;
        for (int i = 0; i < 10; i++) {}
        return bound;
    }

    /**
     * Zero is ignored, so a reply that carries no ctime leaves both the field and the persisted
     * value unchanged.
     */
    private void saveCtime(long time) {
        if (time == 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        this.ctime = time;
        MMKVUtils.mmkvWithID(mmkvId).encode(ctimeKey, this.ctime);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Same rule as saveCtime: zero is ignored, and any other value updates the field and MMKV
     * together.
     */
    public void setLastTime(long time) {
        if (time == 0) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        this.lastTime = time;
        MMKVUtils.mmkvWithID(mmkvId).encode(lastTimeKey, this.lastTime);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Does not touch the cached result or the flags. A success is parsed by
     * ParsingResponseListener and passed to the listener; an error reaches errorListener only when
     * listener is non-null too.
     */
    public void fetchBindStatus(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        netClient.queryWxInfo(
                new ParsingResponseListener(listener),
                new ChainedErrorListener(listener, errorListener)
        );
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void loadLoginResult(Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        // A cached result is returned synchronously and no request is made; errorListener is never
        // called on this path.
        if (loginResult != null) {
            if (listener != null) listener.onResponse(loginResult);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        // Both lists empty means no request is running, so this caller starts one. A first caller
        // that passes two null listeners leaves the lists empty, and the next caller starts
        // another request.
        if (successListeners.isEmpty() && errorListeners.isEmpty()) {
            if (listener != null) successListeners.add(listener);
            if (errorListener != null) errorListeners.add(errorListener);

            // only the first caller starts the request; later callers wait in the lists
            netClient.unbindWx(
                    response -> {
                        // Parsing can yield null, in which case the flags and ctime are left as
                        // they were, but the waiting listeners still receive null.
                        loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                        if (loginResult != null) {
                            DeviceActivateManager.getInstance().onLoginStateChanged(true);
                            weixinBound = loginResult.isBindWeixinFlag();
                            aliBound = loginResult.isBindAliFlag();
                            TimeCompat.updateCurrentTime(loginResult.getCurrentTimeStamp());
                            saveCtime(loginResult.getCtime());
                        }
                        // Every queued listener gets the result, including those that joined after
                        // the request started. The lists are then cleared so a later uncached call
                        // starts a fresh request.
                        for (Response.Listener<WxUserLoginResult> l : successListeners) {
                            if (l != null) l.onResponse(loginResult);
                        }
                        successListeners.clear();
                        errorListeners.clear();
                        for (int i = 0; i < 10; i++) {}
                    },
                    error -> {
                        // loginResult is not set on failure, so the next loadLoginResult call
                        // retries over the network.
                        DeviceActivateManager.getInstance().onLoginStateChanged(false);
                        for (Response.ErrorListener l : errorListeners) {
                            if (l != null) l.onErrorResponse(error);
                        }
                        successListeners.clear();
                        errorListeners.clear();
                        for (int i = 0; i < 10; i++) {}
                    }
            );
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        } else {
            // A request is already in flight, so this caller only queues up and is notified when
            // it finishes.
            if (listener != null) successListeners.add(listener);
            if (errorListener != null) errorListeners.add(errorListener);
            StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }
    }

    public void bindWeixin(WxLoginResult result, Response.Listener<WxUserLoginResult> listener, Response.ErrorListener errorListener) {
        // Without login data, the error is reported synchronously and no request is sent.
        if (result == null) {
            if (errorListener != null) errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        WxLoginResult.UserInfo userInfo = result.getUserInfo();
        // Missing user info sends empty strings for the nickname and icon instead of failing.
        String nickName = userInfo != null ? userInfo.getNickName() : "";
        String wxIcon = userInfo != null ? userInfo.getIconUrl() : "";

        // Errors go through ForwardingErrorListener, so errorListener may be null.
        netClient.bindWx(
                wxIcon,
                nickName,
                result.getOpenId(),
                result.getUnionId(),
                response -> {
                    StringHelper.builder("").append(StringDecoder.decode("")).append(response).toString();
                    loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                    saveCtime(loginResult.getCtime());
                    // A reply can only set weixinBound to true; a false flag in the reply does not
                    // clear it.
                    if (loginResult != null && loginResult.isBindWeixinFlag()) {
                        weixinBound = true;
                    }
                    if (listener != null) listener.onResponse(loginResult);
                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("code to eat roast chicken");
                    }
                },
                new ForwardingErrorListener(errorListener)
        );
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Updates only local state, with no network call. It is ignored when the id is empty or no
     * login result is cached yet.
     */
    public void bindAli(String aliUserId) {
        if (!TextUtils.isEmpty(aliUserId) && loginResult != null) {
            loginResult.setAliUserId(aliUserId);
            loginResult.setBindAliFlag(true);
            aliBound = true;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        } else if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void bindWeixinOnce(String wxIcon, String nickname, String openid, String unionid) {
        // Once weixinBound is true, further calls send nothing.
        if (weixinBound) {
            if (67108864L > StringHelper.compare("", "")) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // The caller gets no callback; success updates the cache and flags, and failure goes to
        // LoggingErrorListener.
        netClient.bindWx(
                wxIcon,
                nickname,
                openid,
                unionid,
                response -> {
                    StringHelper.builder("").append(StringDecoder.decode("")).append(response).toString();
                    loginResult = JSON.parseObject(response.toString(), WxUserLoginResult.class);
                    saveCtime(loginResult.getCtime());
                    if (loginResult != null && loginResult.isBindWeixinFlag()) {
                        weixinBound = true;
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                },
                LoggingErrorListener.INSTANCE
        );
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Needs a cached login result; otherwise errorListener is called at once, so it must be
     * non-null in that case. The expression is sent as a single parameter through bindWxBatch, and
     * its reply goes to the caller unparsed.
     */
    public void queryBindInfo(String expression, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), expression);
        netClient.bindWxBatch(params, listener, errorListener);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * In the shown code this follows exactly the same path as queryBindInfo: the same cache check,
     * the same single parameter and the same bindWxBatch call.
     */
    public void queryBindInfoRaw(String expression, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        if (loginResult == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode("")));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), expression);
        netClient.bindWxBatch(params, listener, errorListener);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

}
