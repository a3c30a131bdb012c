/*
 * Loads high-eCPM ad pools. It gets a position config list, either from the stored config or from
 * a network request, and starts an AdWorker load for the matching items. There are two ways to
 * load. One targets a single position by ID. The other queues every config item and drains the
 * queue a few at a time. Shared state links the two. A lock-guarded set marks positions with a
 * load in flight. Retry bookkeeping decides when a position with no loader cache is requested
 * again on the UI thread.
 */
package com.xm.ark.adcore.ad.loader;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.PositionConfigController;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsEvent;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdConfigStore;
import unnamed.AdLoaderCache;
import unnamed.AdLoaderStore;
import unnamed.AdLoaderManager;
import unnamed.StatisticsReporter;

/**
 * 高ecpm广告加载器
 */
public final class HighEcpmAdLoader {

    private static final String logTag = StringDecoder.decode("");

    /**
     * 请求开始时间
     */
    private long requestStartTime;

    /**
     * 最近一次取得高ecpm配置的时间（缓存、请求成功或失败）
     */
    long lastRequestTime;

    /**
     * 最近一次从网络成功获取高ecpm配置的时间
     */
    long lastConfigLoadTime;

    /**
     * Queue of config items still to load. Each successful refill replaces it outright. An item
     * leaves the queue when it starts loading, when its position is already loading, or when its
     * position already has a loader cache.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    // 正在加载的广告位 ID 集合
    private final Set<String> loadingPositions = new HashSet<>();
    // 广告位 ID 与重试次数的映射
    private final Map<String, Integer> retryCounts = new HashMap<>();
    // 已调度的广告位 ID 集合
    private final Set<String> scheduledPositions = Collections.synchronizedSet(new HashSet<>());

    /**
     * Guards loadingPositions only. Reads in isLoading share the read lock, and adds and removals
     * take the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 移除加载中的广告位
     */
    final void removeLoadingPosition(String positionId) {
        lock.writeLock().lock();
        try {
            loadingPositions.remove(positionId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Returns a new list of the pool configs followed by the error pool configs, keeping
     * duplicates. A null or empty source list is skipped. The result may be empty but is never
     * null. Because the list is new, callers may mutate it, and loadPending does.
     */
    final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean bean) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collected = new ArrayList<>();
        if (bean.poolConfigs != null && !bean.poolConfigs.isEmpty()) {
            collected.addAll(bean.poolConfigs);
        }
        if (bean.errorPoolConfigs != null && !bean.errorPoolConfigs.isEmpty()) {
            collected.addAll(bean.errorPoolConfigs);
        }
        return collected;
    }

    private boolean isLoading(String positionId) {
        lock.readLock().lock();
        try {
            return loadingPositions.contains(positionId);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Resolves config items for the callers. The stored config is used while the last network load
     * is under 12 hours (43,200,000 ms) old. lastConfigLoadTime starts at 0, so the first call in
     * a process always goes to the network.
     */
    private void requestConfig(ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        // Read before branching so the failure callback can still fall back to this stored copy,
        // even when it is older than 12 hours.
        HighEcpmPositionConfigBean cachedBean = AdConfigStore.getHighEcpmPositionConfig();
        // 本地配置在 12 小时内有效
        if (System.currentTimeMillis() - lastConfigLoadTime <= 12 * 60 * 60 * 1000 && cachedBean != null) {
            // Uses the stored config, so only lastRequestTime advances and the 12-hour window
            // keeps its original start.
            lastRequestTime = System.currentTimeMillis();
            listener.onSuccess(collectConfigItems(cachedBean));
        } else {
            PositionConfigController.getInstance(AdSdkCore.getApplication())
                    .requestHighEcpmConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
                        @Override
                        public void onSuccess(HighEcpmPositionConfigBean bean) {
                            // Both timestamps are set before the listener runs, so loads it starts
                            // see the new values. The bean is persisted only after the listener
                            // returns.
                            lastConfigLoadTime = System.currentTimeMillis();
                            lastRequestTime = System.currentTimeMillis();
                            listener.onSuccess(collectConfigItems(bean));
                            AdConfigStore.saveHighEcpmPositionConfig(bean);
                        }

                        @Override
                        public void onFail(String msg) {
                            // lastConfigLoadTime is left unchanged on failure, so the next call
                            // tries the network again. The listener fails only when no stored
                            // config exists.
                            lastRequestTime = System.currentTimeMillis();
                            AdStatisticsEvent event = new AdStatisticsEvent();
                            event.type = StringDecoder.decode("");
                            event.message = msg;
                            StatisticsReporter.reportBean(event);

                            if (cachedBean != null) {
                                listener.onSuccess(collectConfigItems(cachedBean));
                            } else {
                                listener.onFail(msg);
                            }
                        }
                    });
        }
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on first class access, and class initialisation
     * makes that thread-safe.
     */
    public static class InstanceHolder {
        private static final HighEcpmAdLoader INSTANCE = new HighEcpmAdLoader();
    }

    public static HighEcpmAdLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 加载高ecpm广告的具体逻辑
     */
    static void loadHighEcpmItem(HighEcpmAdLoader loader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Loads one item keyed by its position type as a string. If the position is already
        // loading, it returns without creating a worker.
        final String positionId = String.valueOf(item.getAdPositionType());
        final String unionId = item.getAdPoolId();
        final SceneAdRequest adRequest = new SceneAdRequest(unionId);

        if (loader.isLoading(positionId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        AdWorker adWorker = new AdWorker(AdSdkCore.getApplication(), adRequest, null
                , new DualAdListener(loader, unionId, positionId));
        StringDecoder.decode("");
        adWorker.loadFillHighEcpmPool(item, loader.requestStartTime, loader.lastRequestTime);
        // The position is marked loading only after loadFillHighEcpmPool returns. The two
        // timestamps passed in are whatever requestConfig last recorded.
        loader.addLoadingPosition(positionId);
    }

    /**
     * Goes through requestConfig, so a stored config under 12 hours old is reused. A config
     * failure is ignored here.
     */
    public void requestPositionAd(String positionId) {
        StringDecoder.decode("");
        requestConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                handleItems(result);
            }

            @Override
            public void onFail(String msg) {

            }

            public void handleItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                // Only the first item whose position type matches is loaded. Later matches are
                // never reached.
                for (final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    String itemPositionId = String.valueOf(item.getAdPositionType());
                    if (positionId.equals(itemPositionId)) {
                        loadHighEcpmItem(HighEcpmAdLoader.this, item);
                        return;
                    }
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        });
    }

    /**
     * 重新请求高ecpm配置后加载指定广告位的广告
     */
    public void requestPositionAdWithCache(final String positionId) {
        // Unlike requestPositionAd, this path always asks the network for config. It hands the
        // callback this loader, the matching listener, and the config stored before the request.
        StringDecoder.decode("");
        ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener = new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                if (result == null || result.isEmpty()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                // Same first-match rule as requestPositionAd.
                for (final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : result) {
                    String itemPositionId = String.valueOf(item.getAdPositionType());
                    if (positionId.equals(itemPositionId)) {
                        loadHighEcpmItem(HighEcpmAdLoader.this, item);
                        return;
                    }
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            @Override
            public void onFail(String msg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        };

        // Only requestStartTime is refreshed here. lastRequestTime keeps its earlier value until
        // something else updates it.
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdConfigStore.getHighEcpmPositionConfig();
        PositionConfigController.getInstance(AdSdkCore.getApplication())
                .requestHighEcpmConfig(new HighEcpmRequestCallback(this, listener, cachedConfig));
    }

    /**
     * 加载高ecpm广告的核心逻辑
     */
    public void refillPendingItems(int countLimit) {
        // Fetches the config and then starts at most countLimit loads. The rest wait in
        // pendingItems and are chained from load callbacks.
        StringDecoder.decode("");
        requestConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                // Replacing the list drops anything left over from an earlier batch.
                pendingItems = result;
                loadPending(HighEcpmAdLoader.this, countLimit);
            }

            @Override
            public void onFail(String msg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        });
    }

    /**
     * Drains the queue. First it removes items whose position already has a loader cache, then it
     * starts up to countLimit loads from the head. For example, with 5 items, 2 of them cached and
     * countLimit 5, 3 remain, the limit becomes 3, and the head is taken 3 times.
     */
    static void loadPending(HighEcpmAdLoader loader, int countLimit) {
        if (loader.pendingItems == null || loader.pendingItems.isEmpty()) {
            StringDecoder.decode("");
            return;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> itemsToPayLoad = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : loader.pendingItems) {
            // The pool manager is fetched and cast to AdLoaderManager for each item to query its
            // loader cache.
            AdLoaderStore poolManager = AdLoaderCache.getPoolManager();
            String itemPositionId = String.valueOf(item.getAdPositionType());
            if (((AdLoaderManager) poolManager).hasLoaderCache(itemPositionId)) {
                itemsToPayLoad.add(item);
            }
        }
        loader.pendingItems.removeAll(itemsToPayLoad);

        if (loader.pendingItems.isEmpty()) {
            StringDecoder.decode("");
            return;
        }

        // Clamps the loop so it never asks for more items than remain.
        if (loader.pendingItems.size() < countLimit) {
            countLimit = loader.pendingItems.size();
        }
        for (int i = 0; i < countLimit; i++) {
            // One loadPendingItem call can remove several items, by recursing past positions that
            // are already loading, so the queue can empty early.
            if (loader.pendingItems.isEmpty()) {
                return;
            }
            loader.loadPendingItem(loader.pendingItems.get(0));
        }
    }

    /**
     * Starts loading one queued item. Completion of that load starts the next queued item, so each
     * finished load is replaced by one more until the queue is empty.
     */
    private void loadPendingItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionId = String.valueOf(item.getAdPositionType());
        final String unionId = item.getAdPoolId();

        // The position is busy, so the item is dropped rather than waiting. The next head is
        // tried, which recurses at most once per queued item.
        if (isLoading(positionId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            pendingItems.remove(item);
            loadNextPending();
            return;
        }

        SceneAdRequest adRequest = new SceneAdRequest(unionId);
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        AdInteractionListener adInteractionListener = new AdInteractionListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                // Success also goes through scheduleRetry, which returns at once if a loader cache
                // now exists for the position.
                loadNextPending();
                removeLoadingPosition(positionId);
                scheduleRetry(positionId);
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");

                loadNextPending();
                removeLoadingPosition(positionId);
                // A retry is scheduled only if the item carries ad configs or bid configs.
                ArrayList<PositionConfigBean.PositionConfigItem> AdConfig = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                if ((AdConfig != null && !AdConfig.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty())) {
                    scheduleRetry(positionId);
                }
            }
        };

        AdWorker adWorker = new AdWorker(AdSdkCore.getApplication(), adRequest, adWorkerParams, adInteractionListener);
        StringDecoder.decode("");
        StringDecoder.decode("");
        adWorker.setAdWorkerLog(StringDecoder.decode("") + unionId);
        adWorker.loadFillHighEcpmPool(item, requestStartTime, lastRequestTime);

        // Removed by identity after the load starts, then marked loading so later duplicates of
        // the position are skipped.
        pendingItems.remove(item);
        addLoadingPosition(positionId);
    }

