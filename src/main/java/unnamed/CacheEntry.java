package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * A loaded ad in a cache: the loader, ordered by eCPM (highest first) and expired once its cache time has passed.
 * The cache classes also name it {@code AdCacheItem}.
 */
public final class CacheEntry implements Comparable<CacheEntry> {

    public final AdLoader loader;
    private boolean highPriority;
    private boolean notified;

    private CacheEntry(AdLoader loader) {
        this.loader = loader;
    }

    public static CacheEntry of(AdLoader loader) {
        return new CacheEntry(loader);
    }

    public boolean isExpired() {
        return SystemClock.elapsedRealtime() - getCacheTime() > loader.getCacheExpireTime();
    }

    /** When the loader went into a cache (elapsed real time). */
    public long getCacheTime() {
        return loader.getCacheTime();
    }

    public boolean isHighPriority() {
        return highPriority;
    }

    public void setHighPriority(boolean highPriority) {
        this.highPriority = highPriority;
    }

    /** Set once its eCPM was handed to the cache watchers (AdPreloadController). */
    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    @Override
    public int compareTo(CacheEntry other) {
        if (loader == other.loader) {
            return 0;
        }
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        return byEcpm != 0 ? byEcpm
                : Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheEntry && ((CacheEntry) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }

    @Override
    public String toString() {
        return String.valueOf(loader);
    }
}
