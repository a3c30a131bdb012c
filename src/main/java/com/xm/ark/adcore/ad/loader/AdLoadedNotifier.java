/*
 * A Runnable that, when run, picks the group's chosen loader and appends its source type,
 * priority, weight, the worker's cache mode and its position id to the worker's debug log, then
 * tells the group's listener that the ad has loaded.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

public final class AdLoadedNotifier implements Runnable {
    public final BiddingAdLoaderGroup group;

    public AdLoadedNotifier(BiddingAdLoaderGroup group) {
        this.group = group;
    }

    @Override
    public void run() {
        AdLoader loader = group.pickLoader();
        // Debug lines are written only when both the worker and a picked loader exist, but the
        // listener is still notified when pickLoader returns null.
        if (group.adWorker != null && loader != null) {
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getSource().getSourceType());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPriorityS());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getWeightL());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + group.adWorker.isCacheMode());
            group.adWorker.appendDebugMessage(StringDecoder.decode("") + loader.getPositionId());
        }
        StringDecoder.decode("");
        if (group.listener != null) {
            group.listener.onAdLoaded();
        }
    }
}
