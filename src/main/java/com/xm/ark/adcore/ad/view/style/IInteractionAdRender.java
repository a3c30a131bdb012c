package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * Shows a native ad as an interstitial: its view and the ad bound into it.
 */
public interface IInteractionAdRender {

    ViewGroup getAdContainer();

    void setNativeDate(NativeAd<?> nativeAd);
}
