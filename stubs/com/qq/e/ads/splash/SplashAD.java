/* Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), written from the project's calls. */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.pi.IBidding;

import standin.PlaceholderAd;

/**
 * A splash: fetchAdOnly() loads at once (the placeholder does not expire); showAd() fills the container with it,
 * ticks its countdown each second and is dismissed when the countdown ends.
 */
public class SplashAD implements IBidding {
    private static final long TICK_MS = 1000;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelayMs) {
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelayMs, String token) {
        this(context, posId, listener, fetchDelayMs);
    }

    public void fetchAdOnly() {
        PlaceholderAd.post(() -> listener.onADLoaded(Long.MAX_VALUE));
    }

    public void showAd(ViewGroup container) {
        PlaceholderAd.fill(container, PlaceholderAd.view(container.getContext(), listener::onADClicked));
        PlaceholderAd.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
        for (long elapsed = 0; elapsed <= PlaceholderAd.SPLASH_MS; elapsed += TICK_MS) {
            long left = PlaceholderAd.SPLASH_MS - elapsed;
            PlaceholderAd.later(elapsed, () -> {
                listener.onADTick(left);
                if (left == 0) listener.onADDismissed();
            });
        }
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "0";
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String winner) {
    }
}
