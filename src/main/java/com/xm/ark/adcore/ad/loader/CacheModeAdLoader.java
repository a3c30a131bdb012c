/*
 * A loader chain that fills a cache and never shows anything itself: prepareShow always returns
 * false and showAd does nothing. It links in only loaders that support caching. When showLoader is
 * called, the loader goes into the worker's cache under cacheKey before the base class handles it.
 * If the chain has a head, the loader is also detached and put back at the front.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.quavafen.callshow.StringDecoder;

import unnamed.StringHelper;

public class CacheModeAdLoader extends AdLoaderChain {

    /**
     * The worker's first matching mode check, taken in this order, fixes modeCode, which stays
     * empty if none matches. Only the high-eCPM pool mode also swaps the leading name.
     */
    public CacheModeAdLoader(AdLoaderConfig config) {
        super(config);
        String commonName = StringDecoder.getString("");
        String modeCode = "";
        if (adWorker.isPushCacheMode()) {
            modeCode = StringDecoder.getString("");
        } else if (adWorker.isFillHighEcpmMode()) {
            modeCode = StringDecoder.getString("");
        } else if (adWorker.isFillVAdPosIdCacheMode()) {
            modeCode = StringDecoder.getString("");
        } else if (adWorker.isFillHighEcpmPoolMode()) {
            modeCode = StringDecoder.getString("");
            commonName = StringDecoder.getString("");
        }

        StringBuilder sb = StringHelper.newBuilder(commonName)
                .append(StringDecoder.getString("")).append(adCode)
                .append(StringDecoder.getString("")).append(config.getPositionId())
                .append(StringDecoder.getString("")).append(groupTag)
                .append(StringDecoder.getString("")).append(modeCode)
                .append(StringDecoder.getString(""))
                ;

        description = sb.toString();
    }

    @Override
    protected boolean tryReplaceFromSharePool(AdLoader loader) {
        // Always false, so loaders in this chain are never replaced from the shared pool.
        return false;
    }

    @Override
    public void appendLoader(AdLoader loader) {
        // Loaders without cache support return early and are never linked into the chain.
        if (!loader.isSupportCache()) {
            String message = description + loader + StringDecoder.getString("");
            return;
        }

        super.appendLoader(loader);
    }

    @Override
    public boolean prepareShow() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int containerId) {
    }

    @Override
    protected void showLoader(AdLoader loader) {
        // With no head there is no chain to reorder, so the loader is only cached.
        if (headLoader == null) {
            adWorker.autoPutCache(cacheKey, loader);
        } else {
            // Put the shown loader into the cache and insert it into the chain again
            detachLoader(loader, false);
            adWorker.autoPutCache(cacheKey, loader);
            prependLoader(loader);
        }

        super.showLoader(loader);
    }
}
