/*
 * Fetches a WeChat task from the server and opens the mini program it names. getIns keeps one
 * shared instance built on the application context, and that instance owns the net controller.
 * getAndExecWxTask requests the task by action name. On success it reads the mini-program id and
 * page parts from the response, builds a signed header JSON as extra data, joins it into the page
 * path and launches the release build through WechatUtils.
 */
package com.xm.ark.support.functions.wechatTask;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.encode.EncodeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatTaskController {
    /**
     * Volatile so the double-checked locking in getIns publishes a fully constructed instance to
     * other threads.
     */
    private static volatile WechatTaskController instance;
    private final WechatTaskNetController netController;
    private Context appContext;

    public static WechatTaskController getIns(Context context) {
        if (instance == null) {
            synchronized (WechatTaskController.class) {
                if (instance == null) {
                    instance = new WechatTaskController(context);
                }
            }
        }
        return instance;
    }

    public WechatTaskController(Context context) {
        // Keeps the application context rather than the caller's, since the singleton outlives any
        // activity passed in.
        appContext=context.getApplicationContext();
        netController = new WechatTaskNetController(appContext);

    }

    public void getAndExecWxTask(String act){
        netController.sendWxTaskRequest(act, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String username = response.optString(StringDecoder.decode(""));
                String extraData = "";
                try {
                    final JSONObject dataItemJSON = NetSeverUtils.getPheadJson(appContext);

                    // The timestamp is added before signing so the signature covers it; the
                    // signature is then stored in the same object.
                    dataItemJSON.put(StringDecoder.decode(""), System.currentTimeMillis());
                    String s = EncodeUtils.sign(dataItemJSON);
                    dataItemJSON.put(StringDecoder.decode(""), s);
                    SecureVerifier.SecureVerifyAdHead(dataItemJSON);
                    extraData = dataItemJSON.toString();

                    String path=response.optString(StringDecoder.decode(""))+ StringDecoder.decode("")+extraData+StringDecoder.decode("")+response.optString(StringDecoder.decode(""));
                    WechatUtils.launchMiniProgram(appContext,username,path,true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

}
