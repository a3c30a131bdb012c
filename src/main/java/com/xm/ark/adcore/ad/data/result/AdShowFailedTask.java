/*
 * Reports a failed ad display to the ad's listener. Listeners that implement IAdListener2 receive
 * the ErrorInfo, and plain IAdListener ones get the no-argument callback.
 */
package com.xm.ark.adcore.ad.data.result;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;

public final class AdShowFailedTask implements Runnable {
    public final NativeAd nativeAd;
    public final ErrorInfo errorInfo;

    public AdShowFailedTask(NativeAd nativeAd, ErrorInfo errorInfo) {
        this.nativeAd = nativeAd;
        this.errorInfo = errorInfo;
    }

    @Override
    public final void run() {
        NativeAd nativeAd = this.nativeAd;
        ErrorInfo errorInfo = this.errorInfo;
        // The listener is read at run time, so a change made after notifyAdShowFailed queued this
        // task decides what is called. When it is null, nothing happens and errorInfo is dropped.
        IAdListener adListener = nativeAd.mAdListener;
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(errorInfo);
            } else {
                adListener.onAdShowFailed();
            }

        }
    }
}
