/*
 * Runs an ecpm auction over a linked chain of ad loaders that starts at headLoader, moves the
 * winner to the head and notifies listeners on the UI thread. startLoading starts every loader and
 * schedules onLoadTimeout on mainHandler. Each finished or removed loader goes through
 * onLoaderResult, which may reorder the chain and call postProcess, and postProcess posts
 * processBidding to the UI thread. processBidding settles the winner once a timeout fires or all
 * loaders are processed, may compare against a separate bidding chain, and can wait on a delayed
 * timer for an S2S loader. The flags below carry state between these paths, and update() receives
 * chain events that set parentGroup and biddingEnabled.
 */
package com.xm.ark.adcore.ad.loader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Observable;
import java.util.Observer;

import unnamed.StringHelper;

/**
 * 竞价中集合
 **/
public abstract class BiddingAdLoaderGroup extends AdLoaderGroup implements Observer {
    /**
     * Set once processBidding has settled a result or started waiting on an S2S loader; while
     * true, processBidding only runs its cache-swap branch. resetForLoader is the only place that
     * clears it.
     */
    protected boolean requestDone;
    /**
     * Set only by onLoadTimeout; it lets processBidding run before every loader is processed and
     * makes onLoaderResult ignore later results.
     */
    protected boolean loadTimeout;
    /**
     * Owner taken from the chain event in update; uploadRequestEventIfReady waits on its
     * isAllParentProcessed.
     */
    protected AdLoaderChain parentGroup;
    /**
     * Loader picked from parentGroup in update; a best loader here must match or beat its ecpm to
     * replace it.
     */
    protected AdLoader currentLoader;
    /**
     * True when there is no parent chain or the parent had nothing to pick, so a best loader wins
     * without being compared to currentLoader.
     */
    protected boolean exhausted;
    /**
     * Guards the final consolidation in processBidding so the chain is cut down to its winner only
     * once.
     */
    private boolean succeedNotified = false;
    /**
     * Set when the winner is an S2S bidding loader, so processBidding may have to wait for its ad
     * to load before notifying.
     */
    private boolean s2sWaiting;
    /**
     * The S2S winner being waited on; onLoaderResult matches incoming results against it.
     */
    private AdLoader s2sLoader;
    /**
     * Set by update, or by startLoading when there is no biddingGroup. When false, processBidding
     * must also beat biddingGroup's state and uploadRequestEventIfReady returns at once.
     */
    protected boolean biddingEnabled;
    /**
     * Set only by resetForLoader; while true, processBidding skips ranking and takes the passive
     * replacement branch.
     */
    private boolean allowFallback;
    /**
     * Set by the delayed S2S timers; it lets processBidding proceed and makes onLoaderResult drop
     * a late result from s2sLoader.
     */
    protected boolean s2sTimedOut;
    /**
     * An S2S loader that lost to currentLoader but reached the fill limit and is loading in the
     * background. While set, onLoaderResult returns early for every result.
     */
    private AdLoader pendingS2sLoader;
    /**
     * Every timer here goes on this handler, and removeCallbacksAndMessages(null) cancels all of
     * them at once, so cancelling one S2S wait also cancels a pending onLoadTimeout.
     */
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Separate chain that startLoading starts when present and whose ChainState processBidding
     * reads when bidding is not enabled.
     */
    protected AdLoaderChain biddingGroup;

    public BiddingAdLoaderGroup(AdLoaderConfig config) {
        super(config);

    }

    /**
     * Walks the chain from headLoader, skipping loaders that isLoaderUsable rejects or that have
     * no price, and keeps the highest curADSourceEcpmPrice. Because the comparison is strict, ties
     * keep the earlier loader: prices 3.0, 5.0, 5.0 return the second. Returns null for an empty
     * chain or when no usable loader has a price.
     */
    private AdLoader findHighestEcpmLoader() {
        AdLoader highestLoader = null;
        AdLoader itemLoader = headLoader;
        if (itemLoader == null) return null;
        while (itemLoader != null) {
            if (!isLoaderUsable(itemLoader)) {
                itemLoader = itemLoader.getNextLoader();
                continue;
            }

            // 第一家-取首家，其余-取ecpm更高者
            if ((highestLoader == null && itemLoader.curADSourceEcpmPrice != null)
                    || (itemLoader.curADSourceEcpmPrice != null && itemLoader.curADSourceEcpmPrice > highestLoader.curADSourceEcpmPrice)) {
                highestLoader = itemLoader;
            }
            itemLoader = itemLoader.getNextLoader();
        }

        return highestLoader;
    }

