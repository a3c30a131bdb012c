/*
 * A Runnable that abandons a loader when run. It starts the next loader, records a failure stat
 * and then sets isTimeOut on the loader.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

public final class TimeoutTask implements Runnable {
    public final AdLoader loader;

    public TimeoutTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdLoader loader = this.loader;

        // loadNext runs before the stat is recorded and before isTimeOut is set.
        loader.loadNext();
        loader.loadFailStat(StringDecoder.getString(""));
        loader.isTimeOut = true;
    }
}
