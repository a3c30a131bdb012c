/*
 * Runnable that reports a failed load for a loader chain. It adds a debug message to the group's
 * worker when one exists, then calls onAdFailed on the group's listener if one is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class LoadFailNotifier implements Runnable {
    public final AdLoaderChain cacheItem;

    public LoadFailNotifier(AdLoaderChain cacheItem) {
        super();
        this.cacheItem = cacheItem;
    }

    @Override
    public final void run() {
        // AdLoaderChain is used as an AdLoaderGroup here, so its worker and listener are read from
        // the group.
        AdLoaderGroup group = this.cacheItem;
        AdWorker adWorker = group.adWorker;
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecoder.decode(""));
        }
        StringDecoder.decode("");

        IAdListener listener = group.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
    }
}
