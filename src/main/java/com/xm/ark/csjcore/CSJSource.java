/*
 * Plugs the network into the ad core as an ad source: it reports its type, which ad types may be
 * cached and which are video, and it starts the vendor SDK. init resolves an app id, builds a
 * TTAdConfig and calls TTAdSdk.init, and only the success callback calls initSucceed.
 * initWhenActivityStart requests missing runtime permissions once while needHandleActivityStart is
 * set, and then clears the flag. personalEnable pushes a small JSON config into the running SDK,
 * and CustomController supplies device identifiers to it.
 */
package com.xm.ark.csjcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.device.Machine;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CSJSource extends AdSource {
    @TargetApi(23)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }


        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (!(activity.checkSelfPermission(StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(StringDecoder.decode(""));
        }


        // When every permission is already granted, no request is made. The results reach the
        // activity's onRequestPermissionsResult with request code 0x401.
        if (lackedPermission.size() > 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // 请求所缺少的权限
            activity.requestPermissions(requestPermissions, 0x401);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Builds a one-element JSON array holding one object with two string fields, where isExecuteAd
     * selects the second value. If the first put throws, the object is never added and "[]" is
     * returned.
     */
    private String configData(boolean isExecuteAd) {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(""), StringDecoder.decode(""));
            json.put(StringDecoder.decode(""), StringDecoder.decode(isExecuteAd ? "" : ""));
            jsonArray.put(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = jsonArray.toString();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decode("");
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return sourceType;
    }

    @Override
    public boolean canCache(int adType) {
        // Only types 2, 4, 6, 8 and 12 may be cached, which in the generator are the reward video,
        // feed, native express, draw and interaction adapter loaders. For example, canCache(5)
        // returns false.
        boolean cacheable = adType == 2 || adType == 4 || adType == 6 || adType == 8 || adType == 12;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cacheable;
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Only 2 and 5 count as video, and every other value, including 25, returns false.
        boolean isVideo = adType == 2 || adType == 5;
        for (int i = 0; i < 10; i++) {}
        return isVideo;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
        String sourceName = StringDecoder.decode("");
        // The app id set in params wins, and the first key listed for this source is used only
        // when that is empty.
        String appId = params.getCsjAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> list = params.getKeysByAdSource(sourceName);
            if (list != null && list.size() > 0) {
                appId = list.get(0);
            }
        }

        // With no app id, init returns before TTAdSdk.init, so initSucceed is never called and the
        // source stays uninitialised.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode("");
            return;
        }


        // Enables texture-view rendering, multi-process support, notifications and pages over the
        // lock screen, with debug mode copied from params.
        TTAdConfig.Builder adConfig = new TTAdConfig.Builder().appId(appId).useTextureView(true)
                .appName(params.getAppName()).titleBarTheme(1).allowShowNotify(true).allowShowPageWhenScreenLock(true)
                .debug(params.isDebug()).directDownloadNetworkType(4, 3, 5, 2).supportMultiProcess(true); //允许直接下载的网络状态集合;
        // CustomController keeps only the application context, so the SDK does not hold on to a
        // caller's Activity.
        adConfig.customController(new CustomController(context));

        TTAdSdk.init(context, adConfig.build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // initSucceed runs only from this asynchronous callback, so the source counts as
                // ready only once the SDK reports success.
                initSucceed();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void fail(int i, String s) {
                String.format(Locale.CHINA, StringDecoder.decode(""), i, s);
                for (int j = 0; j < 10; j++) {}
            }
        });
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // needHandleActivityStart is inherited from AdSource. It is cleared on every call, even
        // below Android M where no check runs, so the permission request happens at most once per
        // time the flag is set.
        if (needHandleActivityStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission(activity);
        }
        needHandleActivityStart = false;
    }

    /**
     * 是否展示个性化广告
     */
    @Override
    public void personalEnable(boolean isOpen) {
        // Builds a config with only the personalisation data set and hands it to the running SDK
        // through updateAdConfig, so the toggle takes effect without calling init again.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(configData(isOpen))
                .build());

        getSourceType();
        StringDecoder.decode("");
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Answers the SDK's device-access questions: it reports that phone state may not be read, yet
     * supplies the IMEI and OAID itself.
     */
    private static final class CustomController extends TTCustomController {
        private Context appContext;

        CustomController(Context context) {
            appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }

        @Override
        public String getDevImei() {
            // The IMEI is fetched from Machine on each call and not stored in this class.
            String imei = Machine.getIMEI(appContext);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            // The OAID comes from the ad core's shared device ids on each call.
            String oaid = AdSdkCore.getDeviceIds().getOaid();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return oaid;
        }
    }
}
