/*
 * Lets only one AdWorker at a time load a given vAdPosId. Later callers are queued until that host
 * calls release, which hands each of them the host's succeeded loader. All map changes happen
 * under the registry's lock.
 */
package com.xm.ark.adcore.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同一个 vAdPosId 同时只有一个 AdWorker 发起请求（主请求）；其余的登记等待，主请求有结果或超时放弃后，
 * 以主请求加载到的广告（没有时为 null）续接请求
 */
final class PoolCacheRegistry {

    private static final PoolCacheRegistry INSTANCE = new PoolCacheRegistry();

    private final Map<String, AdWorker> hosts = new HashMap<>();
    private final Map<String, List<AdWorker>> waiting = new HashMap<>();

    static PoolCacheRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * @return true：已有主请求在加载，本 AdWorker 登记等待；false：本 AdWorker 成为主请求，继续加载
     */
    synchronized boolean tryRegister(String vAdPosId, AdWorker worker) {
        AdWorker host = hosts.get(vAdPosId);
        // A destroyed host is replaced, but its waiting list is kept. Workers queued under the old
        // host are resumed by the new host's release.
        if (host == null || host == worker || host.isDestroy()) {
            hosts.put(vAdPosId, worker);
            worker.setLoadVAdPosIdHostRequest();
            return false;
        }
        // A worker that registers twice while another worker hosts is queued twice, so it is
        // resumed twice.
        List<AdWorker> list = waiting.get(vAdPosId);
        if (list == null) {
            list = new ArrayList<>();
            waiting.put(vAdPosId, list);
        }
        list.add(worker);
        return true;
    }

    /** 主请求结束：等待的 AdWorker 以它加载到的广告续接请求 */
    void release(AdWorker worker) {
        List<AdWorker> list;
        synchronized (this) {
            String vAdPosId = worker.getVAdPosId();
            // Only the current host can release. A replaced destroyed host that calls later finds
            // another worker mapped and returns without doing anything.
            if (vAdPosId == null || hosts.get(vAdPosId) != worker) {
                return;
            }
            hosts.remove(vAdPosId);
            // The list is taken out under the lock, so each queued worker is resumed only once.
            list = waiting.remove(vAdPosId);
        }
        // Waiters are resumed outside the lock, so their loads never run while holding the
        // registry's monitor.
        if (list != null) {
            for (AdWorker waiter : list) {
                waiter.loadVAdPosIdRequest(worker.getSucceedLoader());
            }
        }
    }
}
