/*
 * Preloads ads into the SDK cache through one shared instance. fetchPositionConfig requests the
 * preload config, and applyConfig starts up to queueSize loads from its position list. Each loadAd
 * skips positions that are already cached or in flight, marks the id in loadingPosIds, starts an
 * AdWorker and moves the config into cachedConfigs. Its listener clears that state, starts the
 * next pending position and calls triggerPreload, which hands off to HighEcpmAdLoader once nothing
 * is outstanding. loadCachedAd refills a group's cache and uses the same loadingPosIds set, keyed
 * by cacheKey, to avoid duplicate loads.
 */
package com.xm.ark.adcore.ad.loader;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.controller.PositionConfigController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.ad.listener.AdInteractionListener;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdLoaderCache;
import unnamed.AdConfigStore;

public class AdPreLoader {
    private static final String TAG = StringDecoder.decode("");

    // Position ids whose load is currently in progress
    private final Set<String> loadingPosIds = new HashSet<>();

    /**
     * Configs whose load has started but not yet reported back; triggerPreload treats an empty
     * list as "all preloads finished". It is copy-on-write because listener callbacks add and
     * remove entries while other code checks it.
     */
    private final List<PreLoadBean.AdConfigBean> cachedConfigs = new CopyOnWriteArrayList<>();

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Once a caller flips this from false to true, later triggerPreload calls do nothing, because
     * no code here sets it back.
     */
    private final AtomicBoolean fillingCache = new AtomicBoolean(false);

    /**
     * Stops a second config request while one is pending; only onFail clears it, so a failed
     * request can be retried and a successful one cannot be repeated.
     */
    private final AtomicBoolean configRequesting = new AtomicBoolean(false);

    /**
     * The limit on concurrent preloads; it stays 3 until a config replaces it.
     */
    private int queueSize = 3;

    /**
     * Does nothing before the SDK core is initialised. The config's position list is consumed in
     * place: loadAd removes each entry it handles.
     */
    private void applyConfig(PreLoadBean preLoadBean) {
        if (!AdSdkCore.isInitialized()) {
            StringDecoder.decode("");
            return;
        }
        queueSize = preLoadBean.adLoadQueueSize;
        StringDecoder.decode("");
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
        StringDecoder.decode("");
        positionList.toString();
        // With nothing to preload, the handoff is tried at once, since no load callback would ever
        // call triggerPreload.
        if (positionList.isEmpty()) {
            StringDecoder.decode("");
            triggerPreload();
            return;
        }
        // This starts min(size, queueSize) loads, but a skipped entry also pulls the next one
        // through loadFirstAd. For example, with list [A(cached), B, C] and queueSize 3, pass 0
        // drops A and starts B, pass 1 starts C, and pass 2 finds the list empty and breaks.
        int count = positionList.size() < queueSize ? positionList.size() : queueSize;
        for (int i = 0; i < count; i++) {
            if (!positionList.isEmpty()) {
                loadAd(positionList, positionList.get(0));
            } else {
                break;
            }
        }
    }

    private void loadFirstAd(List<PreLoadBean.AdConfigBean> list) {
        if (!list.isEmpty()) {
            loadAd(list, list.get(0));
        }
    }

    /**
     * Static so the anonymous listeners can clear an in-flight mark; it takes the write lock like
     * markLoading.
     */
    static void removeLoadingPosId(AdPreLoader preLoader, String posId) {
        preLoader.lock.writeLock().lock();
        try {
            preLoader.loadingPosIds.remove(posId);
        } finally {
            preLoader.lock.writeLock().unlock();
        }
    }

