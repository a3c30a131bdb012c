/*
 * Holds one tier of ad loaders as a doubly linked list from headLoader to tailLoader, plus the
 * shared steps that subclasses use to load and show. Each loader carries pre and next links and
 * records its parent group, so removeLoader can forward to whichever group owns it. appendLoader,
 * prependLoader, resetWithLoader and removeLoader edit the head, the tail and the links. Tiers
 * chain through nextGroup, which clearListener walks and which subclasses fall back to.
 * tryReplaceFromSharePool can replace the whole list with a higher-priced loader from the share
 * pool.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

import unnamed.AdLoaderCache;
import unnamed.LoaderFactory;
import unnamed.AdLoaderPool;

/**
 * 广告分层请求
 */
public abstract class AdLoaderGroup {
    /**
     * Nullable because clearListener sets it to null along the whole chain. The callers shown here
     * check it before use.
     */
    @Nullable
    protected IAdListener2 listener;
    protected AdLoaderGroup nextGroup;
    protected final AdWorker adWorker;
    protected final AdWorkerParams workerParams;
    protected final Context context;
    protected final String groupTag;
    protected final int priority;
    public String logTag;
    protected String adCode;
    /**
     * 缓存key
     */
    protected final String cacheKey;
    public String description;
    protected boolean isDestroyed;
    public long timestamp;
    protected AdLoader headLoader;
    protected AdLoader tailLoader;
    /**
     * Set to true when the list is replaced from the share pool with no current loader to compare
     * against. ShowCacheLoaderGroup resets it when no tier can show.
     */
    protected boolean hasPoolReplacement = false;

    public AdLoaderGroup(AdLoaderConfig config) {
        adWorker = config.getWorker();
        adCode = config.getSceneKey();
        priority = config.getPriority();
        groupTag = config.getSourceName();
        cacheKey = adWorker.getCacheKey();
        listener = config.getListener();
        workerParams = config.getWorkerParams();
        context = config.getContext();
        config.getWeight();

        logTag = adWorker.getAdWorkerLog()
                + com.quavafen.callshow.StringDecoder.decode("");
    }

    /**
     * @param disconnect 是否同时断开适配器
     */
    private void removeLoader(AdLoader loader, boolean disconnect) {
        if (loader == null) return;

        // A loader owned by another group is forwarded to that group, so the right list gets
        // edited. A loader with no parent is left untouched.
        AdLoaderGroup stratifyGroup = loader.getParentAdLoaderStratifyGroup();
        if (stratifyGroup == this) {
            AdLoader find = headLoader;
            if (loader != find) {
                // The walk starts at head. A loader that is not in the list ends the walk with
                // find null, so no links change, though disconnect below still applies.
                while (find != null && find != loader) {
                    find = find.getNextLoader();
                }
                //如果找不到 那么 不需要处理
                if (find == headLoader) {
                    find = null;
                }
            }
            if (find != null) {
                //移除链表
                if (find == headLoader) {
                    headLoader = find.getNextLoader();
                } else if (find == tailLoader) {
                    tailLoader = find.getPreLoader();
                    find.getPreLoader().setNextLoader(null);
                } else {
                    find.getPreLoader().setNextLoader(find.getNextLoader());
                    find.getNextLoader().setPreLoader(find.getPreLoader());
                }
                // Clearing both links detaches the removed loader, so a later prepend or append
                // does not carry over its old neighbours.
                find.setPreLoader(null);
                find.setNextLoader(null);
            }
            if (disconnect) {
                loader.disconnect();
            }
        } else if (stratifyGroup != null) {
            stratifyGroup.removeLoader(loader, disconnect);
        }
    }

