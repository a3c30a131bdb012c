/*
 * Keeps daily counters of ad loads per position type, per source type and per position id, cached
 * in memory and stored through AdConfigStore. Each counter set is read from the store on first use
 * and replaced with empty maps when its creation time is not today. The per-type total map is the
 * exception: no rollover here clears it. recordLoad bumps the type and source counters,
 * recordSourceLoad bumps the position-id counter, and each write is saved on a background thread.
 * The getters read these counts back and return 0 for any key not yet counted.
 */
package com.xm.ark.adcore.ad.loader;

import androidx.annotation.NonNull;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;

import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdConfigStore;

public class AdShowCounter {

    public static AdShowCounter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private, so getInstance is the only way to reach the shared counters.
     */
    private AdShowCounter() {
    }

    // 线程安全同步单例
    private static class InstanceHolder {
        private static final AdShowCounter INSTANCE = new AdShowCounter();
    }

    // 大类的展示量
    private AdConfigStore.TypeShowCounts dailyStats = null;

    /**
     * Reads the per-type counts from AdConfigStore once, then checks the day on every call. On a
     * new day the two daily maps become empty and the creation time moves to now, while
     * totalTypeShowCounts keeps its values. The reset is not saved here; it reaches storage with
     * the next save in recordLoad.
     */
    private AdConfigStore.TypeShowCounts getDailyStats() {
        if (dailyStats == null) {
            dailyStats = AdConfigStore.getTypeShowCounts();
        }

        if (!TimeCompat.isSameDay(System.currentTimeMillis(), dailyStats.creationTime)) {
            dailyStats.creationTime = System.currentTimeMillis();
            dailyStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            dailyStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();

            StringDecoder.getString("");
            StringDecoder.getString("");
        }

        return dailyStats;
    }

    /**
     * Reads the per-type map that getDailyStats never clears, not today's map, and returns 0 when
     * the type has no entry.
     */
    public int getPositionShowCount(int adPlatformId) {
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = getDailyStats().totalTypeShowCounts;

        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(adPlatformId)) {
            Integer value = totalTypeShowCounts.get(adPlatformId);
            if (value != null) {
                return value;
            }
        }

