/* Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), written from the project's calls. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import standin.PlaceholderAd;

/** A template ad view: render() puts the placeholder in it; exposed once it is on screen, clicked when tapped. */
public class NativeExpressADView extends FrameLayout implements IBidding {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return 0;
            }

            @Override
            public String getECPMLevel() {
                return "0";
            }
        };
    }

    public void render() {
        removeAllViews();
        PlaceholderAd.fill(this, PlaceholderAd.view(getContext(), () -> {
            if (listener != null) listener.onADClicked(this);
        }));
        PlaceholderAd.post(() -> {
            if (listener != null) listener.onRenderSuccess(this);
        });
        PlaceholderAd.whenShown(this, () -> {
            if (listener != null) listener.onADExposure(this);
        });
    }

    public void destroy() {
        listener = null;
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int winPrice, int lossReason, String winner) {
    }
}
