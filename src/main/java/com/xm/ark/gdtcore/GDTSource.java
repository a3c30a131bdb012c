/*
 * Adapts the GDTAdSdk to the shared AdSource contract. init takes an app id from SceneAdParams,
 * falling back to the first key listed for this source type. It starts the SDK and calls
 * initSucceed only when an id was found. On API 23 and above, starting an activity requests any of
 * three runtime permissions not yet granted. The privacy consent flag is forwarded to
 * GlobalSetting, and fixed answers are given for the version and for which ad types are video or
 * cacheable.
 */
package com.xm.ark.gdtcore;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.ArrayList;
import java.util.List;

public class GDTSource extends AdSource {
    /**
     * Assigned only in init, so getAppId returns null until init has run.
     */
    private String appId;

    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return sourceType;
    }

    @Override
    public int getVersionCode() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return 21400;
    }

    @Override
    public String getVersionName() {
        String versionName = StringDecoder.decode("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return versionName;
    }

    public String getAppId() {
        this.getSourceType();
        StringDecoder.decode("");
        String appId = this.appId;

        for(int i = 0; i < 10; ++i) {
        }

        return appId;
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        super.initWhenActivityStart(activity);
        // checkSelfPermission and requestPermissions exist only from API 23 (M), which is why the
        // helper carries @TargetApi(23) and is called behind this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.checkAndRequestPermission(activity);
        }

    }

    @TargetApi(23)
    private void checkAndRequestPermission(Activity activity) {
        List<String> lackedPermission = new ArrayList<>();
        // A result other than 0 (PERMISSION_GRANTED) means the permission is missing, so its name
        // is queued. The three checks are independent, so any subset of them can end up in the
        // list.
        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        if (activity.checkSelfPermission(StringDecoder.decode("")) != 0) {
            lackedPermission.add(StringDecoder.decode(""));
        }

        // A request is made only when at least one permission is missing. 1024 is the request code
        // that the activity's onRequestPermissionsResult receives back.
        if (lackedPermission.size() > 0) {
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            activity.requestPermissions(requestPermissions, 1024);
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

    }

    @Override
    public void init(Context context, SceneAdParams params) {
        String sourceType = StringDecoder.decode("");
        // The explicit id from params takes precedence; the per-source key list is consulted only
        // when that id is null or empty.
        this.appId = params.getGdtAppId();
        List<String> keysByAdSource;
        if (TextUtils.isEmpty(this.appId)) {
            keysByAdSource = params.getKeysByAdSource(sourceType);
            if (keysByAdSource != null && keysByAdSource.size() > 0) {
                // Only the first key is used; a null or empty list leaves appId empty.
                this.appId = keysByAdSource.get(0);
            }
        }

        // With no app id, the SDK is not initialised and initSucceed is never called, so the
        // source stays uninitialised.
        if (TextUtils.isEmpty(this.appId)) {
            StringDecoder.decode("");
        } else {
            GDTAdSdk.init(context, this.appId);
            // Multi-process support is enabled only on the successful path, right after
            // GDTAdSdk.init.
            MultiProcessFlag.setMultiProcess(true);
            this.initSucceed();
        }
    }

    @Override
    public boolean isVideoAd(int adType) {
        // Ad types 6 and 12 count as video; every other value gives false.
        boolean isVideo = adType == 6 || adType == 12;

        for(int i = 0; i < 10; ++i) {
        }

        return isVideo;
    }

    @Override
    public boolean canCache(int adType) {
        // Only type 6 is cacheable, so type 12 counts as video but cannot be cached.
        boolean cacheable = adType == 6;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return cacheable;
    }

    @Override
    public void personalEnable(boolean agree) {
        // Consent goes straight to GlobalSetting; unlike KuaiShouSource, the base class
        // personalEnable is not called.
        GlobalSetting.setAgreePrivacyStrategy(agree);
        this.getSourceType();
        StringDecoder.decode("");

        for(int i = 0; i < 10; ++i) {
        }

    }
}
