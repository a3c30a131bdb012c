/*
 * Keeps pools of AdLoader objects per ad slot on top of the inherited AdLoaderCache. Each public
 * method turns the caller's slot id into a cache key with StringHelper.buildKey and then hands off
 * to an inherited cache operation: poll, find by source, remove, list, check or store. The
 * per-slot sets are the ConcurrentSkipListSet values of the inherited cacheMap, so each slot's
 * entries stay sorted and can be used from several threads. Because the class also implements
 * AdLoaderStore, the contents of another store can be copied in through storeLoaderSet.
 */
package unnamed;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager extends AdLoaderCache implements AdLoaderStore {

    /**
     * The no-argument constructor adds a decoded suffix to the inherited keyPrefix. The keyPrefix
     * constructor below passes its prefix to super unchanged.
     */
    public AdLoaderManager() {
        keyPrefix = keyPrefix + StringDecoder.decode("");
    }

    /**
     * 获取缓存池中广告加载器
     */
    public AdLoader getLoader(String adId) {


        StringBuilder sb = new StringBuilder("");
        String s1 = StringHelper.buildKey("", sb, adId);
        // Returns whatever the inherited pollLoader yields for this slot's key.
        AdLoader adLoader = pollLoader(s1, true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adLoader;
    }

    /**
     * 将广告加载器集合存入缓存池
     *
     * @param adId 缓存广告位id
     */
    public void storeLoaderSet(String adId, AdLoaderStore list) {
        StringBuilder sb = new StringBuilder("");
        String s1 = StringHelper.buildKey("", sb, adId);
        // The raw adId goes to the other store, which builds its own key. Its entries are then
        // restored here under this manager's key s1.
        restoreLoaders(s1, list.getLoaders(adId));
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 添加缓存池中广告加载器
     *
     * @param adId 广告位id
     */
    @Override
    public void putLoader(String adId, AdLoader loader) {

        // Every loader added through the AdLoaderStore interface goes through cacheHighEcpmLoader,
        // so it is flagged for the high-eCPM pool before it is cached.
        cacheHighEcpmLoader(adId, loader);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获取缓存池中广告加载器
     *
     * @param adId 缓存广告位id
     */
    @Override
    public AdLoader getLoader(String adId, String adSourceId) {
        StringBuilder sb = new StringBuilder("");
        String s1 = StringHelper.buildKey("", sb, adId);
        // Looks up the entry matching adSourceId within the slot keyed by s1, rather than polling
        // the slot as getLoader(adId) does.
        AdLoader adLoader = super.findLoaderBySession(s1, adSourceId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adLoader;
    }

    /**
     * 移出广告池
     */
    public void putLoader2(String adPositionId, AdLoader loader) {
        StringBuilder sb = new StringBuilder("");
        String s1 = StringHelper.buildKey("", sb, adPositionId);
        // Despite its name, putLoader2 takes the given loader out of the slot's pool.
        removeLoader(s1, loader);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public Set<CacheEntry> getLoaders(String adId) {

        StringBuilder sb = new StringBuilder("");
        String s1 = StringHelper.buildKey("", sb, adId);
        // Hands back the inherited entry set for this slot's key.
        Set<CacheEntry> loaders = super.getLoaders2(s1);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return loaders;

    }

    public boolean hasLoaderCache(String adId) {
        StringBuilder sb = new StringBuilder("");
        String s1 = StringHelper.buildKey("", sb, adId);
        boolean b = super.hasCachedLoader(s1);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return b;

    }

    public AdLoader getHighEcpmLoader(String adId) {
        StringBuilder sb = new StringBuilder("");
        String s1 = StringHelper.buildKey("", sb, adId);
        // Uses pollCachedLoader, a different inherited call from the pollLoader used by
        // getLoader(adId).
        AdLoader adLoader = pollCachedLoader(s1);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adLoader;

    }

    /**
     * 获取所有缓存广告加载器
     */

    public Collection<? extends SortedSet<CacheEntry>> getAllLoaderSets() {
        // Map.values() is a view backed by cacheMap, so callers see later cache changes through
        // it.
        Collection<ConcurrentSkipListSet<CacheEntry>> collection = super.cacheMap.values();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return collection;
    }

    public void cacheHighEcpmLoader(String adId, AdLoader adLoader) {
        // The flag is set before cacheLoader runs, so the entry is stored already marked. A null
        // adLoader throws here before any key is built.
        adLoader.setHighEcpmPoolCache();
        StringBuilder sb = new StringBuilder("");
        String s1 = StringHelper.buildKey("", sb, adId);
        super.cacheLoader(s1, adLoader);
        for (int i = 0; i < 10; i++) {

        }
    }

    public AdLoaderManager(String keyPrefix) {
        super(keyPrefix);
    }

}
