/*
 * Sends device activation data to the SDK server and keeps the app install time it last reported.
 * Both request methods get their URL from getUrl, which joins the SDK host from NetSeverUtils,
 * getFunName and a per-call path, then fill a JSONObject and post it with a SecurityNetRequest.
 * activateDevice collects install time, encoded user agents, optional location, developer, USB
 * debugging, VPN and SIM flags, the prejudge tag and the isOpenHwShare flag, then passes the
 * install time to saveAndReportInstallTime. sendActivateEvent posts a flag and key name and logs a
 * matching analytics event.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.blankj.utilcode.util.PhoneUtils;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecurityNetRequest;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.deviceActivate.PrejudgeDataProvider;
import com.xm.ark.sensorsdata.SensorsDataTracker;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quavafen.callshow.StringDecoder;
import unnamed.DateFormatter;

public class DeviceActivateNetController extends BaseNetController {

    /**
     * Preference store opened once in the constructor; it persists the install time between
     * process runs.
     */
    private SharePrefenceUtils sharedPrefs;
    /**
     * In-memory copy of the stored install time, loaded at construction and compared against on
     * each activateDevice call.
     */
    private long savedInstallTime;

    public DeviceActivateNetController(Context context) {
        super(context);

        // The store is bound to the application from AdSdkCore, not to the context passed in.
        sharedPrefs = new SharePrefenceUtils(AdSdkCore.getApplication(), StringDecoder.decode(""));
        savedInstallTime = sharedPrefs.getLong(StringDecoder.decode(""));
    }

    /**
     * 保存安装时间更新事件上报
     */
    private void saveAndReportInstallTime(long installTime) {
        // Only a changed value is written and reported: with 1000 stored, a call with 1000 does
        // nothing, while 2000 is saved and tracked once, and a later 2000 does nothing.
        if (installTime != savedInstallTime) {
            // The cache is updated first so that later calls on this instance compare against the
            // new value.
            savedInstallTime = installTime;
            sharedPrefs.putLong(StringDecoder.decode(""), installTime);

            // 埋点,sdk的安装时间
            JSONObject properties = new JSONObject();
            try {
                properties.put(StringDecoder.decode(""), AdSdkCore.getProductId());
                // The event carries the product id and the install time formatted by DateFormatter
                // with a null second argument.
                properties.put(StringDecoder.decode(""), DateFormatter.format(savedInstallTime, null));
                SensorsDataTracker.getInstance().track(StringDecoder.decode(""), properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected String getFunName() {
        String funName = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return funName;
    }

    @Override
    protected String getUrl(String path) {
        // Every endpoint of this controller shares host and function name, so changing getFunName
        // moves all of them.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), path);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    public void sendActivateEvent(String keyName) {

        // The path is resolved before the try block, so URL building sits outside the catch below.
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            // A true flag always goes with the key name; with org.json, putting a null keyName
            // removes that key, so it is left out of the body.
            jsonObject.put(StringDecoder.decode(""), true);
            jsonObject.put(StringDecoder.decode(""), keyName);
            StringDecoder.decode("");
            StringDecoder.decode("");
            SecurityNetRequest request =
                    SecurityNetRequest.requestBuilder(mContext)
                            .Url(url)
                            .Json(jsonObject)
                            .Method(Request.Method.POST)
                            .build();
            // No Success or Fail listener is set, so the caller never learns the outcome of this
            // post.
            request.request();

            // 埋点,激活设备
            JSONObject jsonObjectSensor = new JSONObject();
            try {
                jsonObjectSensor.put(StringDecoder.decode(""), AdSdkCore.getProductId());
                jsonObjectSensor.put(StringDecoder.decode(""), keyName);
                SensorsDataTracker.getInstance().track(StringDecoder.decode(""), jsonObjectSensor);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * 激活设备接口
     */
    public void activateDevice(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject jsonObject = new JSONObject();
            // Read once so the same value is both sent and later handed to
            // saveAndReportInstallTime.
            long installTime = Machine.getInstallTime(mContext);
            jsonObject.put(StringDecoder.decode(""), installTime);

            String userAgentWeb = Machine.getUserAgentWeb();
            String userAgentHttp = Machine.getUserAgentHttp();
            // User agents are URL-encoded and added only when non-empty, so an empty one leaves
            // its key out of the body.
            if (!TextUtils.isEmpty(userAgentWeb)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentWeb));
            }
            if (!TextUtils.isEmpty(userAgentHttp)) {
                jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(userAgentHttp));
            }

            // Location is sent only when the scene params enable location attribution and Machine
            // returns an array; its elements 0 and 1 go under two separate keys.
            if (AdSdkCore.getSceneParams().isEnableLocationAttribution()) {
                double[] location = Machine.getLocation(mContext);
                if (location != null) {
                    jsonObject.put(StringDecoder.decode(""), location[0]);
                    jsonObject.put(StringDecoder.decode(""), location[1]);
                }
            }

            jsonObject.put(StringDecoder.decode(""),
                    Machine.isOpenDevelopmentSettings(mContext));
            jsonObject.put(StringDecoder.decode(""), Machine.isOpenUsbDebug(mContext));
            jsonObject.put(StringDecoder.decode(""), NetUtil.isVPN());
            jsonObject.put(StringDecoder.decode(""), PhoneUtils.isSimCardReady());

            //预判标签
            String prejudgeTag = PrejudgeDataProvider.getInstance().getPrejudgeTag();
            // A non-empty tag is sent as a one-element JSON array; a null or empty tag leaves the
            // key out.
            if (!TextUtils.isEmpty(prejudgeTag)) {
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(prejudgeTag);
                jsonObject.put(StringDecoder.decode(""), jsonArray);
            }

            jsonObject.put(StringDecoder.decode(""), Machine.isOpenHwShare(mContext));

            StringDecoder.decode("");
            StringDecoder.decode("");
            jsonObject.toString();

            // The caller's listeners receive the server's JSON reply or the error.
            SecurityNetRequest request =
                    SecurityNetRequest.requestBuilder(mContext)
                            .Url(url)
                            .Json(jsonObject)
                            .Success(listener)
                            .Fail(errorListener)
                            .Method(Request.Method.POST)
                            .build();
            request.request();

            // Runs after request() returns, not on server success, so the install time is saved
            // even if the post later fails; an exception earlier in the try skips it.
            saveAndReportInstallTime(installTime);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
