/*
 * Adapts either a native render or an interaction render to INativeAdRender. Each constructor
 * fills one of the two final fields and leaves the other null. The container and data calls go to
 * whichever render is set, trying the native one first. The banner container and the display
 * settings apply only to a native render.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/**
 * A render that hands every call on to the native (or interstitial) render it wraps; the GDT loaders show their
 * native ads through it.
 */
public class AdRenderWrapper implements INativeAdRender {

    /**
     * Exactly one of these is non-null once a constructor is given a non-null render. A null
     * argument leaves both null, and the container and data calls then throw NullPointerException.
     */
    private final INativeAdRender nativeRender;
    private final IInteractionAdRender interactionRender;

    public AdRenderWrapper(INativeAdRender render) {
        this.nativeRender = render;
        this.interactionRender = null;
    }

    public AdRenderWrapper(IInteractionAdRender render) {
        this.nativeRender = null;
        this.interactionRender = render;
    }

    @Override
    public ViewGroup getAdContainer() {
        return nativeRender != null ? nativeRender.getAdContainer() : interactionRender.getAdContainer();
    }

    @Override
    public ViewGroup getBannerContainer() {
        // An interaction render has no banner container, so callers get null in that case.
        return nativeRender != null ? nativeRender.getBannerContainer() : null;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        if (nativeRender != null) {
            nativeRender.setNativeDate(nativeAd);
        } else {
            interactionRender.setNativeDate(nativeAd);
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        // Ignored for an interaction render; the same holds for the two setters below.
        if (nativeRender != null) {
            nativeRender.setEnableDownloadGuide(enable);
        }
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        if (nativeRender != null) {
            nativeRender.setWrapHeight(wrapHeight);
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        if (nativeRender != null) {
            nativeRender.setDisplayMarquee(displayMarquee);
        }
    }
}
