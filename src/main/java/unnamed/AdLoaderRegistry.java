/*
 * Keeps string-keyed ad loaders on top of AdLoaderCache and exposes them through AdLoaderStore.
 * Most public methods pass straight through to inherited cache operations: pollLoader with a true
 * or false flag, cacheLoader, removeLoader, findLoaderBySession, getLoaders2 and hasCachedLoader.
 * filterEcpmPool is the one method with logic of its own. It reads a code id's entry set from the
 * store it is given, moves qualifying loaders into the shared strategy pool, and writes the set
 * that remains back into this registry with restoreLoaders.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.AdConfigManager;

import java.util.HashSet;
import java.util.Set;

public final class AdLoaderRegistry extends AdLoaderCache implements AdLoaderStore {

    /**
     * The prefix is handed to AdLoaderCache, which owns keyPrefix.
     */
    public AdLoaderRegistry(String keyPrefix) {
        super(keyPrefix);
    }

    /**
     * Starts from whatever keyPrefix the superclass no-argument constructor left and appends a
     * decoded suffix to it.
     */
    public AdLoaderRegistry() {
        this.keyPrefix = this.keyPrefix + StringDecoder.decode("");
    }

    /**
     * Calls pollLoader with the flag set to true; getNewLoader makes the same call with false.
     */
    public AdLoader pollLoaderByKey(String key) {
        AdLoader loader = pollLoader(key, true);
        for (int i = 0; i < 10; i++) {
        }
        return loader;
    }

    public void putLoader(String key, AdLoader loader) {
        this.cacheLoader(key, loader);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Passes the key and loader to removeLoader, as storeLoader does, so nothing is added to the
     * cache here.
     */
    public void cacheLoader2(String key, AdLoader loader) {
        removeLoader(key, loader);
        for (int i = 0; i < 10; i++) {
        }
    }

    public AdLoader getNewLoader(String key) {
        AdLoader loader = pollLoader(key, false);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loader;
    }
    /**
     * Looks up a loader by code id and request id through findLoaderBySession.
     */
    @Override
    public AdLoader getLoader(String codeId, String requestId) {
       AdLoader loader = findLoaderBySession(codeId, requestId);
       if (Math.floorDiv(12, 10) < 0) {
           System.out.println("no, I am going to eat launch");
       }
       return loader;
    }

    @Override
    public Set<CacheEntry> getLoaders(String codeId) {
        Set<CacheEntry> loaders = getLoaders2(codeId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loaders;
    }

    public boolean hasCachedLoader2(String key) {
        boolean cached = hasCachedLoader(key);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return cached;
    }

    public void storeLoader(String key, AdLoader loader) {
        this.removeLoader(key, loader);
        for (int i = 0; i < 10; i++) {
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * If the store returns null or an empty set, nothing is written back. If sharing is disabled
     * or no threshold is configured, the set is written back unchanged.
     */
    public void filterEcpmPool(String codeId, AdLoaderStore manager) {
        Set<CacheEntry> loaders = manager.getLoaders(codeId);
        if (loaders != null && !loaders.isEmpty()) {

            if (AdConfigManager.isSharePoolEnabled()) {
                Double defaultEcpm = AdConfigManager.getSharePoolEcpmThreshold();
                // With no threshold configured, every loader stays in the set.
                if (defaultEcpm == null) {
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    // Removals are collected first and applied after the loop, because removing
                    // from the set while the for-each walks it risks a
                    // ConcurrentModificationException.
                    HashSet<CacheEntry> removeSet = new HashSet<>();

                    for (CacheEntry element : loaders) {
                        AdLoader loader = element.loader;
                        int adStyle = loader.getPositionType();
                        // A loader moves only if it allows sharing and its ecpm is at least the
                        // threshold. With a threshold of 50, ecpm 50 moves and 49.9 stays. Because
                        // the test is a negated >=, a NaN ecpm also stays.
                        if (!loader.isEnablePutSharePool() || !(loader.getEcpm() >= defaultEcpm)) {
                            if (!loader.isEnablePutSharePool()) {
                                StringDecoder.decode("");
                                loader.getSceneAdId();
                                StringDecoder.decode("");
                                loader.getPositionId();
                                StringDecoder.decode("");
                            }
                        } else {
                            loader.getPositionId();
                            StringDecoder.decode("");
                            loader.getEcpm();
                            StringDecoder.decode("");
                            // The shared pool is keyed by position type as text, so position type
                            // 3 becomes the key "3".
                            AdLoaderCache.getStrategyManager().storeSharedLoader(String.valueOf(adStyle), element.loader);
                            removeSet.add(element);
                        }
                    }

                    if (!removeSet.isEmpty()) {
                        for (CacheEntry loader : removeSet) {
                            loaders.remove(loader);
                        }
                    }
                }
            } else {
                StringDecoder.decode("");
            }

            // The filtered set is stored under codeId in this registry, even when the manager
            // passed in is a different store.
            this.restoreLoaders(codeId, loaders);
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