    /**
     * 链表结构
     * 头插法
     */
    public void prependLoader(AdLoader loader) {
        // A loader that is already the head needs nothing. Otherwise it is first unlinked without
        // disconnecting, so it never sits in two places at once.
        if (loader == headLoader) return;
        removeLoader(loader, false);
        if (headLoader != null) {
            headLoader.setPreLoader(loader);
            loader.setNextLoader(headLoader);
            // An old head with no successor was the only node, so it becomes the tail once the new
            // loader goes in front of it.
            if (headLoader.getNextLoader() == null) {
                //只有尾节点才需要设置
                tailLoader = headLoader;
            }
        } else {
            loader.setPreLoader(null);
            loader.setNextLoader(null);
            tailLoader = loader;
        }
        //更换头节点
        headLoader = loader;
        loader.setParentAdLoaderStratifyGroup(this);
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    /**
     * Counts steps from head until it reaches target. It returns -1 only for an empty list, and a
     * target not in the list yields the list length, for example 3 for a three-node list.
     */
    protected int indexOfLoader(AdLoader target) {
        AdLoader loader = headLoader;
        if (loader == null) {
            return -1;
        }
        int index = 0;
        while (loader != null && loader != target) {
            loader = loader.getNextLoader();
            ++index;
        }
        return index;
    }

    public int getLoaderCount() {
        int count = 0;
        AdLoader loader = headLoader;
        while (loader != null) {
            loader = loader.getNextLoader();
            ++count;
        }
        return count;
    }

    /**
     * ParentProcessRunnable calls this once per loader, after marking that loader's parent as
     * processed.
     */
    protected abstract void onLoadFinished(AdLoader loader);

    protected abstract void onLoaderRemoved(AdLoader loader);

    public abstract AdLoader pickLoader();

    public abstract void startLoading();

    /**
     * 准备展示广告
     *
     * @return 如果没有满足条件的适配器，则返回false
     */
    public abstract boolean prepareShow();

    public abstract void showAd(Activity activity, int index);

    /**
     * 尝试使用共享池中广告替换
     *
     * @return 是否换用了共享池中的广告
     */
    protected boolean tryReplaceFromSharePool(AdLoader adLoader) {
        // A null adWorker, or one not in normal mode, never replaces anything and returns false.
        if (adWorker != null) {
            if (!adWorker.isNormalMode()) {
                return false;
            }
            LoaderFactory strategyManager = AdLoaderCache.getStrategyManager();
            final String shareCodeKey = adWorker.getAdCodeSharePoolCacheKey();

            // The taken loader is used only for the worker check and the price check. The loader
            // that actually gets installed is fetched separately with getCachedLoader.
            AdLoader shareAdCachePoolAd = ((AdLoaderPool) strategyManager).takeCachedLoader(shareCodeKey);
            if (shareAdCachePoolAd != null && shareAdCachePoolAd.getTargetWorker() != adWorker) {
                com.quavafen.callshow.StringDecoder.decode("");

                //如果共享池中存在广告,需要与顺位广告比较价格
                if (adLoader == null) {
                    LoaderFactory strategyManager1 = AdLoaderCache.getStrategyManager();
                    final String key = adWorker.getAdCodeSharePoolCacheKey();

                    AdLoader shareCodeLoaderCache = ((AdLoaderPool) strategyManager1).getCachedLoader(key);
                    if (shareCodeLoaderCache != null) {
                        com.quavafen.callshow.StringDecoder.decode("");
                        resetWithLoader(shareCodeLoaderCache);
                        hasPoolReplacement = true;
                        return true;
                    }
                } else if (adLoader.getEcpm() < shareAdCachePoolAd.getEcpm()) {
                    com.quavafen.callshow.StringDecoder.decode("");

                    LoaderFactory strategyManager1 = AdLoaderCache.getStrategyManager();
                    final String key = adWorker.getAdCodeSharePoolCacheKey();
                    AdLoader shareCodeLoaderCache = ((AdLoaderPool) strategyManager1).getCachedLoader(key);
                    if (shareCodeLoaderCache != null) {
                        // The displaced loader is unlinked and disconnected, handed to the
                        // worker's cache under this group's cacheKey, and reported to its own
                        // target worker before the list is reset.
                        removeLoader(adLoader, true);
                        //广告适配器缓存到适配器缓存池中
                        adWorker.autoPutCache(cacheKey, adLoader);
                        if (adLoader.getTargetWorker() != null) {
                            adLoader.getTargetWorker().updateUnitBeanByShareCachePoolAd(adLoader.getSessionId(), adLoader);
                        }
                        resetWithLoader(shareCodeLoaderCache);


                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 添加适配器
     */
    public void appendLoader(AdLoader loader) {
        // In an empty list the loader becomes the head. In either case it becomes the tail, and
        // its index is its position, for example 2 when two loaders come before it.
        if (headLoader == null) {
            headLoader = loader;
        } else {
            //设置尾节点
            tailLoader.setNextLoader(loader);
            loader.setPreLoader(tailLoader);
        }
        tailLoader = loader;
        //设置父节点
        loader.setParentAdLoaderStratifyGroup(this);
        loader.setCurrentIndex(indexOfLoader(loader));
    }

    public long getTimestamp() {
        return timestamp;
    }

    protected void recordLoadedSuccess(AdLoader entity) {
        adWorker.addAdLoadedSuccessCount(adCode);
    }

    public void clearListener() {
        listener = null;
        // Recurses down nextGroup, so every later tier also stops notifying.
        if (nextGroup != null) {
            nextGroup.clearListener();
        }
    }

    /**
     * True only if every loader has a result and none succeeded. One loader still pending gives
     * false, and an empty list gives true.
     */
    public boolean isAllLoadFailed() {
        AdLoader loader = headLoader;
        while (loader != null) {
            if (!loader.mHasLoadResult) {
                return false;
            }
            if (loader.loadSucceed) {
                //有成功的
                return false;
            }
            loader = loader.getNextLoader();
        }
        return true;
    }

    /**
     * Delegates to the worker's cache. The flag picks the high-ecpm pool, and ShowCacheLoaderGroup
     * passes the stale loader's isHighEcpmPoolCache value for it.
     */
    protected AdLoader getCachedLoader(boolean isHighEcmpCacheLoader) {
        return adWorker.autoGetCache(isHighEcmpCacheLoader);
    }

    /**
     * 所有上级策略都结束了
     */
    public boolean isAllParentProcessed() {
        // True once every loader has been marked by ParentProcessRunnable. An empty list also
        // returns true.
        AdLoader loader = headLoader;
        while (loader != null) {
            if (!loader.isParentHasProcess()) {
                return false;
            }
            loader = loader.getNextLoader();
        }
        return true;
    }

    /**
     * 从缓存中准备数据
     */
    public void resetWithLoader(AdLoader loader) {
        // Replaces the list with this single loader. Earlier loaders are dropped from the list
        // without being disconnected here.
        headLoader = loader;
        tailLoader = loader;
        // A loader owned by another group is unlinked and disconnected there, and its links are
        // cleared if found, before this group claims it as parent.
        if (loader.getParentAdLoaderStratifyGroup() != this) {
            removeLoader(loader, true);
            headLoader = loader;
            tailLoader = loader;
            loader.setParentAdLoaderStratifyGroup(this);
        }
    }

    /**
     * Destroys at most the head loader. After this call isEmpty returns true.
     */
    public void clearLoaders(boolean loaderDestroy) {
        AdLoader loader = headLoader;
        if (loader == null) return;
        if (loaderDestroy) {
            loader.destroy();
        }
        headLoader = null;
    }

    public void removeLoaderAndDisconnect(AdLoader loader) {
        removeLoader(loader, true);
    }


    public AdLoaderGroup getNextGroup() {
        return nextGroup;
    }

    protected boolean isEmpty() {
        return headLoader == null;
    }

    /**
     * Same as removeLoader. The flag decides whether the loader is also disconnected.
     */
    public void detachLoader(AdLoader loader, boolean loaderReleaseFlag) {
        removeLoader(loader, loaderReleaseFlag);
    }


    /**
     * Walks from head toward targetLoader. It returns false on the first earlier loader that is
     * still pending or that succeeded. It returns true early once the next loader's weight exceeds
     * the target's. Example: weights 5, 9, 7 with the 7 as target. The 5 has failed, then 9 > 7
     * stops the walk, so the result is true even if the 9 is pending. A non-null target with an
     * empty list fails on the first field read.
     */
    protected boolean allPrecedingLoadersFailed(AdLoader targetLoader) {
        AdLoader current = headLoader;

        while (current != targetLoader) {
            if (!current.mHasLoadResult) {
                return false;
            }
            if (current.loadSucceed) {
                return false;
            }
            // 获取下一个适配器
            current = current.getNextLoader();

            // 如果下一个适配器为空，说明没有更多的适配器，跳出循环
            if (current == null) {
                break;
            }

            // 检查下一个适配器的权重是否大于目标适配器
            if (current.getWeightL() > targetLoader.getWeightL()) {
                break;
            }
        }

        return true;
    }

}