    /**
     * Finds the runner-up to pass into biddingECPMWin, skipping ignore. A priced S2S bidding
     * loader qualifies whatever its load state and ends the walk as soon as it takes the lead,
     * while other loaders must have loaded. Example: B loaded at 4.0, C S2S at 6.0, D loaded at
     * 8.0 returns C, and D is never checked.
     */
    private AdLoader findOtherSucceedLoader(AdLoader ignore) {
        AdLoader other = null;
        AdLoader itemLoader = headLoader;
        if (itemLoader == null) return null;
        while (itemLoader != null) {
            if (itemLoader == ignore) {
                itemLoader = itemLoader.getNextLoader();
                continue;
            }

            // s2s块：有价格且高于已选者时直接返回
            if (itemLoader.isBiddingMode() && itemLoader.isBiddingModeS2s()) {
                if ((other == null && itemLoader.curADSourceEcpmPrice != null)
                        || (itemLoader.curADSourceEcpmPrice != null && itemLoader.curADSourceEcpmPrice > other.curADSourceEcpmPrice)) {
                    other = itemLoader;
                    break;
                }
            }

            // 非s2s: 加载成功-第一家，其余-取ecpm更高者
            if (itemLoader.mHasLoadResult && itemLoader.loadSucceed) {
                if ((other == null && itemLoader.curADSourceEcpmPrice != null)
                        || (itemLoader.curADSourceEcpmPrice != null && itemLoader.curADSourceEcpmPrice > other.curADSourceEcpmPrice)) {
                    other = itemLoader;
                }
            }
            itemLoader = itemLoader.getNextLoader();
        }

        return other;
    }

    /**
     * Called when an awaited S2S loader fails or times out. It removes that loader, clears
     * requestDone so processBidding runs in full again, and sets allowFallback so that run skips
     * ranking.
     */
    private void resetForLoader(AdLoader ignore) {
        if (ignore != null) {
            removeLoaderAndDisconnect(ignore);
        }
        requestDone = false;
        hasPoolReplacement = false;
        allowFallback = true;

        postProcess();
    }

    // ===================================================================
    // 集合内块加载结果：可能成功，可能失败
    // ===================================================================
    @Override
    protected void onLoadFinished(AdLoader loader) {
        // Every completion, success or failure, first goes through onLoaderResult so the chain is
        // reordered before the request event check.
        StringDecoder.decode("");
        loader.getIndex();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");

        onLoaderResult(loader);

        uploadRequestEventIfReady();
    }

