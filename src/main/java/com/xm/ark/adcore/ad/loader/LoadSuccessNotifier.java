/*
 * Runnable that reports a successful load for a loader chain. When the group has a worker, it
 * records debug lines with the loader's source type, the group tag, the loader's weight, the
 * worker's cache mode and the position id. It then calls onAdLoaded on the group's listener if one
 * is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

public final class LoadSuccessNotifier implements Runnable {
    public final AdLoaderChain cacheItem;
    public final AdLoader loader;

    public LoadSuccessNotifier(AdLoaderChain cacheItem, AdLoader loader) {
        super();
        this.cacheItem = cacheItem;
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoaderGroup group = this.cacheItem;
        AdLoader loadedLoader = this.loader;
        AdWorker adWorker = group.adWorker;
        // The group's worker may be null, so all five debug lines are written only when it exists;
        // the listener call below does not depend on it.
        if (adWorker != null) {
            adWorker.appendDebugMessage(StringDecoder.decode("") + loadedLoader.getSource().getSourceType());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + group.groupTag);
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + loadedLoader.getWeightL());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + group.adWorker.isCacheMode());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + loadedLoader.getPositionId());
        }

        StringDecoder.decode("");

        IAdListener listener = group.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }
}
