/*
 * Adapts the KsAdSDK to the shared AdSource contract. init resolves the app id from SceneAdParams,
 * falling back to the first key listed for this source type. It builds an SdkConfig and calls
 * initSucceed only after KsAdSDK.init when an id exists. Types 1 and 2 are reported as video,
 * nothing is cacheable, and consent is forwarded to both the base class and the SDK.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.List;

public class KuaiShouSource extends AdSource {
    @Override
    public String getSourceType() {
        String sourceType = StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return sourceType;
    }

    @Override
    public void init(Context context, SceneAdParams params) {
        String sourceType = StringDecoder.decode("");
        String appId = params.getKuaiShouAppId();
        String appIdKey = params.getkuaiShouAppKey();
        String appWebKey = params.getkuaiShouAppWebKey();

        List<String> keysByAdSource;
        // The fallback to the per-source key list applies only when the params app id is null or
        // empty, and only its first entry is taken.
        if (TextUtils.isEmpty(appId)) {
            keysByAdSource = params.getKeysByAdSource(sourceType);
            if (keysByAdSource != null && keysByAdSource.size() > 0) {
                appId = keysByAdSource.get(0);
            }
        }

        // Without an app id, KsAdSDK is not initialised and initSucceed is skipped.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode("");
        } else {
            // A null app key or web key is replaced with an empty string before reaching the
            // builder. App name and debug flag come from params, and notifications are always
            // enabled.
            SdkConfig sdkConfig = (new SdkConfig.Builder()).appId(appId).appName(params.getAppName()).showNotification(true).debug(params.isDebug()).appKey(appIdKey == null ? "" : appIdKey).appWebKey(appWebKey == null ? "" : appWebKey).build();
            KsAdSDK.init(context, sdkConfig);
            this.initSucceed();
        }
    }

    @Override
    public boolean isVideoAd(int adType) {
        boolean isVideo = adType == 1 || adType == 2;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return isVideo;
    }

    @Override
    public void personalEnable(boolean agree) {
        // The base class handles consent first, then the SDK's personal recommendation setting
        // receives the same flag.
        super.personalEnable(agree);
        KsAdSDK.setPersonalRecommend(agree);

        for(int i = 0; i < 10; ++i) {
        }

    }

    @Override
    public boolean canCache(int adType) {
        for(int i = 0; i < 10; ++i) {
        }

        // Always false, so no ad type from this source is cached.
        return false;
    }
}
