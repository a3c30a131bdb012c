/*
 * Delivers a load-success notice as a Runnable: when run, it calls onAdLoaded on the host group's
 * listener, if one is still set.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Objects;

public final class AdLoadedNotifyRunnable implements Runnable {
    public final BiddingAdLoaderGroup host;

    public AdLoadedNotifyRunnable(BiddingAdLoaderGroup host) {
        this.host = host;
    }

    @Override
    public final void run() {
        AdLoaderGroup that = this.host;
        Objects.requireNonNull(that);

        StringDecoder.decode("");
        IAdListener listener = that.listener;

        // clearListener may null the listener before this runs, and in that case nobody is
        // notified.
        if (listener != null)
            listener.onAdLoaded();

    }
}
