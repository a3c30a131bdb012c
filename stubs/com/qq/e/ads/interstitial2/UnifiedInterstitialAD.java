/* Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), written from the project's calls. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

import standin.PlaceholderAd;

/**
 * A full-screen interstitial: loads at once; showFullScreenAD() puts the full-screen placeholder over the activity
 * (opened, exposed, video start and complete, closed when dismissed).
 */
public class UnifiedInterstitialAD implements IBidding {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extra, String token) {
        this(activity, posId, listener);
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Every load succeeds here and onNoAD is never called, nor is posId used; the real SDK
     * requests an ad and can fail.
     */
    public void loadFullScreenAD() {
        PlaceholderAd.post(() -> {
            if (destroyed) return;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void showFullScreenAD(Activity activity) {
        PlaceholderAd.fullScreen(activity, () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) mediaListener.onVideoStart();
        }, listener::onADClicked, () -> {
            if (mediaListener != null) mediaListener.onVideoComplete();
        }, listener::onADClosed);
    }

    /**
     * A fixed price here, unlike the real SDK, which gives the loaded ad's eCPM.
     */
    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "0";
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String winner) {
    }
}
