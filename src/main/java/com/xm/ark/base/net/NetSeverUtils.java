/*
 * Builds the server hosts, request URLs and JSON request bodies for network calls, drawing every
 * setting and identifier from the IModuleSceneAdService found through ModuleService. The host
 * getters each pick a host string from StringDecoder according to the service's net mode, and
 * getUrl and getWebUrl build full addresses from those hosts. getPheadJson collects device, app,
 * channel and user fields into a header object, and getRequsetJson attaches it to a caller's body
 * before getParamJsonObject wraps the result in an outer envelope. parseParamJsonObject reads a
 * nested object back out of such an envelope. The class keeps no state of its own, so its methods
 * can be called in any order.
 */
package com.xm.ark.base.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.encode.AESUtils;
import com.xm.ark.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

/**
 * Holds only static helpers; every call looks the services up again through ModuleService, so a
 * change in the service's net mode or ids shows up on the next call.
 */
public class NetSeverUtils {
    @Deprecated
    static final int HANDLE = 0;
    static final int SHANDLE = 0;
    /**
     * Prefers the device id the ad service reports and falls back to Machine.getAndroidId only
     * when that id is null or empty, as TextUtils.isEmpty treats both alike; getPheadJson repeats
     * the same choice inline instead of calling this method.
     */
    public static String getAndroidId(Context context) {
        String midInfoDeviceId = ModuleService.getService(IModuleSceneAdService.class).getMidInfoDeviceId();
        if (TextUtils.isEmpty(midInfoDeviceId)) {
            midInfoDeviceId = Machine.getAndroidId(context);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return midInfoDeviceId;
    }

    /**
     * Chooses the host from the value of getNetMode: 0, 2 and 3 each have a branch, and any other
     * value falls through to the last one. getNetMode is called again for each comparison, so a
     * mode of 3 costs three calls.
     */
    public static String getBaseHost() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else if (adService.getNetMode() == 2) {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        } else if (adService.getNetMode() == 3) {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        }
    }


