/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import standin.PlaceholderAd;

/**
 * A splash: the placeholder fills the container, is shown, clicked when tapped, and closes when its countdown ends
 * (close type 2). It has no click-eye size, so the click-eye window is never offered.
 */
public class CSJSplashAd {
    private final Context context;
    private SplashAdListener listener;
    private View view;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public int getInteractionType() {
        return 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
    }

    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public View getSplashView() {
        if (view == null) {
            view = PlaceholderAd.view(context, () -> {
                if (listener != null) listener.onSplashAdClick(this);
            });
        }
        return view;
    }

    public void showSplashView(ViewGroup container) {
        PlaceholderAd.fill(container, getSplashView());
        PlaceholderAd.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        PlaceholderAd.later(PlaceholderAd.SPLASH_MS, () -> {
            if (listener != null) listener.onSplashAdClose(this, 2);
        });
    }

    public void showSplashClickEyeView(View container) {
        if (container instanceof ViewGroup) {
            PlaceholderAd.fill((ViewGroup) container, getSplashView());
        }
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }
}
