/*
 * Starts a withdrawal for the current SDK user and reports its progress over EventBus. withdraw()
 * posts a WithdrawEvent with code 1 before the request is sent. It then hands the user identifier
 * to WithdrawNetController.withDraw. On success the response is parsed into a WithdrawBean, posted
 * with code 2, and its message is shown as a toast. On failure the error goes to NetErrorHandler
 * and code 3 is posted.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WithdrawController {
    /**
     * Volatile so that the double-checked locking in getIns hands other threads a fully
     * constructed instance.
     */
    private static volatile WithdrawController sInstance;
    private WithdrawNetController netController;
    private Context appContext;

    private WithdrawController(Context context) {
        // Only the application context is kept, so this process-wide singleton holds no reference
        // to a short-lived caller context such as an Activity.
        appContext = context.getApplicationContext();
        netController = new WithdrawNetController(context.getApplicationContext());
    }

    /**
     * Only the context passed on the very first call builds the instance; contexts passed on later
     * calls are ignored.
     */
    public static WithdrawController getIns(Context context) {
        if (sInstance == null) {
            synchronized (WithdrawNetController.class) {
                // This second check inside the lock ensures that threads racing past the first
                // check still create only one instance.
                if (sInstance == null) {
                    sInstance = new WithdrawController(context);
                }
            }
        }
        return sInstance;
    }

    public void withdraw() {
        String userIdentify = AdSdkCore.getUserIdentify();
        // Code 1 is posted before the request, so subscribers see the start even when the request
        // then fails.
        EventBus.getDefault().post(new WithdrawEvent(1));
        netController.withDraw(userIdentify, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject object) {
                // The Volley JSONObject is turned back into text so that fastjson can map it onto
                // WithdrawBean.
                WithdrawBean jsonObject = JSON.parseObject(object.toString(), WithdrawBean.class);
                EventBus.getDefault().post(new WithdrawEvent(2, jsonObject));
                // A toast is shown only when the server message is non-empty; the event with code
                // 2 is posted either way.
                if (!TextUtils.isEmpty(jsonObject.getMsg())) {
                    ToastUtils.makeText(appContext, jsonObject.getMsg(), 0).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHandler.handleNetError(appContext, error);
                // The shared error handler runs first, and code 3 is posted after it.
                EventBus.getDefault().post(new WithdrawEvent(3));
            }
        });
    }


}