    /**
     * Uses the same mode table as getBaseHost (0, 2, 3, anything else), each branch returning its
     * own decoded host string.
     */
    public static String getHost2() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else if (adService.getNetMode() == 2) {
            String host = StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return host;
        } else if (adService.getNetMode() == 3) {
            String host = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            for (int i = 0; i < 10; i++) {}
            return host;
        }
    }

    /**
     * Same four-way choice on getNetMode as the other host getters; a mode such as 1 or -1 takes
     * the final branch.
     */
    public static String getHost3() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        } else if (adService.getNetMode() == 2) {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else if (adService.getNetMode() == 3) {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return host;
        }
    }
    /**
     * Tells apart only mode 0 and every other mode, so modes 2 and 3 share the host that a mode
     * such as 1 also gets.
     */
    public static String getHuSanHost() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        }
    }

    /**
     * Four-way choice on getNetMode like getBaseHost; add a new mode here by inserting a branch
     * before the final else, or it will get that branch's host.
     */
    public static String getHostCommerceNew() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return host;
        } else if (adService.getNetMode() == 2) {
            String host = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return host;
        } else if (adService.getNetMode() == 3) {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        }

    }

    /**
     * Four-way choice on getNetMode (0, 2, 3, other), each branch returning its own decoded host.
     */
    public static String getHostSdkYingzhong() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        } else if (adService.getNetMode() == 2) {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        } else if (adService.getNetMode() == 3) {
            String host = StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return host;
        }
    }

    /**
     * Four-way choice on getNetMode (0, 2, 3, other), each branch returning its own decoded host.
     */
    public static String getHostXmsensors() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        } else if (adService.getNetMode() == 2) {
            String host = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return host;
        } else if (adService.getNetMode() == 3) {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        }
    }

    /**
     * Four-way choice on getNetMode (0, 2, 3, other), each branch returning its own decoded host.
     */
    public static String getJPush() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return host;
        } else if (adService.getNetMode() == 2) {
            String host = StringDecoder.decode("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return host;
        } else if (adService.getNetMode() == 3) {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return host;
        }
    }

    /**
     * Changes the caller's json in place by adding the header object under a decoded key, then
     * returns a new envelope that holds that json rather than the json itself.
     */
    static JSONObject getRequsetJson(JSONObject json, Context context) {
        try {
            String param = StringDecoder.decode("");
            JSONObject phead = getPheadJson(context);
            // If put fails, the stack trace is printed and the body is still wrapped, only without
            // a header.
            json.put(param, phead);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a failed put, so the caller always gets an envelope or, if wrapping
        // fails, its own object back.
        JSONObject paramJsonObject = getParamJsonObject(json);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return paramJsonObject;
    }

    /**
     * Wraps the array under a decoded key in a fresh object; any exception from put is swallowed,
     * so on failure the caller gets an empty object rather than an error.
     */
    public static JSONObject getParamJsonArray(JSONArray jsonArray) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), jsonArray);
        } catch (Exception e) {
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return jsonObject;
    }

    /**
     * The reverse of parseParamJsonObject: the body goes under a decoded key inside a new object.
     */
    public static JSONObject getParamJsonObject(JSONObject json) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), json);
            // The reassignment comes after put, so if put throws, json still points at the
            // caller's object and the method returns it unwrapped instead of an empty envelope.
            json = jsonObject;
        } catch (Exception e) {
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return json;
    }

    /**
     * With a null context no service is touched and an empty object comes back. Otherwise fields
     * are added one after another inside one outer try, so a failure part way leaves the earlier
     * fields in place, skips the rest, and still returns the object. With Android's JSONObject,
     * put with a null value removes the key, so a service getter that returns null (for example
     * getOaId) leaves that field out rather than sending null.
     */
    public static JSONObject getPheadJson(Context context) {
        JSONObject jsonObject = new JSONObject();
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        IUserService userService = ModuleService.getService(IUserService.class);
        try {
            if (context != null) {
                String androidId;
                // When the service disables the Android id, a fixed decoded value is used in place
                // of any device id; otherwise the same mid-info-then-Machine fallback as
                // getAndroidId applies.
                if (adService.isDisableAndroidId()) {
                    androidId = StringDecoder.decode("");
                } else {
                    androidId = adService.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = Machine.getAndroidId(context);
                    }
                }

                // Has its own try, so an encryption or encoding error only drops these two fields
                // and the rest of the header is still built.
                try {
                    String androidIdValue = "";
                    if (!TextUtils.isEmpty(androidId)) {
                        // An empty id is sent as an empty string in both fields instead of being
                        // passed to AESUtils or EncodeUtils.
                        androidIdValue = AESUtils.encrypt(androidId);
                    }
                    jsonObject.put(StringDecoder.decode(""), androidIdValue);

                    String isAndroidMd5Value = "";
                    if (!TextUtils.isEmpty(androidId)) {
                        // The same source id is sent twice: once encrypted with AESUtils and once
                        // run through EncodeUtils.
                        isAndroidMd5Value = EncodeUtils.encode(androidId);
                    }
                    jsonObject.put(StringDecoder.decode(""), isAndroidMd5Value);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // IMEI lookup and encryption are isolated in their own try, so a failure there
                // (such as a missing permission surfacing as an exception) leaves imeiValue out
                // and header building goes on.
                try {
                    String imei = Machine.getIMEI(context);
                    String imeiValue = "";
                    if (!TextUtils.isEmpty(imei)) {
                        imeiValue = AESUtils.encrypt(imei);
                    }
                    jsonObject.put(StringDecoder.decode(""), imeiValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both the key and the value come from StringDecoder, so this field is the same on
                // every request.
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), adService.getPrdId());//产品id
                jsonObject.put(StringDecoder.decode(""), adService.getActivityChannel());
                jsonObject.put(StringDecoder.decode(""), adService.getCurChannel());//当前渠道
                jsonObject.put(StringDecoder.decode(""), adService.getSDKVersionName());//sdk版本名称
                jsonObject.put(StringDecoder.decode(""), adService.getSDKVersionCode());//sdk版本号
                // The app version name and code are read from the context's own package.
                jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName(context, context.getPackageName()));//app版本名称
                jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode(context, context.getPackageName()));//app版本号
                jsonObject.put(StringDecoder.decode(""), adService.getAppPversionCode());
                jsonObject.put(StringDecoder.decode(""), adService.getOaId());//oaid
                // The start source stays an empty string when the service reports none; otherwise
                // it is URL-encoded with a charset name from StringDecoder.
                String fromValue = "";
                String form = adService.getStartFrom();
                if (!TextUtils.isEmpty(form)) {
                    String charset = StringDecoder.decode("");
                    // An unsupported charset name throws UnsupportedEncodingException, which the
                    // outer catch takes, so all fields from here down are left out.
                    fromValue = URLEncoder.encode(form, charset);
                }
                jsonObject.put(StringDecoder.decode(""), fromValue);//来源
                // 当前设备的品牌
                jsonObject.put(StringDecoder.decode(""), android.os.Build.BRAND);
                // 当前设备的制造商
                jsonObject.put(StringDecoder.decode(""), android.os.Build.MANUFACTURER);
                // 当前设备的型号
                jsonObject.put(StringDecoder.decode(""), android.os.Build.MODEL);
                // 当前设备的Android对应的版本号
                jsonObject.put(StringDecoder.decode(""), android.os.Build.VERSION.RELEASE);
                // 包名
                jsonObject.put(StringDecoder.decode(""), context.getPackageName());
                // The cd id is added only when it is non-empty, so the key is absent, rather than
                // empty, for devices without one.
                if (!TextUtils.isEmpty(adService.getCdId())) {
                    jsonObject.put(StringDecoder.decode(""), adService.getCdId());
                }

                // The user id is added only when both the user service and its WeChat login result
                // are present; a user who is not logged in sends no user id field.
                if (userService != null) {
                    // 用户信息
                    WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
                    if (wxUserInfo != null) {
                        // 用户id
                        jsonObject.put(StringDecoder.decode(""), wxUserInfo.getUserId());
                    }
                }
                // Stays last inside the try, so any earlier failure in the outer block also drops
                // this device id.
                jsonObject.put(StringDecoder.decode(""), adService.getShumeiDeviceId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return jsonObject;
    }

    /**
     * Looks up the ad service on every call instead of caching it, so each host getter sees the
     * service as it is right now.
     */
    private static IModuleSceneAdService getService() {
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adService;
    }

    /**
     * The three parts are joined by StringHelper.join, and the result is then checked for a
     * decoded marker string. One of two decoded separators is appended depending on whether the
     * marker is found, and then a decoded parameter name followed by the current time in
     * milliseconds.
     */
    public static String getUrl(String host, String path, String curDeivce) {
        StringBuilder s = StringHelper.join(host, path, curDeivce);
        if (s.indexOf(StringDecoder.decode("")) == -1) {
            s.append(StringDecoder.decode(""));
        } else {
            s.append(StringDecoder.decode(""));
        }
        // Appending System.currentTimeMillis makes two calls give different URLs unless they fall
        // in the same millisecond.
        String url = s.append(StringDecoder.decode("")).append(System.currentTimeMillis()).toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return url;
    }

    /**
     * Four-way choice on getNetMode (0, 2, 3, other) giving the host that getWebUrl builds on.
     */
    public static String getWebHost() {
        IModuleSceneAdService adService = getService();
        if (adService.getNetMode() == 0) {
            String host = StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return host;
        } else if (adService.getNetMode() == 2) {
            String host = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return host;
        } else if (adService.getNetMode() == 3) {
            String host = StringDecoder.decode("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return host;
        } else {
            String host = StringDecoder.decode("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return host;
        }
    }

    /**
     * Puts access straight after the web host with nothing added between them, so any slash or
     * query part has to be part of access.
     */
    public static String getWebUrl(String access) {
        String url = getWebHost() + access;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return url;
    }

    /**
     * Returns null when json is null, and also, through optJSONObject, when the decoded key is
     * missing or holds something other than a JSON object.
     */
    @Nullable
    public static JSONObject parseParamJsonObject(JSONObject json) {
        JSONObject result = json == null ? null : json.optJSONObject(StringDecoder.decode(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

}
