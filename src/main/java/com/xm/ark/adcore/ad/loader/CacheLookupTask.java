/*
 * Runs one cache check for a loader chain: a cached ad found for the chain's key and code is put
 * first and shown, which ends the request; on a miss the chain loads normally, with the request
 * marked done first when no next group follows.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;

public final class CacheLookupTask implements Runnable {
    public final AdLoaderChain chain;

    public CacheLookupTask(AdLoaderChain chain) {
        this.chain = chain;
    }

    @Override
    public final void run() {
        AdLoaderChain chain = this.chain;
        chain.cacheChecked = true;
        // hitCache is reset on each run, so a miss always leaves it false.
        chain.hitCache = false;
        String cacheKey = chain.cacheKey;
        // 优先取缓存中的广告，未命中时再正常加载
        AdLoader cache = chain.adWorker.getCache(cacheKey, chain.adCode);
        if (cache != null) {
            StringDecoder.decode("");
            cache.getPositionId();
            chain.prependLoader(cache);
            chain.hitCache = true;
            chain.showLoader(cache);
            chain.requestDone = true;
        } else {
            StringDecoder.decode("");
            if (chain.nextGroup == null) {
                chain.requestDone = true;
            }
            chain.startLoading2();
        }
    }
}
