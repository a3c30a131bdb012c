/*
 * Reports sign-in statistics and mirrors the request's progress as WheelEvent posts on the default
 * EventBus: code 1 before sending, code 3 with a null payload on success, and code 2 on failure.
 * Access goes through a lazily created, double-checked singleton that passes the application
 * context to its QzxSignInNetController.
 */
package com.xm.ark.support.functions.qzxSignInDialog.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.common.events.WheelEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class QzxSignInDialogController {
    private static volatile QzxSignInDialogController instance;
    private QzxSignInNetController netController;

    static {
        StringDecoder.decode("");
    }

    private QzxSignInDialogController(Context context) {
        context.getApplicationContext();
        netController = new QzxSignInNetController(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    public static QzxSignInDialogController getIns(Context applicationContext) {
        if(instance == null) {
            synchronized (QzxSignInDialogController.class) {
                if(instance == null) {
                    instance = new QzxSignInDialogController(applicationContext);
                }
            }
        }
        return instance;
    }

    /**
     * 上报签到统计信息
     */
    public void requestQzxStatistics(String actionType, JSONObject data){
        // Posted before the request is handed over, so subscribers see the start event even when
        // the network controller returns without calling either listener.
        EventBus.getDefault().post(new WheelEvent(1));
        netController.postStatistics(actionType, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                EventBus.getDefault().post(new WheelEvent(3, null));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                EventBus.getDefault().post(new WheelEvent(2));
            }
        });
    }
}
