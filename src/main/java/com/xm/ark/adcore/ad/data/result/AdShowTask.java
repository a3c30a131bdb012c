/*
 * Runnable that reports a native ad as shown. When run, it reads the ad's listener at that moment
 * and calls onAdShowed, doing nothing if none is set.
 */
package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListener;

public final class AdShowTask implements Runnable {
    public final NativeAd nativeAd;

    public AdShowTask(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void run() {
        IAdListener adListener = this.nativeAd.mAdListener;
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }
}
