/*
 * Picks one cached ad loader entry for each ad position type and hands the resulting map to a
 * listener. Two strategies scan loader sets, one from the pool manager and one from the strategy
 * manager. Each keeps, per position, the first entry in a set that passes a shared filter chain,
 * and high-priority entries can replace earlier ones. A composite strategy runs them in a fixed
 * order, merges their picks by eCPM, then drops entries flagged high priority. An entry passes the
 * filters only if it has been cached long enough, meets its position type's configured eCPM
 * threshold, and its loader has not been transfer-shown.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;
import android.os.SystemClock;
import android.util.SparseArray;

import androidx.annotation.WorkerThread;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.global.AdPositionType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import unnamed.AdConfigStore;
import unnamed.CacheEntry;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderManager;
import unnamed.StringHelper;

/**
 * 从各个缓存池中按广告位类型挑选缓存，经过滤器筛选后通知监听者
 */
class AdCachePoolManager {

    /**
     * Composite built in the constructor; the order of its member strategies decides which source
     * keeps a position on an eCPM tie.
     */
    private final PoolStrategy strategy;
    /**
     * Head of the filter chain; the same instance is passed to every strategy, so every source is
     * judged by identical rules.
     */
    private final CacheFilter filter;
    /**
     * May be null, in which case collectAndPublish still runs the selection but delivers nothing.
     */
    private final CachePoolListener listener;

    public AdCachePoolManager(CachePoolListener listener) {
        this.listener = listener;
        // Each filter runs its next filter before its own check and skips its own check on
        // rejection, so the effective order is elapsed time, then eCPM threshold, then
        // transfer-show.
        CacheFilter chain =
                new TransferShowFilter(     // 单次转移填充可展示过滤器，以下条件不满足，则拦截缓存
                        new EcpmThresholdFilter(    // ecpm 阈值过滤器，以下条件不满足，则拦截缓存
                                new ElapsedTimeFilter(null) // 时间过滤器
                        ));

        this.filter = chain;
        // PoolManagerStrategy runs first, so on equal eCPM its entry is the one kept in the merged
        // map.
        this.strategy = new CompositeStrategy(new PoolStrategy[] {
                new PoolManagerStrategy(),      // 缓存池缓存策略
                new AllLoadersStrategy()
        });
    }

