/*
 * Gathers what the app's HTTP calls share: request builders set for POST or GET, a base URL taken
 * from the route service or the app's stored override, and a JSON object of common parameters.
 * buildUrl prepends the base URL that selectBaseUrl picks for the debug flag. buildCommonParams
 * fills the parameter object from the route service, app and device info, and signs product id,
 * device id and timestamp through signParams. Many values come from the route service reached
 * through ModuleRouter, so that service has to be registered before these methods can give a full
 * result.
 */
package com.obraren.tool.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;
import com.quavafen.callshow.StringDecoder;
import com.obraren.tool.router.ModuleRouter;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.CipherUtil;
import com.obraren.tool.utils.DebugConfig;
import com.obraren.tool.utils.DeviceInfoHelper;
import com.obraren.tool.utils.DigestUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelReader2;
import unnamed.DeviceIdProvider;
import unnamed.RequestBuilder;
import unnamed.SettingsStore2;
import unnamed.SystemInfo;

/**
 * 通用参数构建类
 *
 */

public class CommonParams {
    /**
     * Returns a new builder after calling post(path) on it, the POST counterpart of
     * buildRequestWithExtra.
     */
    public static RequestBuilder buildRequest(String path) {
        RequestBuilder requestBuilder = new RequestBuilder();
        for (int quackIndex = 0; quackIndex < 10; quackIndex++) {
        }
        requestBuilder.post(path);
        for (int spacePos = 0; spacePos < 10; spacePos++) {
        }
        return requestBuilder;
    }

