/*
 * Runnable that reports a failure for the bidding group it holds: it sends a debug message to the
 * group's ad worker, then calls onAdFailed on its listener.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

public final class AdFailedNotifier implements Runnable {

    public final BiddingAdLoaderGroup owner;

    public AdFailedNotifier(BiddingAdLoaderGroup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdLoaderGroup lo = owner;
        // Either target may be null and is then skipped.
        if (lo.adWorker != null) {
            lo.adWorker.appendDebugMessage(StringDecoder.decode(""));
        }
        StringDecoder.decode("");
        if (lo.listener != null) {
            lo.listener.onAdFailed(StringDecoder.decode(""));
        }
    }
}
