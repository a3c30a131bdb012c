/* Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api), written from the project's calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.PlaceholderAd;

/** A splash: loads at once; shown as the placeholder in the container, dismissed when its countdown ends. */
public class SplashAd {
    private final Context context;
    private final SplashInteractionListener listener;
    private boolean destroyed;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void load() {
        PlaceholderAd.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        PlaceholderAd.fill(container, PlaceholderAd.view(container.getContext(), () -> {
            if (!destroyed) listener.onAdClick();
        }));
        PlaceholderAd.post(listener::onAdPresent);
        PlaceholderAd.later(PlaceholderAd.SPLASH_MS, () -> {
            if (!destroyed) listener.onAdDismissed();
        });
    }

    public String getECPMLevel() {
        return "0";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }

    public void destroy() {
        destroyed = true;
    }
}
