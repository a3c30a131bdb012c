/*
 * prepareShow and showAd follow the same route. They take the chain's succeeded loader; if it came
 * from a cache, a VAD position request or the high-ecpm pool and was already handed off for
 * showing, they swap in the next loader from the worker's cache at head and recurse. The recursion
 * ends when the cache yields nothing or yields a loader not yet handed off. With no succeeded
 * loader, both methods defer to nextGroup.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

/**
 * 1、优先展示本组已加载成功的广告，缓存广告已转交展示时换用缓存中的下一个广告
 * 2、本组没有可用广告时，交给下一分组处理
 */
public class ShowCacheLoaderGroup extends AdLoaderChain {

    public ShowCacheLoaderGroup(AdLoaderConfig config) {
        super(config);
        description = com.quavafen.callshow.StringDecoder.decode("")
                + groupTag
                + com.quavafen.callshow.StringDecoder.decode("")
                + config.getPositionId()
                + com.quavafen.callshow.StringDecoder.decode("")
                + priority
                + com.quavafen.callshow.StringDecoder.decode("");
    }

    @Override
    public boolean prepareShow() {
        AdLoader cacheReadyLoader = getSucceedLoader();
        if (cacheReadyLoader != null) {
            // Only cache or pool loaders are checked for an earlier hand-off. Any other succeeded
            // loader returns true at once.
            if (cacheReadyLoader.isCache() || cacheReadyLoader.isVADPosIdRequest() || cacheReadyLoader.isHighEcpmPoolCache()) {
                if (cacheReadyLoader.isHasTransferShow()) {
                    AdLoader nextNoCacheLoader = getCachedLoader(cacheReadyLoader.isHighEcpmPoolCache());
                    if (nextNoCacheLoader != null) {
                        com.quavafen.callshow.StringDecoder.decode("");
                        nextNoCacheLoader.getPositionId();
                        removeLoaderAndDisconnect(cacheReadyLoader);
                        // The stale loader is disconnected before the replacement goes to head, so
                        // the recursive check sees the new loader.
                        prependLoader(nextNoCacheLoader);
                        //换用缓存中的下一个广告后重新检查
                        return prepareShow();
                    }
                }
            }
            // A handed-off loader with nothing in the cache still makes this return true, and
            // showAd then reports onAdShowFailed for that same case.
            return true;
        }

        if (nextGroup != null) {
            return nextGroup.prepareShow();
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int index) {
        com.quavafen.callshow.StringDecoder.decode("");
        AdLoader loader = getSucceedLoader();
        if (loader != null) {
            com.quavafen.callshow.StringDecoder.decode("");
            if (loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) {
                if (loader.isHasTransferShow()) {
                    com.quavafen.callshow.StringDecoder.decode("");
                    loader.getPositionId();
                    AdLoader nextNoCacheLoader = getCachedLoader(loader.isHighEcpmPoolCache());
                    if (nextNoCacheLoader != null) {
                        com.quavafen.callshow.StringDecoder.decode("");
                        nextNoCacheLoader.getPositionId();
                        removeLoaderAndDisconnect(loader);
                        prependLoader(nextNoCacheLoader);
                        // Recurses like prepareShow, with the replacement now at head.
                        showAd(activity, index);
                    } else {
                        com.quavafen.callshow.StringDecoder.decode("");
                        loader.showFailStat(com.quavafen.callshow.StringDecoder.decode(""));
                        if (listener != null) {
                            listener.onAdShowFailed();
                        }
                    }
                    return;
                }
            }
            // Builds the show entity from this group's context, worker, params, adCode and
            // listener, then shows it at the given index.
            loader.toEntity(context, adWorker, workerParams, adCode, listener).show(activity, index);
            return;
        }

        if (nextGroup != null) {
            com.quavafen.callshow.StringDecoder.decode("");
            nextGroup.showAd(activity, index);
        } else {
            com.quavafen.callshow.StringDecoder.decode("");
            // Reached only in the last tier of the chain, when no group had a loader to show.
            hasPoolReplacement = false;
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }
    }
}
