/*
 * Runnable that tells an AdLoaderChain's listener the load finished. It requires the chain to be
 * non-null and reads the listener when run rather than when built. It calls onAdLoaded only if
 * that listener is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Objects;

public final class ChainAdLoadedNotifier implements Runnable {
    public final AdLoaderChain loader;

    public ChainAdLoadedNotifier(AdLoaderChain loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        AdLoaderChain loader = this.loader;
        Objects.requireNonNull(loader);
        StringDecoder.getString("");
        IAdListener adListener = loader.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
