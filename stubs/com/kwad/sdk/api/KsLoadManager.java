/* Stand-in for the Kuaishou ad SDK (com.kwad), written from the project's calls. */
package com.kwad.sdk.api;


import java.util.Collections;
import java.util.List;

import standin.PlaceholderAd;

/**
 * Each load answers on the main looper with one placeholder ad through the given listener. Reward-video and splash
 * loads answer "no ad": the project's calls name their listeners but no callback that hands an ad on.
 */
public class KsLoadManager {
    private static final int NO_AD = -1;

    KsLoadManager() {
    }

    /** No server bidding here: the token is empty. */
    public String getBidRequestToken(KsScene scene) {
        return "";
    }

    /**
     * The scene is ignored and every load here succeeds without onError, unlike the real SDK,
     * which requests ads for the scene's position and can fail.
     */
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        PlaceholderAd.post(() -> listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd())));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        PlaceholderAd.post(() -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        PlaceholderAd.post(() -> listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd())));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        PlaceholderAd.post(() -> {
            // The count is fixed at 1 here.
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        PlaceholderAd.post(() -> {
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        PlaceholderAd.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        PlaceholderAd.post(() -> listener.onError(NO_AD, "no ad"));
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface DrawAdListener {
        void onError(int code, String message);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String message);

        void onRequestResult(int count);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String message);
    }
}
