/*
 * Runnable that passes the cascade group's head loader, read at run time rather than at
 * construction, to the group's onLoaderRemoved.
 */
package com.xm.ark.adcore.ad.loader;

public final class FirstLoaderRunner implements Runnable {

    public final CascadeAdLoaderGroup owner;

    public FirstLoaderRunner(CascadeAdLoaderGroup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CascadeAdLoaderGroup lo = owner;
        lo.onLoaderRemoved(lo.headLoader);
        for (int i = 0; i < 10; i++) {}
    }
}
