/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import standin.PlaceholderAd;

/** A full-screen video: the full-screen placeholder "plays", then closes when dismissed. */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // The listener is dropped in this stub, so no download state is ever reported, unlike the
        // SDK, which reports download progress of app-download ads to it.
        showFullScreenVideoAd(activity);
    }

    public void showFullScreenVideoAd(Activity activity) {
        PlaceholderAd.fullScreen(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, () -> {
            if (listener != null) listener.onVideoComplete();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