    // ===================================================================
    // 竞价处理: 选出有效集合中的最优块
    // ===================================================================
    public void processBidding() {
        // Only runs on the UI thread via postProcess. Once requestDone is set, the only work left
        // is this: if pickLoader no longer returns currentLoader, currentLoader goes back into its
        // parent group's cache, and the pool is refreshed.
        if (requestDone) {
            // update bidding loader as swap candidate
            if (currentLoader != null) {
                AdLoader bestLoader = pickLoader();
                if (bestLoader == null || bestLoader != currentLoader) {
                    if (currentLoader.getParentAdLoaderStratifyGroup() != null) {
                        currentLoader.getParentAdLoaderStratifyGroup().adWorker.autoPutCache(cacheKey, currentLoader);
                        if (currentLoader.getTargetWorker() != null) {
                            currentLoader.getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                        }
                    }
                }
            }
            return;
        }

        // 非超时和下级异步处理则返回
        if (!(loadTimeout || s2sTimedOut || isAllParentProcessed())) {
            StringDecoder.decode("");
            return;
        }

        // 竞拍
        StringDecoder.decode("");

        // 有效集合内有加载成功的最高价块
        AdLoader bestLoader = allowFallback ? null : findHighestEcpmLoader();
        if (bestLoader == null) {
            StringDecoder.decode("");
        } else {
            StringDecoder.decode("");
            bestLoader.getPositionId();
            StringDecoder.decode("");
            bestLoader.getEcpmByProperty();
        }

        // 未开启竞价时与竞价组的块比价
        boolean desired = false;
        AdLoader alwaysBidding = null;
        AdLoader desiredBiddingLoader = null;
        // Without bidding enabled, the best loader must beat the bidding chain: a desired of false
        // returns at once and leaves requestDone false. No biddingGroup, or no pending and no next
        // loader, means it is not desired.
        if (!biddingEnabled) {
            StringDecoder.decode("");
            desired = bestLoader != null;

            if (desired) {
                AdLoaderChain biddingLoaderGroup = biddingGroup;
                if (biddingLoaderGroup != null) {
                    AdLoaderChain.ChainState biddingState = biddingLoaderGroup.getChainState();
                    alwaysBidding = biddingState.pendingLoader;
                    desiredBiddingLoader = biddingState.nextLoader;
                    double bestPrice = bestLoader.getEcpm();
                    if (alwaysBidding != null) {
                        double alwaysPrice = alwaysBidding.getEcpm();
                        StringDecoder.decode("");
                        alwaysBidding.getPositionId();
                        StringDecoder.decode("");
                        // Example: best 5.0 against a loaded pending 6.0 loses. Against an
                        // unloaded pending 6.0 with no next loader it is desired, and with a next
                        // at 4.0 it is desired with that next loader as the comparison.
                        desired = bestPrice >= alwaysPrice;
                        if (desired) {
                            StringDecoder.decode("");
                            desiredBiddingLoader = alwaysBidding;
                        } else if (alwaysBidding.loadSucceed) {
                            desired = false;
                            desiredBiddingLoader = null;
                        } else if (desiredBiddingLoader == null) {
                            desired = true;
                            StringDecoder.decode("");
                            desiredBiddingLoader = null;
                        } else {
                            double desiredPrice = desiredBiddingLoader.getEcpm();
                            StringDecoder.decode("");
                            desiredBiddingLoader.getPositionId();
                            StringDecoder.decode("");
                            desired = bestPrice >= desiredPrice;
                            if (desired) {
                                StringDecoder.decode("");
                            } else {
                                desiredBiddingLoader = null;
                            }
                        }
                    } else if (desiredBiddingLoader == null) {
                        desired = false;
                        desiredBiddingLoader = null;
                    } else {
                        double desiredPrice = desiredBiddingLoader.getEcpm();
                        StringDecoder.decode("");
                        desiredBiddingLoader.getPositionId();
                        StringDecoder.decode("");
                        desired = bestPrice >= desiredPrice;
                        if (desired) {
                            StringDecoder.decode("");
                        } else {
                            desiredBiddingLoader = null;
                        }
                    }
                } else {
                    desired = false;
                }
            }

            if (!desired) {
                return;
            }
        }

        if (bestLoader != null) {    // 只在加载成功块中产生有条件竞拍
            StringDecoder.decode("");

            // 非填入高价池模式下正常投放
            boolean useLoader = !adWorker.isFillHighEcpmPoolMode();

            boolean isFillHighEcpmPool = adWorker.isFillHighEcpmPoolMode();
            Double bidRecycleEcpmFillHighEcpm = adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();

            if (isFillHighEcpmPool) {
                if (bidRecycleEcpmFillHighEcpm != null) {

                    // Example: limit 10.0 and best 8.0 take this path. Every bidding loader from
                    // bestLoader onward that is S2S or loaded gets a loss report, the chain is
                    // cleared, and currentLoader is moved here from its parent group to stay at
                    // the head.
                    if (bestLoader.getEcpmByProperty() < bidRecycleEcpmFillHighEcpm) {

                        StringBuilder builder = new StringBuilder();
                        StringHelper.append(builder, description, "");
                        StringHelper.append(builder, bestLoader.positionId, "");
                        builder.append(adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode())
                                .append(StringDecoder.decode("")).toString();
                        //填入高价池的块进行回收.
                        AdLoader itemLoader = bestLoader;
                        while (itemLoader != null) {
                            if (itemLoader.isBiddingMode()) {
                                if (itemLoader.isBiddingModeS2s()) {
                                    itemLoader.biddingECPMLoss(bestLoader);
                                } else if (itemLoader.mHasLoadResult && itemLoader.loadSucceed) {
                                    itemLoader.biddingECPMLoss(bestLoader);
                                }
                            }

                            itemLoader = itemLoader.getNextLoader();
                        }

                        clearLoaders(false);  // no recycle
                        hasPoolReplacement = true;
                        s2sWaiting = false;
                        if (currentLoader != null) {
                            AdLoaderGroup parentAdLoaderStratifyGroup = currentLoader.getParentAdLoaderStratifyGroup();
                            if (parentAdLoaderStratifyGroup != null) {
                                parentAdLoaderStratifyGroup.detachLoader(currentLoader, false);
                            }
                            prependLoader(currentLoader);
                        }
                        useLoader = false;

                    } else {
                        StringBuilder builder = new StringBuilder();
                        StringHelper.append(builder, description, "");
                        builder.append(adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();
                        useLoader = true;
                    }
                } else {
                    StringBuilder builder = new StringBuilder();
                    StringHelper.append(builder, description, "");
                    builder.append(adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();
                    useLoader = true;
                }
            }

            if (useLoader) {
                // The best wins outright when it beat the bidding chain, or when bidding is on and
                // no currentLoader exists.
                if (desired || (biddingEnabled && exhausted)) {
                    // 最优块胜出
                    if (desired) {
                        StringDecoder.decode("");
                    }
                    if (biddingEnabled && exhausted) {
                        StringDecoder.decode("");
                    }
                    AdLoader otherLoader = findOtherSucceedLoader(bestLoader);

                    // Example: the price passed is desiredBiddingLoader when it has a result and
                    // beats the runner-up, so desired 6.0 against other 4.0 passes desired;
                    // otherwise it is otherLoader, so other 7.0 is passed.
                    bestLoader.biddingECPMWin((desiredBiddingLoader == null || !desiredBiddingLoader.mHasLoadResult || (otherLoader != null && !(desiredBiddingLoader.getEcpmByProperty() > otherLoader.getEcpmByProperty())))
                            ? otherLoader
                            : desiredBiddingLoader);

                    // An S2S winner may have a price but no ad yet, so the s2sWaiting block below
                    // may start its load and wait.
                    if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                        // 等待s2s块竞拍
                        s2sWaiting = true;
                    }

                    prependLoader(bestLoader);
                } else {
                    // 与当前块比价
                    StringDecoder.decode("");
                    bestLoader.getEcpmByProperty();
                    StringDecoder.decode("");
                    currentLoader.getEcpmByProperty();
                    // Ties go to bestLoader. The price passed is the runner-up only when it beats
                    // currentLoader; otherwise it is currentLoader.
                    if (bestLoader.getEcpmByProperty() >= currentLoader.getEcpmByProperty()) {
                        StringDecoder.decode("");
                        AdLoader otherLoader = findOtherSucceedLoader(bestLoader);
                        bestLoader.biddingECPMWin(otherLoader == null
                                || !(otherLoader.getEcpmByProperty() > currentLoader.getEcpmByProperty()) ? currentLoader
                                : otherLoader);
                        if (bestLoader.isBiddingMode() && bestLoader.isBiddingModeS2s()) {
                            s2sWaiting = true;
                        }
                        prependLoader(bestLoader);
                    } else {
                        // 不替换且当前块继续使用
                        StringDecoder.decode("");
                        // currentLoader is kept at the head, and the flag lets pickLoader read it.
                        hasPoolReplacement = true;

                        // In fill mode, a losing best at or above the limit is detached and given
                        // a win with null. It is then either loaded in the background if it is an
                        // unloaded S2S loader, or cached if it is an already loaded normal loader.
                        if (adWorker.isFillHighEcpmPoolMode() && adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode() != null && bestLoader.getEcpm() >= adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()) {
                            StringBuilder builder = new StringBuilder();
                            StringHelper.append(builder, description, "");
                            builder.append(adWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode()).toString();

                            detachLoader(bestLoader, false);
                            bestLoader.biddingECPMWin(null);

                            if (bestLoader.isBiddingModeS2s()) {
                                if (!bestLoader.loadSucceed) {
                                    // bestLoader是s2s块，且未加载完毕，计时等待
                                    requestDone = true;
                                    pendingS2sLoader = bestLoader;
                                    AdLoader finalBestLoader = bestLoader;
                                    mainHandler.postDelayed(() -> {
                                        s2sTimedOut = true;
                                        StringDecoder.decode("");
                                        resetForLoader(finalBestLoader);
                                    }, timestamp);
                                    ((BiddingAdLoader) finalBestLoader).startAdLoadFlow();
                                }
                            } else if (bestLoader.loadSucceed) {
                                StringDecoder.decode("");
                                // 普通块已成功，放入缓存
                                adWorker.autoPutCache(cacheKey, bestLoader);

                                recordLoadedSuccess(bestLoader);
                            }
                        }

                        if (currentLoader != null) {
                            AdLoaderGroup parentAdLoaderStratifyGroup = currentLoader.getParentAdLoaderStratifyGroup();
                            if (parentAdLoaderStratifyGroup != null) {
                                parentAdLoaderStratifyGroup.detachLoader(currentLoader, false);
                            }
                        }
                        prependLoader(currentLoader);
                    }
                }
            }
        } else {
            // 块竞拍-被动替换当前块
            StringDecoder.decode("");
            // No usable best. If nothing is left to compare against, it settles here from the
            // share pool with a loaded or failed notice and returns, skipping the consolidation
            // below.
            if (exhausted) {

                tryReplaceFromSharePool(null);

                if (pickLoader() != null) {
                    StringDecoder.decode("");
                    ThreadUtils.runInUIThread(new AdLoadedNotifyRunnable(this));
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    ThreadUtils.runInUIThread(new AdFailedNotifier(this));
                }

                uploadRequestEventIfReady();

                requestDone = true;
                if (adWorker != null) {
                    adWorker.refreshCacheToAdCachePool(cacheKey);
                }

                return;
            }

            StringDecoder.decode("");
            // Otherwise the current loader simply stays on as the head of this chain.
            hasPoolReplacement = true;

            if (currentLoader != null) {
                AdLoaderGroup parentAdLoaderStratifyGroup = currentLoader.getParentAdLoaderStratifyGroup();
                if (parentAdLoaderStratifyGroup != null) {
                    parentAdLoaderStratifyGroup.detachLoader(currentLoader, false);
                }
            }

            prependLoader(currentLoader);
        }

        if (!succeedNotified) {
            StringDecoder.decode("");
            // The winner only counts when hasPoolReplacement is set; every other bidding loader
            // that is S2S or loaded gets a loss report, and the chain is reduced to the winner
            // alone.
            AdLoader successLoader = headLoader != null ? (hasPoolReplacement ? headLoader.getSucceedLoaderConsiderS2S() : null) : null;
            if (successLoader != null) {
                AdLoader itemLoader = headLoader;
                while (itemLoader != null) {
                    if (itemLoader != successLoader && itemLoader.isBiddingMode()) {
                        if (itemLoader.isBiddingModeS2s()) {
                            itemLoader.biddingECPMLoss(successLoader);
                        } else if (itemLoader.mHasLoadResult && itemLoader.loadSucceed) {
                            itemLoader.biddingECPMLoss(successLoader);
                        }
                    }

                    itemLoader = itemLoader.getNextLoader();
                }
                clearLoaders(false);
                prependLoader(successLoader);

                StringDecoder.decode("");

                succeedNotified = true;
            }
        }

        // 正在等待s2s竞拍
        if (s2sWaiting) {
            AdLoader willFillLoader = headLoader;

            // If the head winner is an unloaded S2S bidding loader, its load is started with a
            // timeout and the method returns without notifying; onLoaderResult finishes the job
            // when the result matches s2sLoader.
            AdLoader pickLoader = willFillLoader != null ? (hasPoolReplacement ? willFillLoader.getSucceedLoaderConsiderS2S() : null) : null;

            if (pickLoader instanceof BiddingAdLoader && pickLoader.isBiddingMode() && pickLoader.isBiddingModeS2s() && !pickLoader.loadSucceed) {
                // s2s的bidding块尚未加载成功，直接return，等待计时结束后再继续
                s2sLoader = pickLoader;
                requestDone = true;
                mainHandler.postDelayed(() -> {
                    s2sTimedOut = true;
                    StringDecoder.decode("");
                    resetForLoader(s2sLoader);
                }, timestamp);

                ((BiddingAdLoader) s2sLoader).startAdLoadFlow();
                return;
            }
        }

        // Final settlement: report the result for a bidding or multilevel winner against
        // currentLoader, fill from the share pool, notify on the UI thread and mark the request
        // done.
        AdLoader willFillLoader = pickLoader();

        if (willFillLoader != null && (willFillLoader.isBiddingMode() || willFillLoader.isMultilevelMode())) {
            reportBiddingResult(willFillLoader, currentLoader);
        }

        uploadRequestEventIfReady();

        tryReplaceFromSharePool(willFillLoader);

        StringDecoder.decode("");
        ThreadUtils.runInUIThread(new AdLoadedNotifier(this));

        requestDone = true;
        if (adWorker != null) {
            adWorker.refreshCacheToAdCachePool(cacheKey);
        }
    }


    // ===================================================================
    // 块集合内的加载成功或失败对处理
    // ===================================================================
    protected void onLoaderResult(AdLoader loader) {
        // The checks run in order: the awaited S2S loader, then a background S2S loader, then the
        // group timeout, then usable loaders, and last the all-failed case.
        if (isEmpty()) return;

        if (s2sLoader != null && loader == s2sLoader) {
            if (s2sTimedOut) {
                // 已超时，忽略结果
                StringDecoder.decode("");
                return;
            }

            // 块竞拍-s2s块专属. 当前的块就是之前竞拍出来待等待的块.
            if (loader.isBiddingMode() && loader.isBiddingModeS2s()) {
                // A result before the timeout cancels the wait; this also drops any other callback
                // posted on mainHandler.
                mainHandler.removeCallbacksAndMessages(null);

                // The awaited S2S ad loaded, so it settles here directly rather than through
                // another processBidding round.
                if (loader.loadSucceed) {
                    // 加载成功
                    recordLoadedSuccess(loader);
                    reportBiddingResult(loader, currentLoader);
                    tryReplaceFromSharePool(pickLoader());
                    StringDecoder.decode("");
                    ThreadUtils.runInUIThread(new DebugLoadedNotifier(this));

                    requestDone = true;
                    if (adWorker != null) {
                        adWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    return;
                } else {
                    // 加载失败-移除后重置
                    StringDecoder.decode("");
                    s2sLoader.getPositionId();
                    StringDecoder.decode("");
                    s2sLoader.getPositionId();
                    // A failed S2S load removes the loader and reruns bidding with allowFallback
                    // set.
                    resetForLoader(s2sLoader);
                }
            }
        }

        // While a background S2S loader is pending, every result ends here. Only that loader's
        // success cancels its timer, caches it and clears the field.
        if (pendingS2sLoader != null) {
            if (loader == pendingS2sLoader && loader.loadSucceed) {
                mainHandler.removeCallbacksAndMessages(null);

                // 计时未到且加载成功，放入缓存
                adWorker.autoPutCache(cacheKey, loader);
                pendingS2sLoader = null;
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            return;
        }

        // After the group timeout processBidding has already been posted, so later results do not
        // change the bidding.
        if (loadTimeout) {
            StringDecoder.decode("");
            return;
        }

        // Usable includes a priced S2S loader that has no ad yet. The highest usable loader is
        // moved to the head so pickLoader finds it first, and once every loader is processed the
        // timer is cancelled and bidding is posted.
        if (isLoaderUsable(loader)) {
            // s2s块不成功亦可用
            if (loader.loadSucceed) {
                recordLoadedSuccess(loader);
            }

            //找到现在存活的块中成功的并且ecpm最高的
            AdLoader highestLoader = findHighestEcpmLoader();
            if (highestLoader != null) {
                StringDecoder.decode("");
                detachLoader(highestLoader, false);
                prependLoader(highestLoader);
            }

            if (isAllParentProcessed()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (highestLoader != null) {
                    hasPoolReplacement = true;
                    highestLoader.getPositionId();
                    StringDecoder.decode("");
                    highestLoader.getSource().getSourceType();
                }
                postProcess();
            } else {
                StringDecoder.decode("");
            }

            return;
        }

        // The result itself was not usable, but another usable loader remains and every loader is
        // processed, so it bids now.
        if (isAllParentProcessed() && findHighestEcpmLoader() != null) {
            // 有块较高且能用-结束计时立即竞拍
            mainHandler.removeCallbacksAndMessages(null);
            hasPoolReplacement = true;

            postProcess();

            return;
        }

        // 检查是否所有块都已加载失败
        boolean all = true;
        // A priced S2S loader counts as still alive, as does any loader without a result or with a
        // success. Only when every loader has failed is the chain cleared with recycling and
        // bidding posted, which then takes the no-best branch.
        AdLoader itemLoader = headLoader;
        while (itemLoader != null) {
            // s2s块等待ecpm
            if (itemLoader.isBiddingMode() && itemLoader.isBiddingModeS2s() && itemLoader.isBiddingStatusS2sGetPriceSuccess()) {
                all = false;
                break;
            }

            if (itemLoader.mHasLoadResult && !itemLoader.loadSucceed) {
                // 该块已完成加载且不可用-遍历剩余块
                itemLoader = itemLoader.getNextLoader();
            } else {
                all = false;
                break;
            }
        }

        if (all) {
            // 无有效块-结束计时
            mainHandler.removeCallbacksAndMessages(null);
            // 清空无效块链表并重置
            StringDecoder.decode("");
            clearLoaders(true);
            hasPoolReplacement = false;

            postProcess();
        }
    }

    /**
     * Does nothing unless bidding is enabled, and with a parent chain it also waits until that
     * parent has processed every loader. While waiting on S2S it uploads once a result is settled
     * and pickable, and otherwise goes on only if allowFallback is set. The last check requires
     * every loader of this group to be processed.
     */
    protected void uploadRequestEventIfReady() {
        if (parentGroup != null) {
            if (!biddingEnabled) return;

            if (!parentGroup.isAllParentProcessed()) return;
        } else if (!biddingEnabled) {
            return;
        }

        // 尝试上报请求事件
        if (s2sWaiting) {
            if (requestDone && pickLoader() != null) {
                adWorker.uploadAdUnitRequestEvent(adCode);

                return;
            }
            if (!allowFallback) return;
        }

        if (!isAllParentProcessed()) return;

        adWorker.uploadAdUnitRequestEvent(adCode);
    }

    public void postProcess() {
        // Every bidding round goes through here, so processBidding always runs on the UI thread.
        ThreadUtils.runInUIThread(this::processBidding, false);
    }

    @Override
    public void clearListener() {
        // Also clears the bidding chain's listener and cancels every pending timer, so no delayed
        // S2S or timeout callback runs afterwards.
        super.clearListener();

        AdLoaderChain biddingGroup = this.biddingGroup;
        if (biddingGroup != null) {
            biddingGroup.clearListener();
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 块是否可用
     */
    protected boolean isLoaderUsable(AdLoader loader) {
        // An S2S bidding loader counts once it has a price and no load or fail callback; any other
        // loader must have loaded successfully.
        return (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !loader.hasCallBackADLoadORADFailed)
                || (loader.mHasLoadResult && loader.loadSucceed);
    }

    // ===================================================================
    // 树内或缓存中的可存在可用广告
    // ===================================================================
    @Override
    public AdLoader pickLoader() {
        // With hasPoolReplacement, returns the head's succeed loader, which may be null. With an
        // empty chain it tries the cache pool once, prepends what it finds and recurses, and the
        // now non-empty head ends the recursion. Without the flag it returns null even when
        // loaders are present.
        if (hasPoolReplacement && headLoader != null) {
            //返回一个可播放的
            return headLoader.getSucceedLoader();
        }

        if (hasPoolReplacement) {
            //集合内已不存在可用块，从缓存池中再查找一次
            AdLoader cachedLoader = getCachedLoader(false);
            if (cachedLoader != null) {
                StringDecoder.decode("");
                cachedLoader.getPositionId();
                prependLoader(cachedLoader);
                return pickLoader();
            }
        }

        return null;
    }

    public AdLoaderChain getBiddingGroup() {
        return biddingGroup;
    }

    @Override
    public void startLoading() {
        // Without a bidding chain, the group runs with bidding enabled and nothing to compete
        // against.
        if (biddingGroup != null) {
            biddingGroup.startLoading();
        } else {
            exhausted = true;
            biddingEnabled = true;
        }

        // An empty chain settles at once with no replacement.
        if (isEmpty()) {
            hasPoolReplacement = false;
            postProcess();

            return;
        }

        AdLoader itemLoader = headLoader;
        while (itemLoader != null) {
            StringDecoder.decode("");
            itemLoader.getIndex();
            StringDecoder.decode("");
            itemLoader.getPositionId();
            StringDecoder.decode("");
            itemLoader.getSource().getSourceType();
            StringDecoder.decode("");

            // Every loader is started and counted as a unit request before the single group
            // timeout is scheduled.
            itemLoader.load();
            adWorker.addUnitRequestNum(adCode);
            itemLoader = itemLoader.getNextLoader();
        }
        // 超时后结束等待
        mainHandler.postDelayed(this::onLoadTimeout, timestamp);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void onLoaderRemoved(AdLoader loader) {
        String.format(StringDecoder.decode(""),
                description, Integer.valueOf(loader.getIndex()), loader.curADSourceEcpmPrice, loader.getPositionId(),
                loader.getSource().getSourceType());

        // A removed loader is handled like a finished one, so the all-failed and ranking checks
        // still see the change.
        onLoaderResult(loader);

        uploadRequestEventIfReady();
    }

    // ===================================================================
    // 块集合内块加载, 直到超时
    // ===================================================================
    public void onLoadTimeout() {
        // Only the timeout sets the flag from whether any usable priced loader exists, so
        // pickLoader returns null when none does.
        loadTimeout = true;
        StringDecoder.decode("");
        hasPoolReplacement = findHighestEcpmLoader() != null;

        postProcess();
    }

    /**
     * 竞拍系统观察者模式
     */
    @Override
    public void update(Observable observable, Object arg) {
        // Two event types are handled. The first reposts bidding. The second records the event
        // owner as parentGroup, enables bidding and picks currentLoader from it; bidding runs only
        // once every loader here is processed.
        if (arg instanceof AdLoaderChain.LoadEvent) {
            AdLoaderChain.LoadEvent event = (AdLoaderChain.LoadEvent) arg;
            String eventType = event.eventType;
            if (StringDecoder.decode("").equals(eventType)) {
                postProcess();

                uploadRequestEventIfReady();
            } else if (StringDecoder.decode("").equals(eventType)) {
                parentGroup = event.owner;
                biddingEnabled = true;
                if (parentGroup == null) {
                    exhausted = true;
                } else {
                    currentLoader = parentGroup.pickLoader();
                    exhausted = currentLoader == null;
                }

                if (isAllParentProcessed()) {
                    postProcess();
                } else {
                    StringDecoder.decode("");
                }
            }
        }
    }

    /**
     * 上报竞拍结果
     */
    protected abstract void reportBiddingResult(AdLoader loader, AdLoader loaderOld);

}
