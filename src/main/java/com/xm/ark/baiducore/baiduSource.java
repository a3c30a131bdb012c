/*
 * Ad source for the Baidu ad network. init configures the Baidu SDK from the app id and app name
 * in SceneAdParams, then registers OaidListener with the MIIT mdid SDK. initWhenActivityStart
 * turns on the Baidu SDK's permission flags for runtime permissions the activity has not been
 * granted, and then clears needHandleActivityStart. isVideoAd and canCache classify ad image
 * types, and getSourceType returns a fixed decoded name.
 */
package com.xm.ark.baiducore;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class baiduSource extends AdSource {

    /**
     * Compile-time constant 0, read by OaidListener.
     */
    public static final int initialIndex = 0;

    /**
     * Shared-preferences key recording that the app-list permission flag has already been set
     * once.
     */
    private static final String appListFlagKey = StringDecoder.decode("");
    private static final String sourceTypeName = StringDecoder.decode("");

    @Override
    public String getSourceType() {
        String sourceType = sourceTypeName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return sourceType;
    }

    @Override
    public void init(Context context, SceneAdParams adParams) {
        // Without a Baidu app id nothing is set up, not even the OAID helper, and initSucceed is
        // not called.
        if (TextUtils.isEmpty(adParams.getBaiduAppId())) {
            StringDecoder.decode("");
            return;
        }
        String processName = AppUtils.getCurProcessName(context);
        // From Android P, a non-main process that uses WebView needs its own data directory
        // suffix; WebView throws if two processes share one data directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // The Baidu SDK is configured only in processes whose name begins with the package name. A
        // null process name skips it, and so does any other process name.
        if (null != processName && processName.startsWith(context.getPackageName())) {
            BDAdConfig config = new BDAdConfig.Builder()
                    .setAppName(adParams.getAppName())
                    .setAppsid(adParams.getBaiduAppId())
                    .build(context.getApplicationContext());
            config.init();
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            initSucceed();
        }
        // The mdid call is wrapped in catch Throwable, so a missing library or native error is
        // printed rather than thrown. It runs even when the Baidu config above was skipped.
        try {
            MdidSdkHelper.InitSdk(AdSdkCore.getApplication(), true, OaidListener.instance);
            StringDecoder.decode("");
            StringDecoder.decode("");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // checkSelfPermission needs Android M or later. The flag is cleared below in every case,
        // so later activity starts skip this block unless the flag is set again.
        if (needHandleActivityStart && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(StringDecoder.decode("")) !=
                    PackageManager.PERMISSION_GRANTED) {
                MobadsPermissionSettings.setPermissionReadDeviceID(true);
            }

            if (activity.checkSelfPermission(StringDecoder.decode("")) !=
                    PackageManager.PERMISSION_GRANTED) {
                MobadsPermissionSettings.setPermissionStorage(true);
            }
            // The location flag is set if either of the two permissions checked here is missing.
            if ((activity.checkSelfPermission(StringDecoder.decode("")) !=
                    PackageManager.PERMISSION_GRANTED) ||
                    (activity.checkSelfPermission(StringDecoder.decode("")) !=
                            PackageManager.PERMISSION_GRANTED)) {
                MobadsPermissionSettings.setPermissionLocation(true);
            }

            SharePrefenceUtils util = new SharePrefenceUtils(activity, StringDecoder.decode(""));
            // The preference is written true before the flag is set, so only the first start that
            // reaches here turns on the app-list flag, and later starts skip it.
            boolean hadAppList = util.getBoolean(appListFlagKey, false);
            if (!hadAppList) {
                util.putBoolean(appListFlagKey, true);
                MobadsPermissionSettings.setPermissionAppList(true);
            }
            for (int i = 0; i < 10; i++) {}
        }
        needHandleActivityStart = false;
    }

    @Override
    public boolean isVideoAd(int adImgType) {
        // Image types 5 and 6 count as video; any other value, for example 3, does not.
        boolean isVideo = adImgType == 6 || adImgType == 5;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return isVideo;
    }

    @Override
    public boolean canCache(int adImgType) {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return true;
    }
}
