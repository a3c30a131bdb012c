/*
 * A Runnable that reports a bidding group's load result. If the group has a worker and pickLoader
 * returns a loader, it writes that loader's source type, priority, weight and position id to the
 * worker's debug messages, along with the worker's cache mode. It then calls the group's listener
 * onAdLoaded when a listener is set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

public final class DebugLoadedNotifier implements Runnable {
    public final BiddingAdLoaderGroup group;

    public DebugLoadedNotifier(BiddingAdLoaderGroup group) {
        this.group = group;
    }

    @Override
    public void run() {
        BiddingAdLoaderGroup group = this.group;
        // The debug lines need both a worker and a picked loader. The listener below is notified
        // either way.
        if (group.adWorker != null) {
            AdLoader bestLoader = group.pickLoader();
            if (bestLoader != null) {
                group.adWorker.appendDebugMessage(StringDecoder.getString("") + bestLoader.getSource().getSourceType());
                group.adWorker.appendDebugMessage(StringDecoder.getString("") + bestLoader.getPriorityS());
                group.adWorker.appendDebugMessage(StringDecoder.getString("") + bestLoader.getWeightL());
                group.adWorker.appendDebugMessage(StringDecoder.getString("") + group.adWorker.isCacheMode());
                group.adWorker.appendDebugMessage(StringDecoder.getString("") + bestLoader.getPositionId());
            }
        }

        if (group.listener != null) {
            StringDecoder.getString("");
            group.listener.onAdLoaded();
        }
    }
}
