package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * The SDK's render of a native ad when the caller brings none; every ad style gets the plain render.
 */
public final class NativeAdLayFactory {

    private NativeAdLayFactory() {
    }

    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd) {
        return new BaseNativeAdRender(context, container);
    }
}
