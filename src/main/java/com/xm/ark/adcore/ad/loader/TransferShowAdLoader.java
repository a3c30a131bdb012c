/*
 * Chooses which ad loader in a bidding group is shown, and swaps out a first-place loader that
 * came from a cache when it is flagged for transfer-show. prepareShow and showAd apply the same
 * test to the loader returned by pickLoader. When that test calls for it, they remove the loader,
 * put a loader from getCachedLoader at the front, and call themselves again so the new front
 * loader is tested the same way. reportBiddingResult returns the losing bidder to the cache under
 * this group's cacheKey.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * 首个加载器来自缓存且需要转移展示时，先用缓存池中的加载器替换它再展示
 */
public class TransferShowAdLoader extends BiddingAdLoaderGroup {

    public TransferShowAdLoader(AdLoaderConfig strategyModel) {
        super(strategyModel);
        // The description is built from groupTag, the position id and priority, joined by decoded
        // text pieces, so it reflects their values when the constructor runs.
        description = StringDecoder.decode("") + groupTag + StringDecoder.decode("") + strategyModel.getPositionId() + StringDecoder.decode("") + priority + StringDecoder.decode("");
    }

    @Override
    public boolean prepareShow() {
        // The loader that currently heads the group; every later step in this method works on this
        // one loader.
        AdLoader firstLoader = pickLoader();
        if (firstLoader != null) {
            // A loader that is not from the cache, not a VAD position request and not from the
            // high-eCPM pool never needs a transfer, so it is ready as is.
            if (!firstLoader.isCache() && !firstLoader.isVADPosIdRequest() && !firstLoader.isHighEcpmPoolCache()) {
                return true;
            }
            if (firstLoader.isHasTransferShow()) {
                // The pool flag of the current loader decides which cache the replacement is taken
                // from.
                AdLoader transferCacheLoader = getCachedLoader(firstLoader.isHighEcpmPoolCache());
                if (transferCacheLoader != null) {
                    StringDecoder.decode("");
                    transferCacheLoader.getPositionId();
                    // Removing before prepending matters: the replacement ends up first, so the
                    // recursive prepareShow picks it and checks it in turn.
                    this.removeLoaderAndDisconnect(firstLoader);
                    prependLoader(transferCacheLoader);
                    boolean ready = this.prepareShow();
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return ready;
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            // Reached when no transfer is flagged or no replacement was found, and it still
            // reports ready; showAd fails with code 503 in the second of these cases.
            return true;
        } else {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int container) {
        StringDecoder.decode("");
        AdLoader firstLoader = pickLoader();
        if (firstLoader != null) {
            StringDecoder.decode("");
            // Same test as in prepareShow, so both methods agree on which loaders need a transfer.
            if (firstLoader.isCache() || firstLoader.isVADPosIdRequest() || firstLoader.isHighEcpmPoolCache()) {
                if (firstLoader.isHasTransferShow()) {
                    StringDecoder.decode("");
                    firstLoader.getPositionId();
                    AdLoader transferCacheLoader = getCachedLoader(firstLoader.isHighEcpmPoolCache());
                    if (transferCacheLoader != null) {
                        StringDecoder.decode("");
                        transferCacheLoader.getPositionId();

                        // The replacement is swapped in as in prepareShow, and the recursive
                        // showAd then shows it or transfers again.
                        removeLoaderAndDisconnect(firstLoader);

                        prependLoader(transferCacheLoader);

                        showAd(activity, container);
                    } else {
                        StringDecoder.decode("");
                        // No cached replacement: the failure is recorded on the old loader, and
                        // the listener, if set, gets error code 503.
                        firstLoader.showFailStat(StringDecoder.decode(""));
                        ErrorInfo errorInfo = new ErrorInfo(503, StringDecoder.decode(""));
                        if (this.listener != null) {
                            listener.onAdShowFailed(errorInfo);
                        }
                    }

                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    return;
                }
            }
            // Normal path: the loader is turned into a showable entity with the group's context,
            // worker, params, ad code and listener, then shown.
            firstLoader.toEntity(context, adWorker, workerParams, adCode, listener).show(activity, container);
        } else {
            StringDecoder.decode("");
            // The group is empty: hasPoolReplacement is cleared and a listener, if set, gets error
            // code -500.
            hasPoolReplacement = false;
            ErrorInfo errorInfo = new ErrorInfo(-500, StringDecoder.decode(""));
            if (this.listener != null) {
                this.listener.onAdShowFailed(errorInfo);
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void reportBiddingResult(AdLoader winLoader, AdLoader bidLoser) {
        //重新放回缓存池
        if (bidLoser != null) {
            // The loser is first detached from any stratify group it still belongs to, so it does
            // not remain in that group while it sits in the cache.
            if (bidLoser.getParentAdLoaderStratifyGroup() != null) {
                bidLoser.getParentAdLoaderStratifyGroup().detachLoader(bidLoser, false);
            }
            // The loser is put back into the cache under this group's cacheKey so a later request
            // can use it.
            adWorker.autoPutCache(cacheKey, bidLoser);
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
