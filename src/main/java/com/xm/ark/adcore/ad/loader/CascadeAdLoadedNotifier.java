/*
 * Runnable that reports a cascade loader group's successful load. When run, it throws
 * NullPointerException if no group was given. Otherwise it calls onAdLoaded on the group's
 * listener as it is at that moment, if one is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Objects;

public final class CascadeAdLoadedNotifier implements Runnable {
    public final CascadeAdLoaderGroup loaderGroup;

    public CascadeAdLoadedNotifier(CascadeAdLoaderGroup loaderGroup) {
        this.loaderGroup = loaderGroup;
    }

    @Override
    public final void run() {
        CascadeAdLoaderGroup loaderGroup = this.loaderGroup;
        Objects.requireNonNull(loaderGroup);
        StringDecoder.decode("");
        IAdListener adListener = loaderGroup.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
