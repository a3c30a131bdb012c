package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * The pool of loaded ads that positions with the same ad unit share ({@link AdLoaderPool}).
 */
public interface LoaderFactory {

    AdLoader takeLoaderByPosition(String key, String positionId);

    Set<CacheEntry> listLoaders(String keyPrefix);

    void storeSharedLoader(String key, AdLoader adLoader);
}
