/*
 * Keyed pool of ad loaders on top of AdLoaderCache, whose cacheMap maps each cache key to a sorted
 * set of CacheEntry. Each key-taking method first runs the caller's key through
 * StringHelper.buildString with a fresh StringBuilder, then delegates to an inherited cache
 * method, so storing and lookup see keys in the same form. The constructor extends the inherited
 * keyPrefix once per instance.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.adcore.core.AdWorker;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderPool extends AdLoaderCache implements LoaderFactory {
    public AdLoaderPool() {
        this.keyPrefix += StringDecoder.decode("");
    }

    public AdLoader getCachedLoader(String key) {
        return pollCachedLoader(StringHelper.buildString("", new StringBuilder(), key));
    }

    public void storeLoader(String s, AdLoader adLoader) {
        removeLoader(StringHelper.buildString("", new StringBuilder(), s), adLoader);
    }

    @Override
    public AdLoader takeLoaderByPosition(final String s, final String s2) {
        return findLoaderBySession(StringHelper.buildString("", new StringBuilder(), s), s2);
    }

    @Override
    public Set<CacheEntry> listLoaders(String keyPrefix) {
        return getLoaders2(StringHelper.buildString("", new StringBuilder(), keyPrefix));
    }

    /**
     * Exposes every per-key set at once, with no key building and no purge of invalid entries.
     */
    public Collection<? extends SortedSet<CacheEntry>> allLoaders() {
        return this.cacheMap.values();
    }

    public AdLoader takeCachedLoader(String key) {
        return pollLoader(StringHelper.buildString("", new StringBuilder(), key), true);
    }

    public boolean hasCache(String key) {
        return hasCachedLoader(StringHelper.buildString("", new StringBuilder(), key));
    }

    /**
     * True only if the set under key s2 holds a loader whose target worker's normal cache key
     * equals s; a null s2 or an unknown key gives false.
     */
    public boolean containsLoader(final String s, final String s2) {
        if (null == s2) {
            return false;
        }
        final String string = StringHelper.buildString("", new StringBuilder(), s2);
        if (!this.cacheMap.containsKey(string)) {
            return false;
        }
        final ConcurrentSkipListSet<CacheEntry> indexedLoaders = this.cacheMap.get(string);
        // Invalid entries are purged first so a stale loader cannot produce a match.
        this.removeInvalidEntries(indexedLoaders);
        if (AdSdkCore.isDebug()) {
            String tag = StringDecoder.decode("");
            final String message = StringDecoder.decode("");
            final String string2 = indexedLoaders.toString();
        }
        final Iterator<CacheEntry> iterator = indexedLoaders.iterator();
        while (iterator.hasNext()) {
            final AdWorker targetWorker = iterator.next().loader.getTargetWorker();
            if (targetWorker != null && targetWorker.getNormalCacheKey().equals(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void storeSharedLoader(String key, AdLoader adLoader) {
        // Marks the loader as share-pool cached before it enters the cache.
        adLoader.setAdCodeSharePoolCache();
        cacheLoader(StringHelper.buildString("", new StringBuilder(), key), adLoader);
    }
}