    /**
     * Takes the current head of the queue, if any, and loads it.
     */
    private void loadNextPending() {
        if (!pendingItems.isEmpty()) {
            loadPendingItem(pendingItems.get(0));
        }
    }

    private void addLoadingPosition(String positionId) {
        lock.writeLock().lock();
        try {
            loadingPositions.add(positionId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 调度广告位的重试操作
     *
     * @param positionId 广告位 ID
     */
    final void scheduleRetry(String positionId) {
        // 检查广告位是否已有缓存，若有则不进行重试
        if (((AdLoaderManager) AdLoaderCache.getPoolManager()).hasLoaderCache(positionId)) {
            return;
        }
        // 检查该广告位是否已在调度中，若是则跳过重试调度
        if (scheduledPositions.contains(positionId)) {
            // A retry for this position is already pending, so it is not scheduled twice.
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        // 若重试次数中不存在该广告位或值为空，初始化为 0
        if (!retryCounts.containsKey(positionId) || retryCounts.get(positionId) == null) {
            // After this line the map holds a non-null count for the position, so the read below
            // always gets a real value.
            retryCounts.put(positionId, 0);
        }

        // 兼容低版本，使用 getOrDefault 替代
        int retryCount = retryCounts.containsKey(positionId) && retryCounts.get(positionId) != null ? retryCounts.get(positionId) : 0;

        // 计算延迟时间，使用对数函数进行调整，单位为毫秒
        int delay = (int) (((71.45003445257866 * Math.log(0.5615468709932208 * (34 + retryCount))) - 179.9974132387273) * 1000);

        // Worked values from the formula above: retry count 0 gives about 30,700 ms, 1 gives about
        // 32,800 ms, and 10 gives about 49,150 ms. The wait grows slowly with each retry.
        StringDecoder.decode("");
        // The delayed task captures the current count and stores count + 1 only when the cache is
        // still missing. No method in this class resets the count.
        StringDecoder.decode("");
        // 在 UI 线程延迟执行重试任务
        ThreadUtils.runInUIThreadDelayed(() -> {
            // 从调度集合中移除该广告位
            scheduledPositions.remove(positionId);
            // 检查广告位是否已有缓存，若有则不进行重试
            if (((AdLoaderManager) AdLoaderCache.getPoolManager()).hasLoaderCache(positionId)) {
            } else {
                // 更新广告位的重试次数
                setRetryCount(positionId, retryCount + 1);
                // 请求该广告位的广告
                requestPositionAd(positionId);
            }
        }, delay);
        // 将该广告位添加到调度集合中，标识已进行重试调度
        scheduledPositions.add(positionId);

    }

    /**
     * 设置广告位的重试次数
     *
     * @param positionId 广告位 ID
     * @param retries    重试次数
     */
    private void setRetryCount(String positionId, int retries) {
        // Overwrites the count. This class's only caller is scheduleRetry's delayed task.
        retryCounts.put(positionId, retries);
    }

}
