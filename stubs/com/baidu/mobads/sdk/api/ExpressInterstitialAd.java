/* Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api), written from the project's calls. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.PlaceholderAd;

/** An interstitial: loads at once; show() puts the full-screen placeholder over the activity, closed when dismissed. */
public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        PlaceholderAd.fullScreen(activity, () -> {
            if (listener != null) listener.onADExposed();
        }, () -> {
            if (listener != null) listener.onAdClick();
        }, () -> {
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    public String getECPMLevel() {
        return "0";
    }

    public void biddingFail(String reason) {
    }
}
