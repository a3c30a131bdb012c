/* Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api), written from the project's calls. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import standin.PlaceholderAd;

/**
 * A reward video: loads at once; show() plays the full-screen placeholder over the activity of the context it was
 * made with (shown, reward verified, play complete, closed when dismissed).
 */
public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void load() {
        PlaceholderAd.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        PlaceholderAd.fullScreen(context, listener::onAdShow, listener::onAdClick, () -> {
            listener.onRewardVerify(true);
            listener.playCompletion();
        }, () -> listener.onAdClose(1f));
    }

    public String getECPMLevel() {
        return "0";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onRewardVerify(boolean verified);

        void playCompletion();

        void onAdSkip(float playProgress);

        void onAdClose(float playProgress);
    }
}