        return 0;
    }

    /**
     * Each call adds one to the loader's type in today's map and in the total map. It adds one to
     * the filtered map only for qualifying sources. If the loader has a source, it then adds one
     * to that source's daily count and to a shared running key.
     */
    public void recordLoad(AdLoader loader) {
        int adPlatformId = loader.getPositionType();
        AdConfigStore.TypeShowCounts countData = getDailyStats();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = countData.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> filteredCounts = countData.todayTypeShowCountsExcludeBingomobi;
        // Starts at 1 so the first load of a type stores 1; an existing 4 becomes 5.
        int count = 1;

        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(adPlatformId)) {
            Integer value = todayTypeShowCounts.get(adPlatformId);
            if (value != null) {
                count = value + 1;
            }
        }

        todayTypeShowCounts.put(adPlatformId, count);

        // The filtered map counts only loaders whose source type differs from this decoded string.
        // Loads from that source raise today's map but not this one.
        if (!StringDecoder.getString("").equals(loader.getSource().getSourceType())) {
            count = 1;

            if (!filteredCounts.isEmpty() && filteredCounts.containsKey(adPlatformId)) {
                Integer value = filteredCounts.get(adPlatformId);
                if (value != null) {
                    count = value + 1;
                }
            }

            filteredCounts.put(adPlatformId, count);
        }

        // The total map is incremented on every call, with the same first-load value of 1.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = countData.totalTypeShowCounts;
        count = 1;

        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(adPlatformId)) {
            Integer value = totalTypeShowCounts.get(adPlatformId);
            if (value != null) {
                count = value + 1;
            }
        }

        totalTypeShowCounts.put(adPlatformId, count);

        StringDecoder.getString("");
        StringDecoder.getString("");
        StringDecoder.getString("");
        StringDecoder.getString("");
        StringDecoder.getString("");
        StringDecoder.getString("");

        // countData is captured so the background save writes the same object just changed,
        // keeping storage work off the calling thread.
        CommonCachedExecutors.runInThread(() -> AdConfigStore.saveTypeShowCounts(countData));

        // Source counting is skipped without a source, but the type counts above are already saved
        // by then.
        AdSource adSource = loader.getSource();
        if (adSource == null) {
            return;
        }

        String sourceType = adSource.getSourceType();
        // Same lazy load and day rollover as getDailyStats, done inline for the source counts.
        if (sourceStats == null) {
            sourceStats = AdConfigStore.getSourceShowCounts();
        }

        if (!TimeCompat.isSameDay(System.currentTimeMillis(), sourceStats.creationTime)) {
            sourceStats.creationTime = System.currentTimeMillis();
            sourceStats.showCountsBySource = new ConcurrentHashMap<>();

            StringDecoder.getString("");
            StringDecoder.getString("");
        }

        AdConfigStore.SourceShowCounts sourceCountsData = sourceStats;
        ConcurrentHashMap<String, Integer> todaySourceShowCounts = sourceCountsData.showCountsBySource;
        count = 1;
        // Counted on every call, next to the per-source count
        int totalSourceCount = 1;

        // One map holds both the loader's own source key and a fixed decoded key raised on every
        // call. For example, {A:2, key:5} plus a load from A gives {A:3, key:6}.
        if (!todaySourceShowCounts.isEmpty()) {
            if (todaySourceShowCounts.containsKey(sourceType)) {
                Integer value = todaySourceShowCounts.get(sourceType);
                if (value != null) {
                    count = value + 1;
                }
            }

            if (todaySourceShowCounts.containsKey(StringDecoder.getString(""))) {
                Integer value = todaySourceShowCounts.get(StringDecoder.getString(""));
                if (value != null) {
                    totalSourceCount = 1 + value;
                }
            }
        }

        // The fixed key is written first. If sourceType equals it, the second put wins with the
        // per-source value.
        todaySourceShowCounts.put(StringDecoder.getString(""), totalSourceCount);
        todaySourceShowCounts.put(sourceType, count);

        StringDecoder.getString("");
        StringDecoder.getString("");
        StringDecoder.getString("");
        StringDecoder.getString("");
        StringDecoder.getString("");

        CommonCachedExecutors.runInThread(() -> AdConfigStore.saveSourceShowCounts(sourceCountsData));
    }

    private AdConfigStore.SourceShowCounts sourceStats = null;

    @NonNull
    private ConcurrentHashMap<String, Integer> getPositionStats() {
        if (positionStats == null) {
            positionStats = AdConfigStore.getAdPositionCounts();
        }

        if (!TimeCompat.isSameDay(System.currentTimeMillis(), positionStats.creationTime)) {
            positionStats.creationTime = System.currentTimeMillis();
            positionStats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();

            StringDecoder.getString("");
            StringDecoder.getString("");
        }

        if (positionStats.adPositionCurrentShowCounts == null) {
            positionStats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        return positionStats.adPositionCurrentShowCounts;
    }

    private AdConfigStore.AdPositionCounts positionStats = null;

    /**
     * Counts loads per position id for today; a null id returns before any counting or saving.
     */
    public void recordSourceLoad(String positionId) {
        if (positionId == null) {
            return;
        }

        ConcurrentHashMap<String, Integer> positionStats = getPositionStats();
        int count = 1;

        if (!positionStats.isEmpty() && positionStats.containsKey(positionId)) {
            Integer value = positionStats.get(positionId);
            if (value != null) {
                count = value + 1;
            }
        }

        positionStats.put(positionId, count);

        StringDecoder.getString("");
        StringDecoder.getString("");

        // Passes the holder, not just the map, so the save also writes the creation time used by
        // the rollover check.
        AdConfigStore.AdPositionCounts currentData = this.positionStats;
        CommonCachedExecutors.runInThread(() -> AdConfigStore.saveAdPositionCounts(currentData));
    }

    /**
     * Reads today's per-type count, which recordLoad raises and the day rollover clears; 0 when
     * absent.
     */
    public int getPositionLoadCount(int typeId) {
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getDailyStats().todayTypeShowCounts;

        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(typeId)) {
            Integer value = todayTypeShowCounts.get(typeId);
            if (value != null) {
                return value;
            }
        }

        return 0;
    }

    /**
     * Looks the string up in the position-id map filled by recordSourceLoad, not in the source map
     * from recordLoad; 0 when absent.
     */
    public int getSourceLoadCount(String sourceType) {
        ConcurrentHashMap<String, Integer> positionStats = getPositionStats();
        if (!positionStats.isEmpty() && positionStats.containsKey(sourceType)) {
            Integer value = positionStats.get(sourceType);
            if (value != null) {
                return value;
            }
        }

        return 0;
    }
}
