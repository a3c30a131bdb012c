/*
 * Keeps a per-key cache of ad loaders, where each key maps to a sorted concurrent set of
 * CacheEntry wrappers. cacheLoader adds a loader's cached form and renumbers impression order,
 * while pollLoader and hasCachedLoader first prune entries that are expired or already
 * transfer-shown. pollLoader then hands out the head loader without removing it from the set.
 * removeLoader and restoreLoaders take entries out and put them back; when a set's own remove
 * fails, replaceEntries rebuilds the set by loader identity. Three shared subclass singletons are
 * reached through the static getters.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

public abstract class AdLoaderCache {

    /**
     * Holder class: Java initializes it, and so builds all three singletons together, the first
     * time any of the three getters reads a field.
     */
    private static class Instances {
        private static final AdLoaderStore primaryInstance = new AdLoaderManager();
        private static final AdLoaderRegistry secondaryInstance = new AdLoaderRegistry();
        static final AdLoaderPool tertiaryInstance = new AdLoaderPool();
    }


    public static AdLoaderRegistry getCacheManager() {
        AdLoaderRegistry manager = Instances.secondaryInstance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return manager;
    }

    public static AdLoaderPool getStrategyManager() {
        AdLoaderPool manager = Instances.tertiaryInstance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return manager;
    }

    public static AdLoaderStore getPoolManager() {
        AdLoaderStore manager = Instances.primaryInstance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return manager;
    }

    protected String keyPrefix = StringDecoder.decode("");
    /**
     * Each value set is ordered by CacheEntry's own ordering, so "first" below means lowest in
     * that order. Lookups use ConcurrentHashMap, which throws NullPointerException for a null key,
     * so callers without their own null check must pass a non-null key.
     */
    protected final Map<String, ConcurrentSkipListSet<CacheEntry>> cacheMap = new ConcurrentHashMap();

    protected AdLoaderCache() {
    }

    /**
     * 重建集合，去掉与给定条目持有同一加载器的条目
     */
    private void replaceEntries(String key, ConcurrentSkipListSet<CacheEntry> entries, CacheEntry entry) {
        StringDecoder.decode("");
        entry.loader.getPositionId();
        ConcurrentSkipListSet<CacheEntry> replaceSkipList = new ConcurrentSkipListSet();
        List<CacheEntry> entryList = new ArrayList(entries);
        CacheEntry theNeedReplaceEntry = null;

        for (CacheEntry entry1 : entryList) {
            if (entry1.loader == entry.loader) {
                theNeedReplaceEntry = entry1;
                break;
            }
        }

        if (theNeedReplaceEntry != null) {
            entryList.remove(theNeedReplaceEntry);
        }

        replaceSkipList.addAll(entryList);
        cacheMap.put(key, replaceSkipList);
    }

    /**
     * Returns the first valid loader for the key without taking it out of the set. Both read-only
     * peeks and real takes use it, and only a real take increments the loader's cache quote count.
     * It returns null when the key is absent or nothing valid remains.
     */
    protected AdLoader pollLoader(String key, boolean isReadOnly) {
        if (!cacheMap.containsKey(key)) {
            return null;
        }
        ConcurrentSkipListSet<CacheEntry> entries = cacheMap.get(key);
        if (entries != null && !entries.isEmpty()) {
            // Pruning can empty the set, hence the second emptiness check.
            this.removeInvalidEntries(entries);
            if (entries.isEmpty()) {
                return null;
            } else {
                CacheEntry entry = entries.first();
                AdLoader loader = entry.loader;
                // The head can still be expired or transfer-shown if it changed after pruning.
                // Such a head is dropped and the lookup restarts on the current set in cacheMap,
                // so each recursive call removes one stale head.
                if (entry.isExpired()) {
                    if (AdSdkCore.isDebug()) {
                        if (isReadOnly) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            if (loader.getTargetWorker() != null) {
                                loader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecoder.decode("");

                        } else {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            if (loader.getTargetWorker() != null) {
                                loader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecoder.decode("");

                        }
                    }

                    // The recursion below re-reads cacheMap, so it picks up the rebuilt set that
                    // replaceEntries installs.
                    if (!entries.remove(entry)) {
                        this.replaceEntries(key, entries, entry);
                    }

                    return this.pollLoader(key, isReadOnly);
                } else if (loader.isHasTransferShow()) {
                    if (AdSdkCore.isDebug()) {
                        if (isReadOnly) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            if (loader.getTargetWorker() != null) {
                                loader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecoder.decode("");

                        } else {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            if (loader.getTargetWorker() != null) {
                                loader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecoder.decode("");

                        }
                    }

                    if (!entries.remove(entry)) {
                        this.replaceEntries(key, entries, entry);
                    }

                    return this.pollLoader(key, isReadOnly);
                } else {
                    if (AdSdkCore.isDebug()) {
                        if (isReadOnly) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            if (loader.getTargetWorker() != null) {
                                loader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecoder.decode("");

                        } else {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            loader.getPositionId();
                            StringDecoder.decode("");
                            if (loader.getTargetWorker() != null) {
                                loader.getTargetWorker().getNormalCacheKey();
                            }
                            StringDecoder.decode("");

                        }
                    }

                    if (AdSdkCore.isDebug()) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        entries.toString();
                    }

                    // A read-only call leaves the quote count unchanged, so peeking does not count
                    // as use.
                    if (!isReadOnly) {
                        loader.addCacheQuoteCount();
                    }
                    // Every returned loader gets -1.0 as its pool-cache placement eCPM, whether or
                    // not this is a read-only peek.
                    loader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1.0);
                    return loader;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * 判断是否存在
     */
    protected boolean hasCachedLoader(String key) {
        if (key == null) {
            return false;
        }
        if (cacheMap.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> entries = cacheMap.get(key);
            this.removeInvalidEntries(entries);
            return entries != null && !entries.isEmpty();
        }
        return false;
    }

    /**
     * 缓存基础广告加载器
     */
    protected void cacheLoader(String key, AdLoader loader) {
        if (loader == null) {
            return;
        }
        if (!loader.isSupportCache()) {
            if (AdSdkCore.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().getNormalCacheKey();
                }
                StringDecoder.decode("");
            }

        } else if (loader.isHasTransferShow()) {
            if (AdSdkCore.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                loader.getPositionId();
                StringDecoder.decode("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().getNormalCacheKey();
                }
                StringDecoder.decode("");
            }

        } else {
            AdWorker worker = loader.getTargetWorker();
            if (worker != null) {
                // The VAdPosId request flag takes precedence: the high-eCPM pool flag is set only
                // when neither VAdPosId condition holds on the worker.
                if (!worker.isFillVAdPosIdCacheMode() && !worker.isLoadVAdPosIdHostRequest()) {
                    if (worker.isFillHighEcpmPoolMode()) {
                        loader.setHighEcpmPoolCache();
                    }
                } else {
                    loader.setVADPosIdRequest();
                }
            }

            AdLoader cachedLoader = loader.toCache();
            ConcurrentSkipListSet<CacheEntry> entries;
            if (cacheMap.containsKey(key)) {
                entries = cacheMap.get(key);
                // A key that maps to null gets a fresh set, which the put further down stores.
                if (entries == null) {
                    entries = new ConcurrentSkipListSet();
                }
            } else {
                entries = new ConcurrentSkipListSet();
                cacheMap.put(key, entries);
            }

            // If the new entry compares equal to one already in the set, the set's add does not
            // insert it.
            entries.add(CacheEntry.of(cachedLoader));
            // Impression order is renumbered over the whole set in sort order. It starts at 1 when
            // the worker is in normal mode and the loader has a succeed loader, and at 0
            // otherwise. For example, three entries in normal mode with a succeed loader get
            // orders 1, 2 and 3.
            boolean adSequencing = worker != null && worker.isNormalMode();
            int count = 0;
            if (adSequencing && loader.getSucceedLoader() != null) {
                count = 1;
            }

            for (CacheEntry entry : entries) {
                entry.loader.setImpressionOrder(count);
                ++count;
            }

            if (AdSdkCore.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                cachedLoader.getPositionId();
                StringDecoder.decode("");
                if (cachedLoader.getTargetWorker() != null) {
                    cachedLoader.getTargetWorker().getNormalCacheKey();
                }
                StringDecoder.decode("");
            }

            cacheMap.put(key, entries);
            if (AdSdkCore.isDebug()) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                entries.toString();
            }
        }
    }

    /**
     * A consuming poll: the quote count goes up, but the entry stays in the set.
     */
    protected AdLoader pollCachedLoader(String key) {
        return this.pollLoader(key, false);
    }

    /**
     * Removing entries while iterating is allowed here because ConcurrentSkipListSet iterators are
     * weakly consistent and do not throw ConcurrentModificationException.
     */
    protected void removeInvalidEntries(ConcurrentSkipListSet<CacheEntry> entries) {
        if (entries == null) {
            return;
        } else {
            for (CacheEntry entry : entries) {
                if (entry.isExpired()) {
                    entries.remove(entry);
                } else if (entry.loader.isHasTransferShow()) {
                    entries.remove(entry);
                }
            }

        }
    }

    /**
     * Scans the set in sort order and returns the first loader that is not expired, not
     * transfer-shown and has an equal session id. It prunes nothing and changes no counters, and a
     * null sessionId returns null at once.
     */
    protected AdLoader findLoaderBySession(String key, String sessionId) {
        if (sessionId == null) {
            return null;
        } else if (!cacheMap.containsKey(key)) {
            return null;
        } else {
            ConcurrentSkipListSet<CacheEntry> entries = cacheMap.get(key);
            if (entries == null) {
                return null;
            } else {
                for (CacheEntry entry : entries) {
                    if (!entry.isExpired()) {
                        AdLoader loader = entry.loader;
                        if (loader != null && !loader.isHasTransferShow() && sessionId.equals(loader.getSessionId())) {
                            return loader;
                        }
                    }
                }

                return null;
            }
        }
    }

    protected void removeLoader(String key, AdLoader loader) {
        if (key == null) {
            return;
        }
        if (cacheMap.containsKey(key)) {
            ConcurrentSkipListSet<CacheEntry> entries = cacheMap.get(key);
            if (!entries.isEmpty()) {
                // A fresh wrapper is built around the given loader. The set removes by comparison,
                // so when the wrapper does not match any element, the loader is removed by
                // identity through replaceEntries instead.
                CacheEntry looper = CacheEntry.of(loader);
                if (entries.remove(looper)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    loader.getPositionId();
                    StringDecoder.decode("");
                    if (loader.getTargetWorker() != null) {
                        loader.getTargetWorker().getNormalCacheKey();
                    }
                    StringDecoder.decode("");
                } else {
                    this.replaceEntries(key, entries, looper);
                }

                if (AdSdkCore.isDebug()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    entries.toString();
                }
            }
        }
    }

    /**
     * Merges a temporary set back into the key's set, creating and registering that set if it is
     * absent. The caller's set is then cleared, so it must be mutable. A null or empty temporary
     * set changes nothing.
     */
    protected void restoreLoaders(String key, Set<CacheEntry> temporaryCache) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        if (temporaryCache != null && !temporaryCache.isEmpty()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            temporaryCache.toString();
            ConcurrentSkipListSet<CacheEntry> cache = cacheMap.get(key);
            if (cache == null) {
                cache = new ConcurrentSkipListSet();
                cacheMap.put(key, cache);
            }

            cache.addAll(temporaryCache);
            StringDecoder.decode("");
            StringDecoder.decode("");
            cache.toString();
            temporaryCache.clear();
            StringDecoder.decode("");
            StringDecoder.decode("");
            temporaryCache.toString();
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Returns the live set stored in cacheMap, so changes a caller makes to it change the cache
     * itself.
     */
    protected Set<CacheEntry> getLoaders2(String key) {
        if (key == null) {
            return null;
        }
        if (!cacheMap.containsKey(key)) {
            return null;
        }
        return cacheMap.get(key);
    }

    /**
     * Appends a decoded separator string and the given suffix to the default prefix that the field
     * initializer has already set.
     */
    protected AdLoaderCache(String keySuffix) {
        this.keyPrefix = this.keyPrefix + StringDecoder.decode("") + keySuffix;
    }
}