    private void markLoading(String posId) {
        lock.writeLock().lock();
        try {
            loadingPosIds.add(posId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void loadAd(List<PreLoadBean.AdConfigBean> positionList, PreLoadBean.AdConfigBean config) {
        String vAdPosId = config.vAdPosId;
        String adPosId = config.adPosId;
        // The dedupe key prefers vAdPosId, but the request itself is always built from adPosId.
        final String lockedPosId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // A skipped entry is removed and the next pending one is tried right away, so a skip does
        // not use up a slot.
        if (AdLoaderCache.getCacheManager().hasCachedLoader2(lockedPosId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            positionList.remove(config);
            loadFirstAd(positionList);
            return;
        }
        if (isLoading(lockedPosId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            positionList.remove(config);
            loadFirstAd(positionList);
            return;
        }
        markLoading(lockedPosId);
        SceneAdRequest request = new SceneAdRequest(adPosId);
        AdWorkerParams params = new AdWorkerParams();
        AdWorker adWorker = new AdWorker(AdSdkCore.getApplication(), request, params, new AdInteractionListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingPosId(AdPreLoader.this, lockedPosId);
                cachedConfigs.remove(config);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                cachedConfigs.size();
                StringDecoder.decode("");
                cachedConfigs.toString();
                // When a load finishes, successfully or not, its slot passes to the next pending
                // position, and then the handoff is checked.
                loadFirstAd(positionList);
                triggerPreload();
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                removeLoadingPosId(AdPreLoader.this, lockedPosId);
                cachedConfigs.remove(config);
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                cachedConfigs.size();
                StringDecoder.decode("");
                cachedConfigs.toString();
                loadFirstAd(positionList);
                triggerPreload();
            }
        });
        // A non-empty vAdPosId selects the fill-by-vAdPosId cache load; otherwise the push-cache
        // load is used.
        if (!TextUtils.isEmpty(vAdPosId)) {
            adWorker.loadFillVADPosIdCache();
        } else {
            adWorker.loadPushCache();
        }
        // Moving the config into cachedConfigs keeps triggerPreload from firing until this load
        // reports back.
        positionList.remove(config);
        cachedConfigs.add(config);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        cachedConfigs.size();
        StringDecoder.decode("");
        cachedConfigs.toString();
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class, and JVM
     * class initialisation makes that creation thread-safe.
     */
    private static class InstanceHolder {
        private static final AdPreLoader INSTANCE = new AdPreLoader();
    }

    public static AdPreLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private boolean isLoading(String posId) {
        boolean contains;
        try {
            lock.readLock().lock();
            contains = loadingPosIds.contains(posId);
        } finally {
            lock.readLock().unlock();
        }
        return contains;
    }

    private void triggerPreload() {
        // Both conditions are needed: the list must be empty, and only the first caller to win the
        // compareAndSet asks HighEcpmAdLoader to refill queueSize items.
        if (cachedConfigs.isEmpty() && fillingCache.compareAndSet(false, true)) {
            StringDecoder.decode("");
            HighEcpmAdLoader.getInstance().refillPendingItems(queueSize);
        }
    }

    public void fetchPositionConfig() {
        if (configRequesting.compareAndSet(false, true)) {
            PositionConfigController.getInstance(AdSdkCore.getApplication()).requestPreLoadConfig(new ICommonRequestListener() {
                @Override
                public void onSuccess(Object result) {
                    applyConfig((PreLoadBean) result);
                }

                @Override
                public void onFail(String errorMsg) {
                    configRequesting.set(false);
                }
            });
        }
    }

    void loadCachedAd(AdLoaderGroup adLoaderGroup, boolean isPush) {
        if (adLoaderGroup == null) {
            return;
        }
        String adGroupName = adLoaderGroup.groupTag;
        String cacheKey = adLoaderGroup.cacheKey;
        boolean shouldAutoPush;
        // A push goes ahead only if the group's position config allows auto-push on an empty cache
        // and all parent loaders are processed. If no config exists, it goes ahead without those
        // checks. Non-push calls skip both checks.
        if (isPush) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            PositionConfigBean config = AdConfigStore.getPositionConfig(adGroupName);
            if (config != null) {
                shouldAutoPush = config.isCacheEmptyAutoPush();
                if (!shouldAutoPush) {
                    return;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");
                shouldAutoPush = adLoaderGroup.isAllParentProcessed();
                if (!shouldAutoPush) {
                    return;
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // cacheKey shares loadingPosIds with position ids, so one group cannot have two refills
        // running at once.
        if (isLoading(cacheKey)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        markLoading(cacheKey);
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdWorker worker = adLoaderGroup.adWorker;
        // The refill worker is derived from the group's worker and uses the same request mode as
        // that worker.
        AdWorker cacheAdWorker = AdWorker.newCacheAdWorker(worker);
        cacheAdWorker.setAdListener(new AdInteractionListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingPosId(AdPreLoader.this, cacheKey);
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                removeLoadingPosId(AdPreLoader.this, cacheKey);
            }
        });
        if (worker.isVAdPosIdRequestMode()) {
            cacheAdWorker.loadFillVADPosIdCache();
        } else {
            cacheAdWorker.loadPushCache();
        }
    }

    /**
     * Push entry point; the auto-push checks in loadCachedAd apply.
     */
    void pushCachedAd(AdLoaderGroup adLoaderGroup) {
        loadCachedAd(adLoaderGroup, true);
    }
}