    /** 在子线程中，从各个缓存池中取出缓存 **/
    @WorkerThread
    void collectAndPublish() {
        // Keyed by position type; the composite builds a fresh map, and the null check below still
        // guarantees the listener a non-null map.
        HashMap<Integer, CacheEntry> cache = strategy.selectCandidates(filter);
        // The listener must be an AdPreloadController, or the cast throws ClassCastException; it
        // receives an empty map when nothing qualified.
        if (listener != null) {
            if (cache == null) {
                cache = new HashMap<>();
            }
            ((AdPreloadController) listener).onCacheReady(cache);
        }
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * Merges the per-position picks of several strategies into one map and removes high-priority
     * winners.
     */
    private static final class CompositeStrategy implements PoolStrategy {
        private final List<PoolStrategy> strategies = new ArrayList<>();

        /**
         * Copies the array into a list, keeping its order, which is the order strategies run in.
         */
        CompositeStrategy(PoolStrategy[] array) {
            for (PoolStrategy s : array) {
                strategies.add(s);
            }
        }

        @Override
        public HashMap<Integer, CacheEntry> selectCandidates(CacheFilter filter) {
            HashMap<Integer, CacheEntry> cacheMap = new HashMap<>();
            for (PoolStrategy strategy : strategies) {
                // A member strategy may return null; that source is then skipped instead of
                // failing the merge.
                HashMap<Integer, CacheEntry> sub = strategy.selectCandidates(filter);
                if (sub != null) {
                    for (Map.Entry<Integer, CacheEntry> entry : sub.entrySet()) {
                        final Integer position = entry.getKey();
                        final CacheEntry item = entry.getValue();
                        // The first strategy to report a position takes the slot; later ones must
                        // beat it on eCPM.
                        if (!cacheMap.containsKey(position)) {
                            cacheMap.put(position, item);
                        } else {
                            CacheEntry best = cacheMap.get(position);
                            // A stored entry that is null or has no loader counts as eCPM 0 for
                            // the comparison.
                            double bestEcpm = (best == null || best.loader == null) ? 0 : best.loader.getEcpm();
                            // Example: stored 5.0 and new 8.0 give a positive result, so the new
                            // entry replaces it; a new 3.0 leaves the stored entry in place.
                            int ret = Double.compare(item.loader.getEcpm(), bestEcpm);
                            if (ret > 0) {
                                cacheMap.put(position, item);
                            } else if (ret == 0) {
                                // On an exact tie the stored entry stays but takes the
                                // high-priority flag if either side has it, which makes it drop
                                // out in the removal step below.
                                if (best.isHighPriority() || item.isHighPriority()) {
                                    best.setHighPriority(true);
                                }
                            }
                        }
                        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
                    }
                }
            }
            if (cacheMap.size() > 0) {
                // Keys are collected first and removed afterwards, because removing from cacheMap
                // while iterating its entry set would throw ConcurrentModificationException.
                ArrayList<Integer> highPriorityKeys = new ArrayList<>();
                for (Map.Entry<Integer, CacheEntry> entry : cacheMap.entrySet()) {
                    final Integer pos = entry.getKey();
                    final CacheEntry cache = entry.getValue();
                    if (cache.isHighPriority()) {
                        highPriorityKeys.add(pos);
                    }
                }

                if (highPriorityKeys.size() > 0) {
                    for (Integer position : highPriorityKeys) {
                        // Removing these means only positions whose winning entry is not high
                        // priority reach the listener.
                        CacheEntry cache = cacheMap.remove(position);
                        if (cache != null) {
                            AdLoader loader = cache.loader;
                            String type = StringDecoder.decode(loader.isAdCodeSharePoolCache() ? "" : (loader.isHighEcpmPoolCache() ? "" : ""));
                            StringHelper.newBuilder("")
                                .append(StringDecoder.decode(""))
                                .append(type)
                                .append(StringDecoder.decode(""))
                                .append(position)
                                .append(StringDecoder.decode(""))
                                .append(loader.getSceneAdId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getPositionId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getEcpm())
                                .append(StringDecoder.decode(""))
                                .toString();
                        }
                    }
                }
            }

            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            // Walks the final map once more, after the high-priority removals.
            if (cacheMap.size() > 0) {
                for (Integer position : cacheMap.keySet()) {
                    CacheEntry cache = cacheMap.get(position);
                    AdLoader loader = cache != null ? cache.loader : null;
                    if (loader != null) {
                        String type = StringDecoder.decode(loader.isAdCodeSharePoolCache() ? "" : (loader.isHighEcpmPoolCache() ? "" : ""));
                        StringHelper.newBuilder("")
                                .append(StringDecoder.decode(""))
                                .append(type)
                                .append(StringDecoder.decode(""))
                                .append(position)
                                .append(StringDecoder.decode(""))
                                .append(loader.getSceneAdId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getPositionId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            // A new map, never null, possibly empty.
            return cacheMap;
        }
    }

    /**
     * Selects candidates from every loader set held by the strategy manager.
     */
    private static final class AllLoadersStrategy implements PoolStrategy {

        @Override
        public HashMap<Integer, CacheEntry> selectCandidates(CacheFilter filter) {
            Collection<? extends SortedSet<CacheEntry>> items = AdLoaderCache.getStrategyManager().allLoaders();
            if (items.size() == 0) { StringDecoder.decode(""); StringDecoder.decode(""); }
            HashMap<Integer, CacheEntry> cacheHashMap = new HashMap<>();
            // Each sorted set contributes at most one entry: the first one, in the set's own
            // order, that the filter accepts.
            for (SortedSet<CacheEntry> set : items) {
                for (CacheEntry cache : set) {
                    if (filter.accept(cache)) {
                        AdLoader loader = cache.loader;
                        @AdPositionType int pos = loader.getPositionType();
                        // A high-priority entry overwrites whatever an earlier set stored at the
                        // same position type.
                        if (cache.isHighPriority()) {
                            StringDecoder.decode(""); StringDecoder.decode(""); loader.getPositionType(); StringDecoder.decode(""); loader.getPositionId(); StringDecoder.decode(""); loader.getEcpm(); StringDecoder.decode("");
                            cacheHashMap.put(pos, cache);
                            break;
                        }
                        // A normal entry only fills an empty position, so among normal entries the
                        // earliest set wins. Example: if set A's accepted entry is normal at type
                        // 2 and set B's is high priority at type 2, B is stored; if A's is high
                        // priority and B's normal, A stays.
                        if (cacheHashMap.get(pos) == null) {
                            StringDecoder.decode(""); StringDecoder.decode(""); loader.getPositionType(); StringDecoder.decode(""); loader.getPositionId(); StringDecoder.decode(""); loader.getEcpm();
                            cacheHashMap.put(pos, cache);
                        }
                        // The set is left after its first accepted entry whether or not that entry
                        // was stored.
                        break;
                    }
                }
            }

            if (cacheHashMap.size() > 0) {
                for (Integer position : cacheHashMap.keySet()) {
                    CacheEntry cache = cacheHashMap.get(position);
                    AdLoader loader = (cache == null ? null : cache.loader);
                    if (loader != null) {
                        StringHelper.newBuilder("")
                                .append(StringDecoder.decode(""))
                                .append(position)
                                .append(StringDecoder.decode(""))
                                .append(loader.getPositionId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            // Never null; empty when no set had an accepted entry.
            return cacheHashMap;
        }
    }

    /**
     * Same per-set selection as AllLoadersStrategy, applied to the loader sets of the pool
     * manager.
     */
    private static final class PoolManagerStrategy implements PoolStrategy {
        @Override
        public HashMap<Integer, CacheEntry> selectCandidates(CacheFilter filter) {
            // The pool manager must be an AdLoaderManager, or this cast throws ClassCastException.
            AdLoaderManager poolManager = (AdLoaderManager) AdLoaderCache.getPoolManager();
            Collection<? extends SortedSet<CacheEntry>> poolSet = poolManager.getAllLoaderSets();
            if (poolSet.size() == 0) { StringDecoder.decode(""); StringDecoder.decode(""); }
            HashMap<Integer, CacheEntry> cacheMap = new HashMap<>();
            for (SortedSet<CacheEntry> sortedSet : poolSet) {
                // Only the first entry, in set order, that the filter accepts is considered from
                // each set.
                for (CacheEntry item : sortedSet) {
                    if (filter.accept(item)) {
                        AdLoader loader = item.loader;
                        @AdPositionType int pos = loader.getPositionType();
                        // High priority overwrites an earlier set's pick for this position type.
                        if (item.isHighPriority()) {
                            StringDecoder.decode(""); StringDecoder.decode(""); loader.getPositionType(); StringDecoder.decode(""); loader.getPositionId(); StringDecoder.decode(""); loader.getEcpm(); StringDecoder.decode("");
                            cacheMap.put(pos, item);
                            break;
                        }
                        // A normal entry never displaces one already stored for the position.
                        if (cacheMap.get(pos) == null) {
                            StringDecoder.decode(""); StringDecoder.decode(""); loader.getPositionType(); StringDecoder.decode(""); loader.getPositionId(); StringDecoder.decode(""); loader.getEcpm();
                            cacheMap.put(pos, item);
                        }
                        break;
                    }
                }
            }
            if (cacheMap.size() > 0) {
                for (Integer position : cacheMap.keySet()) {
                    CacheEntry cache = cacheMap.get(position);
                    AdLoader loader = (cache == null ? null : cache.loader);
                    if (loader != null) {
                        StringHelper.newBuilder("")
                                .append(StringDecoder.decode(""))
                                .append(position)
                                .append(StringDecoder.decode(""))
                                .append(loader.getPositionId())
                                .append(StringDecoder.decode(""))
                                .append(loader.getEcpm())
                                .toString();
                    }
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return cacheMap;
        }
    }

    /**
     * A link in the filter chain; returning true lets a strategy consider the entry.
     */
    private interface CacheFilter {
        boolean accept(CacheEntry cache);
    }

    /**
     * Returns a map from position type to the chosen entry; CompositeStrategy accepts null from
     * its members.
     */
    private interface PoolStrategy {
        HashMap<Integer, CacheEntry> selectCandidates(CacheFilter filter);
    }

    /**
     * Holds the next link of the chain and shared access to the frequency config used by the
     * filters.
     */
    private static abstract class BaseFilter implements CacheFilter {
        /**
         * Null marks the end of the chain; accept treats a null next filter as a pass.
         */
        protected CacheFilter nextFilter;
        public BaseFilter(CacheFilter next) {
            nextFilter = next;
        }

        protected GlobalConfigBean.FrequencyConfig getFrequencyConfig() {
            // Null when either the global config or its frequency config is absent; callers then
            // fall back to a default or reject.
            return AdConfigStore.getGlobalConfig() != null ? AdConfigStore.getGlobalConfig().adFrequencyConfig : null;
        }
    }

    // 只放行缓存时长已达到配置分钟数（默认 10 分钟）的缓存
    private static final class ElapsedTimeFilter extends BaseFilter {

        /**
         * Stores no next filter whatever is passed in, so this filter always ends the chain.
         */
        public ElapsedTimeFilter(CacheFilter next) {
            super(null);
        }

        @Override
        public boolean accept(CacheEntry cache) {
            // With no next filter this is true, so the elapsed-time check always runs.
            boolean ok = (nextFilter == null || nextFilter.accept(cache));
            if (ok) {
                // Ten minutes applies only without a frequency config; a configured
                // highPriceCacheTime replaces it, zero included.
                int cacheMinutes = 10;
                GlobalConfigBean.FrequencyConfig freConf = getFrequencyConfig();
                if (freConf != null) {
                    cacheMinutes = freConf.highPriceCacheTime;
                }
                // The cache time must be on the SystemClock.elapsedRealtime base, milliseconds
                // since boot, for the difference to mean elapsed time.
                long cacheTime = cache.getCacheTime();
                long elapsed = SystemClock.elapsedRealtime() - cacheTime;
                // Minutes become milliseconds in long arithmetic, so large configured values do
                // not overflow int. Example: 10 minutes gives 600000 ms; an entry cached 540000 ms
                // ago is rejected, one cached 600000 ms ago passes.
                ok = elapsed >= cacheMinutes * 60000L;
                AdLoader loader = cache.loader;
                loader.getPositionType();
                loader.getPositionId();

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode(ok ? "" : "");

            }
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
            return ok;
        }
    }

    // 过滤掉 ecpm 低于该广告位类型配置阈值的缓存，未配置的广告位类型同样不放行
    private static final class EcpmThresholdFilter extends BaseFilter {

        public EcpmThresholdFilter(CacheFilter next) {
            super(next);
        }

        @Override
        public boolean accept(CacheEntry cache) {
            // Runs the elapsed-time filter first; an entry rejected there is not checked against
            // any threshold.
            boolean ok = (nextFilter == null || nextFilter.accept(cache));
            if (ok) {
                AdLoader loader = cache.loader;
                @AdPositionType int posType = loader.getPositionType();
                double ecpm = loader.getEcpm();
                boolean positionExist = false;

                List<GlobalConfigBean.PositionEcpmConfig> configs = null;
                GlobalConfigBean.FrequencyConfig freConf = getFrequencyConfig();
                if (freConf != null) {
                    // Per-position-type eCPM thresholds; a null list means no threshold exists for
                    // any type.
                    configs = freConf.highPriceUnShowRecycleFields;
                }
                if (configs != null) {
                    for (GlobalConfigBean.PositionEcpmConfig conf : configs) {
                        // Only the first config whose position type matches is used; the loop
                        // stops there.
                        if (posType == conf.positionType) {
                            positionExist = true;
                            // Inclusive comparison. Example: with a threshold of 20.0 for the
                            // type, a loader at 19.5 fails and one at exactly 20.0 passes.
                            ok = ecpm >= conf.ecpm;

                            StringHelper.newBuilder("")
                                    .append(StringDecoder.decode(""))
                                    .append(posType)
                                    .append(StringDecoder.decode(""))
                                    .append(loader.getPositionId())
                                    .append(StringDecoder.decode(""))
                                    .append(ecpm)
                                    .append(StringDecoder.decode(""))
                                    .append(conf.ecpm)
                                    .append(StringDecoder.decode(""))
                                    .append(StringDecoder.decode(ok ? "" : ""))
                                    .toString();
                            break;
                        }
                    }
                }
                // A missing frequency config, a missing list or no matching position type all
                // reject the entry.
                if (!positionExist) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    loader.getPositionId();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    ok = false;
                }
            }
            for (int i = 0; i < 10; i++) {
            }
            return ok;
        }
    }

    // 过滤掉已经转移展示过的 loader 的缓存
    private static final class TransferShowFilter extends BaseFilter {

        public TransferShowFilter(CacheFilter next) {
            super(next);
            new SparseArray<>();
        }

        @Override
        public boolean accept(CacheEntry cache) {
            // Both the elapsed-time and eCPM checks run before this one.
            boolean ok = (nextFilter == null || nextFilter.accept(cache));
            if (ok) {
                // A loader that has already been transfer-shown is rejected even when every
                // earlier check passed.
                ok = !cache.loader.isHasTransferShow();

                StringDecoder.decode("");
                StringDecoder.decode("");
                cache.loader.getPositionType();
                StringDecoder.decode("");
                cache.loader.getPositionId();
                StringDecoder.decode("");
                cache.loader.isHasTransferShow();

                StringDecoder.decode(ok ? "" : "");
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return ok;
        }
    }
}
