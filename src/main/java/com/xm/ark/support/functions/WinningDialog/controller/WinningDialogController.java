/*
 * Lazily created singleton that starts the winning-dialog network calls and reports their progress
 * as EventBus events instead of returning results. Each public request method posts a start event
 * and hands the call to WinningDialogNetController with listeners. When Volley answers, those
 * listeners post a success or failure event. The first Context given to getIns decides the
 * application context that both this object and its network controller keep.
 */
package com.xm.ark.support.functions.WinningDialog.controller;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.ThirdPartyDataEvent;
import com.xm.ark.base.common.events.WheelEvent;
import com.xm.ark.base.net.NetErrorHandler;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WinningDialogController {
    /**
     * Volatile, so the double-checked locking in getIns publishes a fully constructed object to
     * other threads.
     */
    private static volatile WinningDialogController instance;
    private Context appContext;
    private final WinningDialogNetController netController;

    public void requestWheelCoinDouble(long value, int adPosId, int operationType) {
        // Posts 10 before sending. The outcome arrives later as 12 from WheelCoinResponseListener
        // or as 11 from the error lambda below.
        EventBus.getDefault().post(new WheelEvent(10));
        this.netController.requestWheelCoin(value, adPosId, operationType, WheelCoinResponseListener.INSTANCE, e -> {
            // The error handler gets the application context stored at construction, not a
            // caller's context.
            NetErrorHandler.handleNetError(this.appContext, e);
            EventBus.getDefault().post(new WheelEvent(11));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if(android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void thirdPartyDouble(String thirdPartyData) {
        // ThirdPartyDataEvent states: 0 is posted here before sending, 1 on success, 2 on failure.
        EventBus.getDefault().post(new ThirdPartyDataEvent(0));
        this.netController.requestThirdParty(thirdPartyData, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                // The untyped Volley callback casts the response and forwards it to the typed
                // overload, which only posts state 1. The response content itself is never read.
                onResponse((JSONObject) response);
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            public void onResponse(JSONObject response) {
                EventBus.getDefault().post(new ThirdPartyDataEvent(1, null));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                EventBus.getDefault().post(new ThirdPartyDataEvent(2));
                for (int i = 0; i < 10; i++) {}
            }
        });
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock stops two racing threads from each constructing one. Later calls ignore their
     * context argument.
     */
    public static WinningDialogController getIns(Context context) {
        if(WinningDialogController.instance == null) {
            Class<WinningDialogController> lock = WinningDialogController.class;
            synchronized(lock) {
                if(WinningDialogController.instance == null) {
                    WinningDialogController.instance = new WinningDialogController(context);
                }
            }
        }
        WinningDialogController result = WinningDialogController.instance;
        if(System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    private WinningDialogController(Context context) {
        this.appContext = context.getApplicationContext();
        this.netController = new WinningDialogNetController(this.appContext);
    }
}