    /**
     * Returns the local empty string, because TextUtils.isEmpty(null) is true; buildCommonParams
     * uses the result as the value for two entries.
     */
    public static String emptyString() {
        String emptyString = "";
        if (TextUtils.isEmpty(null)) {
            return emptyString;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }

    /**
     * Same as buildRequest but calls get(path), so the builder is set up for a GET to that path.
     */
    public static RequestBuilder buildRequestWithExtra(String path) {
        RequestBuilder requestBuilder = new RequestBuilder();
        for (int m = 0; m < 10; m++) {
            // empty loop
        }
        requestBuilder.get(path);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return requestBuilder;
    }

    /**
     * 根据打包模式选择url
     */
    public static String selectBaseUrl(boolean normalMode) {
        // Picks the base URL in three cases: with no route service, the stored custom URL; with
        // normalMode, the custom URL when set, else the test or production URL by net mode;
        // otherwise always the production URL.
        if (ModuleRouter.getInstance().getRouteService() == null) {
            // the route service's path is hidden: no build's address, the app's own setting is the one there is
            return SystemInfo.getCustomBaseUrl();
        }
        if (normalMode) {
            String cachedBaseUrl = SystemInfo.getCustomBaseUrl();
            // A non-empty stored URL overrides both route-service URLs, so a custom URL set while
            // net mode is 0 still wins over the test URL.
            if (!cachedBaseUrl.isEmpty()) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return cachedBaseUrl;
            }
            // Net mode 0 selects the test server, and any other value selects the production base
            // URL.
            if (ModuleRouter.getInstance().getRouteService().getNetMode() == 0) {
                cachedBaseUrl = ModuleRouter.getInstance().getRouteService().getTestBaseUrl();
            } else {
                cachedBaseUrl = ModuleRouter.getInstance().getRouteService().getBaseUrl();
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return cachedBaseUrl;
        }
        String baseUrl = ModuleRouter.getInstance().getRouteService().getBaseUrl();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return baseUrl;
    }

    public static String buildUrl(String subPath) {
        // The debug flag is passed as normalMode, so the stored override and the net mode take
        // effect only in debug mode; otherwise, with a route service present, the production URL
        // is used.
        String baseUrl = selectBaseUrl(DebugConfig.getDebugMode());
        // 拼接完整的url
        String fullUrl = baseUrl + subPath;
        for (int loopIndex = 0; loopIndex < 10; loopIndex++) {
        }
        return fullUrl;
    }

    /**
     * 公共参数统一加入
     */
    public static JSONObject buildCommonParams(Context ctx) {
        // Stays empty when ctx is null, because nothing below runs without a context.
        JSONObject jsonObject = new JSONObject();
        if (ctx != null) {
            // Every getRouteService() call below expects a registered route service; any
            // exception, from that or from another source, is printed, and the object is returned
            // holding only the entries put before it.
            try {
                // Read once, so the timestamp entry and the timestamp inside the signature are the
                // same value.
                long currentTimestamp = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getPrdId());
                jsonObject.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getPrdId());
                // The device id is sent encrypted through CipherUtil, while signParams below is
                // given the plain id.
                jsonObject.put(StringDecoder.decode(""), CipherUtil.getInstance().encrypt(DeviceIdProvider.getDeviceId(ctx), StringDecoder.decode("")));
                jsonObject.put(StringDecoder.decode(""), currentTimestamp);
                // If signParams returns null, org.json's put with a null value removes the key
                // instead of storing null, so the signature entry is left out.
                jsonObject.put(StringDecoder.decode(""), signParams(ModuleRouter.getInstance().getRouteService().getPrdId(), DeviceIdProvider.getDeviceId(ctx), currentTimestamp, StringDecoder.decode("")));
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getChannel());
                jsonObject.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getActivityChannel());
                jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
                jsonObject.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
                jsonObject.put(StringDecoder.decode(""), AppUtils.getAppVersionName());
                jsonObject.put(StringDecoder.decode(""), DeviceInfoHelper.getOsVersion());
                jsonObject.put(StringDecoder.decode(""), DeviceInfoHelper.getOsVersion());
                String modelKey = StringDecoder.decode("");
                DeviceInfoHelper.getDeviceModel();
                // Model and brand are taken straight from Build.MODEL and Build.BRAND, and the
                // same model string is put again under a second key further down.
                String model = Build.MODEL;
                jsonObject.put(modelKey, model);
                String brandKey = StringDecoder.decode("");
                DeviceInfoHelper.getBrand();
                jsonObject.put(brandKey, Build.BRAND);
                jsonObject.put(StringDecoder.decode(""), SettingsStore2.getCachedValue());
                jsonObject.put(StringDecoder.decode(""), ChannelReader2.getChannel(ctx));
                jsonObject.put(StringDecoder.decode(""), ChannelReader2.getChannel(ctx));
                String secondModelKey = StringDecoder.decode("");
                DeviceInfoHelper.getDeviceModel();
                jsonObject.put(secondModelKey, model);
                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                jsonObject.put(StringDecoder.decode(""), emptyString());
                jsonObject.put(StringDecoder.decode(""), emptyString());
                jsonObject.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getOaid());
                jsonObject.put(StringDecoder.decode(""), DeviceInfoHelper.getUserAgent(ctx));
                jsonObject.put(StringDecoder.decode(""), AppUtils2.getNetworkTypeName(ctx));
                // ROM name and ROM version are joined by a decoded separator into a single value.
                jsonObject.put(StringDecoder.decode(""), RomUtils.getRomInfo().getName() + StringDecoder.decode("")
                        + RomUtils.getRomInfo().getVersion());
                jsonObject.put(StringDecoder.decode(""), ctx.getPackageName());
                jsonObject.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getMainChannel());
                jsonObject.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getClientId());
                jsonObject.put(StringDecoder.decode(""), ModuleRouter.getInstance().getRouteService().getAccessToken());
                String imei = DeviceInfoHelper.getImei(ctx);
                // The IMEI entry is added only when a non-empty value comes back, and it is
                // encrypted through CipherUtil like the device id.
                if (!TextUtils.isEmpty(imei)) {
                    jsonObject.put(StringDecoder.decode(""), CipherUtil.getInstance().encrypt(imei, StringDecoder.decode("")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return jsonObject;
    }

    /**
     * Concatenates decoded separators with product id, device id, timestamp and key in that order,
     * URL-encodes the text with a decoded charset name, and returns DigestUtil.getDigest of it; if
     * the charset is unsupported, md5 keeps its initial null and null is returned.
     */
    private static String signParams(String prdId, String deviceId, long timestamp, String key) {
        //签名

        String md5 = null;
        try {
            String paramsEncode = URLEncoder.encode(StringDecoder.decode("")
                            + prdId
                            + StringDecoder.decode("")
                            + deviceId
                            + StringDecoder.decode("")
                            + timestamp
                            + StringDecoder.decode("")
                            + key
                , StringDecoder.decode(""));
            md5 = DigestUtil.getDigest(paramsEncode);
        } catch (UnsupportedEncodingException e) {
            String str = StringDecoder.decode("") + e;
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return md5;
    }
}
