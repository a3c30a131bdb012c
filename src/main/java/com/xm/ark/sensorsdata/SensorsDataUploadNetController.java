/*
 * Sends analytics payloads as JSON POST requests on top of BaseNetController. Each upload method
 * gets its URL from getHostCommerceNew and wraps the caller's JSONObject in a fresh outer object.
 * It then passes that body, a retry policy and the caller's success and error listeners to the
 * base class's request builder. The methods differ in the wrapping: plain, with a true flag added,
 * or tagged with an event name and encrypted.
 */
package com.xm.ark.sensorsdata;

import android.content.Context;
import android.os.Build;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.JSONUtils;
import com.xm.ark.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SensorsDataUploadNetController extends BaseNetController {
    private static final String uploadTag = StringDecoder.decode("");

    public SensorsDataUploadNetController(Context context) {
        super(context);
    }

    @Override // com.xm.ark.base.net.BaseNetController
    protected String getFunName() {
        String decode = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return decode;
    }

    public void uploadWithFlag(JSONObject jSONObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(""));
        final JSONObject jSONObject2 = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whatever keys were
        // put before the failure.
        try {
            jSONObject2.put(StringDecoder.decode(""), true);
            jSONObject2.put(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONUtils.formatJson(jSONObject2.toString());
        // Volley's DefaultRetryPolicy adds the timeout times the multiplier after each failure.
        // With 1.0 the timeout doubles: 2500 ms, then 5000, 10000 and 20000 ms across the first
        // try and three retries.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(2500, 3, 1.0f);
        // Method(1) is Volley's POST, and the outer object is the JSON body.
        requestBuilder().Url(hostCommerceNew).Json(jSONObject2).retryPolicy(defaultRetryPolicy).Success(listener).Fail(errorListener).Method(1).build().request();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void uploadData(JSONObject jSONObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        final String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(""));
        final JSONObject jSONObject2 = new JSONObject();
        try {
            // Unlike uploadWithFlag, no flag is added, so the body holds only the wrapped payload.
            jSONObject2.put(StringDecoder.decode(""), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONUtils.formatJson(jSONObject2.toString());
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(2500, 3, 1.0f);
        requestBuilder().Url(hostCommerceNew).Json(jSONObject2).retryPolicy(defaultRetryPolicy).Success(listener).Fail(errorListener).Method(1).build().request();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void uploadEvent(String str, JSONObject jSONObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String hostCommerceNew = getHostCommerceNew(StringDecoder.decode(""));
        final JSONObject jSONObject2 = new JSONObject();
        try {
            // The event name is put before any encryption is tried, so it stays in the body when
            // the payload step fails.
            jSONObject2.put(StringDecoder.decode(""), str);
            // A null payload leaves only the event name in the body, with no encrypted field and
            // no flag.
            if (jSONObject != null) {
                String encrypt = AESUtils.encrypt(jSONObject.toString());
                jSONObject2.put(StringDecoder.decode(""), encrypt);
                jSONObject2.put(StringDecoder.decode(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Encryption failed: send the plain payload instead
            try {
                // Any exception from the try block reaches this fallback, not only an encryption
                // failure. A second failure is only printed.
                jSONObject2.put(StringDecoder.decode(""), jSONObject);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // This copy pairs the event name with the unencrypted payload only for formatting in debug
        // builds. It never enters the request body, and its errors are ignored.
        if (ModuleService.getService(IModuleSceneAdService.class).isDebug() && jSONObject != null) {
            try {
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put(StringDecoder.decode(""), str);
                jSONObject3.put(StringDecoder.decode(""), jSONObject);
                JSONUtils.formatJson(jSONObject3.toString());
            } catch (Exception e3) {
            }
        }
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(2500, 3, 1.0f);
        requestBuilder().Url(hostCommerceNew).Json(jSONObject2).retryPolicy(defaultRetryPolicy).Success(listener).Fail(errorListener).Method(1).build().request();
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
