package com.xm.ark.adcore.ad.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * The download listener that a CSJ reward video of a loader gets.
 */
public class AppDownloadListener implements TTAppDownloadListener {

    private final AdLoader loader;

    public AppDownloadListener(AdLoader loader) {
        this.loader = loader;
    }
}
