/*
 * Singleton that runs the sign-in dialog's network calls and turns each outcome into an EventBus
 * event for subscribers. Each public method hands listeners to SignDialogNetController, parses the
 * JSON reply with fastjson into a bean, and posts a typed event with a state code and, on success,
 * the bean. postDouble and hasShowCloseAd post state 0 before sending, then 1 with the bean or 2
 * on error. postJddSignInThreeTimesAward posts only state 2 or 3.
 */
package com.xm.ark.support.functions.signInDialog.controller;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.beans.sign.SignInDoubleBean;
import com.xm.ark.base.beans.sign.SignInJddAwardBean;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.support.functions.signInDialog.event.SignInDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInJddDataEvent;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SignInDialogController {
    /**
     * Marked volatile so that the double-checked lock in getIns never hands a partly built
     * instance to another thread.
     */
    private static volatile SignInDialogController instance;
    /**
     * Holds the application context, so the singleton never keeps an Activity alive.
     */
    private Context appContext;
    private final SignDialogNetController netController;

    private SignInDialogController(Context context) {
        this.appContext = context.getApplicationContext();
        this.netController = new SignDialogNetController(this.appContext);
    }

    /**
     * Only the first caller's context is used. Later calls return the same instance and ignore
     * their argument.
     */
    public static SignInDialogController getIns(Context context) {
        // The unsynchronized check skips the lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (SignInDialogController.class) {
                if (instance == null) {
                    instance = new SignInDialogController(context);
                }
            }
        }
        SignInDialogController signInDialogController = instance;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return signInDialogController;
    }

    public void postDouble() {
        // State 0 goes out before the request starts, so subscribers see it ahead of any result.
        EventBus.getDefault().post(new SignInDataEvent(0));
        this.netController.postRequest(new Response.Listener<JSONObject>() {
            @Override // com.android.volley.Response.Listener
            public void onResponse(JSONObject jSONObject) {
                // The reply is turned back into a string because fastjson's parseObject reads
                // text, not an org.json object.
                SignInDoubleBean signInDoubleBean = JSON.parseObject(jSONObject.toString(), SignInDoubleBean.class);
                EventBus.getDefault().post(new SignInDataEvent(1, signInDoubleBean));
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, new Response.ErrorListener() {
            @Override // com.android.volley.Response.ErrorListener
            public void onErrorResponse(VolleyError error) {
                // No bean is sent on failure; subscribers get only state 2.
                EventBus.getDefault().post(new SignInDataEvent(2));
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        for (int i = 0; i < 10; i++) {
        }
    }

    public void hasShowCloseAd(int i) {
        EventBus.getDefault().post(new SignInShowAdEvent(0));
        // The id becomes part of the request URL. Success and failure mirror postDouble, using
        // SignInShowAdEvent states 1 and 2.
        this.netController.requestById(i, new Response.Listener<JSONObject>() {
            @Override // com.android.volley.Response.Listener
            public void onResponse(JSONObject jSONObject) {
                SignInShowAdBean signInShowAdBean = JSON.parseObject(jSONObject.toString(), SignInShowAdBean.class);
                EventBus.getDefault().post(new SignInShowAdEvent(1, signInShowAdBean));
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        }, new Response.ErrorListener() {
            @Override // com.android.volley.Response.ErrorListener
            public void onErrorResponse(VolleyError volleyError) {
                EventBus.getDefault().post(new SignInShowAdEvent(2));
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void postJddSignInThreeTimesAward() {
        // Unlike the other two calls, this one posts no state-0 event before sending.
        this.netController.postRequestChecked(new Response.Listener<JSONObject>() {
            @Override // com.android.volley.Response.Listener
            public void onResponse(JSONObject jSONObject) {
                SignInJddAwardBean signInJddAwardBean = JSON.parseObject(jSONObject.toString(), SignInJddAwardBean.class);
                // A null bean or a coin count of 0 is treated like a failure. It posts state 3
                // with no bean, the same event as a network error, so subscribers cannot tell the
                // two cases apart.
                if (signInJddAwardBean == null || signInJddAwardBean.getCoinCount() == 0) {
                    EventBus.getDefault().post(new SignInJddDataEvent(3));
                } else {
                    // Only a bean with a nonzero coin count, for example 5, reaches subscribers,
                    // under state 2.
                    EventBus.getDefault().post(new SignInJddDataEvent(2, signInJddAwardBean));
                }
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                    System.out.println("code to eat roast chicken");
                }
            }
        }, new Response.ErrorListener() {
            @Override // com.android.volley.Response.ErrorListener
            public void onErrorResponse(VolleyError error) {
                EventBus.getDefault().post(new SignInJddDataEvent(3));
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("i am a java");
        }
    }
}
