package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * Shows a native ad as an interstitial: its view and the ad bound into it.
 */
public interface IInteractionAdRender {

    ViewGroup getAdContainer();

    void setNativeDate(NativeAd<?> nativeAd);

    /** The view that shows the seconds left before the ad can be closed; none unless the render has one. */
    default TextView getCountdownTV() {
        return null;
    }

    default void renderCountdownTime(int seconds) {
    }
}
