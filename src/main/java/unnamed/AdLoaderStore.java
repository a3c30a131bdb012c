/*
 * Interface for storing ad loaders under string keys and reading them back, either one at a time
 * or as a key's cache entries.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface AdLoaderStore {
    AdLoader getLoader(String str, String str2);

    Set<CacheEntry> getLoaders(String str);

    void putLoader(String str, AdLoader adLoader);
}
