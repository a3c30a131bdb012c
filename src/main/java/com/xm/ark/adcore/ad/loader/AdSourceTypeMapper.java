/*
 * Resolves a loader to an AdSourceType with two lookups. The loader's source type string selects a
 * per-source table, and the loader's integer ad type selects the entry inside that table. The
 * static initializer fills all tables once, when the class loads. A null or EmptyAdSource source,
 * an unknown source key or an unknown ad type all give OTHER, so callers never receive null.
 */
package com.xm.ark.adcore.ad.loader;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.source.EmptyAdSource;
import com.xm.ark.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeMapper {

    /**
     * The outer key is a value that a source's getSourceType() can return, and the inner key is a
     * loader's getAdType() code. The same integer code can stand for different types in different
     * tables: 1 is INTERACTION in one table and REWARD_VIDEO or SPLASH in others.
     */
    public static final Map<String, Map<Integer, AdSourceType>> sourceTypeMaps = new HashMap<>();
    static {
        {
            // Each block registers its inner table before filling it. The outer map holds that
            // same reference, so the entries added afterwards are still seen by lookups.
            // Registration uses put, so if two blocks produced the same key, the later table would
            // replace the earlier one.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            // Several codes can share one type here: 3, 5 and 7 all resolve to FEED. Codes 1, 2
            // and 4 have no entry, so they fall back to OTHER.
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.FEED);
            sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(7, AdSourceType.FEED);
            sourceTypeMap.put(8, AdSourceType.SPLASH);
            sourceTypeMap.put(9, AdSourceType.INTERACTION);
            sourceTypeMap.put(10, AdSourceType.BANNER);
            sourceTypeMap.put(11, AdSourceType.INTERACTION);
            sourceTypeMap.put(12, AdSourceType.FULL_VIDEO);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            // This table is sparse. For example, code 20 gives BANNER, while codes 3 and 22 have
            // no entry and resolve to OTHER.
            sourceTypeMap.put(1, AdSourceType.INTERACTION);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.FULL_VIDEO);
            sourceTypeMap.put(6, AdSourceType.INTERACTION);
            sourceTypeMap.put(7, AdSourceType.SPLASH);
            sourceTypeMap.put(8, AdSourceType.FEED);
            sourceTypeMap.put(12, AdSourceType.INTERACTION);
            sourceTypeMap.put(15, AdSourceType.INTERACTION);
            sourceTypeMap.put(16, AdSourceType.FEED);
            sourceTypeMap.put(17, AdSourceType.FEED);
            sourceTypeMap.put(20, AdSourceType.BANNER);
            sourceTypeMap.put(21, AdSourceType.BANNER);
            sourceTypeMap.put(23, AdSourceType.BANNER);

        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(2, AdSourceType.SPLASH);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(9, AdSourceType.FEED);
            // A HashMap ignores insertion order, so putting 9 before 4 has no effect on lookups.
            sourceTypeMap.put(4, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.FEED);
            sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(7, AdSourceType.BANNER);
            sourceTypeMap.put(8, AdSourceType.INTERACTION);
            sourceTypeMap.put(10, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            // This table covers the contiguous codes 1 to 7, and 3 and 7 share INTERACTION. Code 8
            // or above misses and becomes OTHER.
            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.FEED);
            sourceTypeMap.put(3, AdSourceType.INTERACTION);
            sourceTypeMap.put(4, AdSourceType.BANNER);
            sourceTypeMap.put(5, AdSourceType.FULL_VIDEO);
            sourceTypeMap.put(6, AdSourceType.SPLASH);
            sourceTypeMap.put(7, AdSourceType.INTERACTION);

        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            // This is a single-entry table: only ad type 1 resolves, to FEED, and every other code
            // yields OTHER.
            sourceTypeMap.put(1, AdSourceType.FEED);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.INTERACTION);
        }

        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.BANNER);
            sourceTypeMap.put(2, AdSourceType.FEED);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            // OTHER is stored explicitly for code 2. The result is the same as if the code were
            // missing, but the mapping is stated outright.
            sourceTypeMap.put(2, AdSourceType.OTHER);
            sourceTypeMap.put(3, AdSourceType.FEED);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.OTHER);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            // Codes 2 and 5 map to OTHER on purpose, while 1 and 6 both resolve to REWARD_VIDEO.
            sourceTypeMap.put(5, AdSourceType.OTHER);
            sourceTypeMap.put(6, AdSourceType.REWARD_VIDEO);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.FEED);
            sourceTypeMap.put(2, AdSourceType.INTERACTION);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.SPLASH);
            sourceTypeMap.put(5, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(6, AdSourceType.FULL_VIDEO);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.FEED);
            sourceTypeMap.put(3, AdSourceType.INTERACTION);
            sourceTypeMap.put(4, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(5, AdSourceType.FEED);
            sourceTypeMap.put(7, AdSourceType.BANNER);
            // Code 6 is put after 7, which does not matter for a HashMap. Both 1 and 4 resolve to
            // REWARD_VIDEO.
            sourceTypeMap.put(6, AdSourceType.SPLASH);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.FULL_VIDEO);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.FEED);
            // Code 6 is stored as OTHER, and codes 3 to 5 all collapse to FEED.
            sourceTypeMap.put(6, AdSourceType.OTHER);
            sourceTypeMap.put(7, AdSourceType.SPLASH);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(2, AdSourceType.INTERACTION);
            sourceTypeMap.put(3, AdSourceType.FEED);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.BANNER);
            sourceTypeMap.put(2, AdSourceType.SPLASH);
            sourceTypeMap.put(3, AdSourceType.INTERACTION);
            sourceTypeMap.put(4, AdSourceType.FEED);
            sourceTypeMap.put(5, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(6, AdSourceType.FULL_VIDEO);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            // Codes 1 to 4 are all present even though 4 is put before 3. Code 5 and above give
            // OTHER.
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(3, AdSourceType.FEED);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(3, AdSourceType.FULL_VIDEO);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.FEED);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(3, AdSourceType.INTERACTION);
            sourceTypeMap.put(4, AdSourceType.SPLASH);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            // This is a single-entry table in which only code 1, SPLASH, resolves.
            sourceTypeMap.put(1, AdSourceType.SPLASH);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(3, AdSourceType.FULL_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(5, AdSourceType.BANNER);
            sourceTypeMap.put(6, AdSourceType.FEED);
            sourceTypeMap.put(7, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.REWARD_VIDEO);
            // Codes 8 and 6 both give FEED. Codes 2 to 5 and 7 are absent and resolve to OTHER.
            sourceTypeMap.put(8, AdSourceType.FEED);
            sourceTypeMap.put(6, AdSourceType.FEED);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(5, AdSourceType.BANNER);
            sourceTypeMap.put(8, AdSourceType.FEED);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(1, AdSourceType.SPLASH);
            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(8, AdSourceType.FEED);
            // Codes 8 and 9 share FEED, and codes 4 and 12 share INTERACTION. Codes 3, 5 to 7, 10
            // and 11 miss.
            sourceTypeMap.put(9, AdSourceType.FEED);
            sourceTypeMap.put(12, AdSourceType.INTERACTION);
        }
        {
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);

            sourceTypeMap.put(2, AdSourceType.REWARD_VIDEO);
            sourceTypeMap.put(4, AdSourceType.INTERACTION);
            sourceTypeMap.put(1, AdSourceType.SPLASH);
        }
        {
            // This table is registered with no entries. A lookup finds a non-null table but every
            // ad type misses, so any loader whose source matches this key resolves to OTHER.
            Map<Integer, AdSourceType> sourceTypeMap = new HashMap<>();
            sourceTypeMaps.put(StringDecoder.decode(""), sourceTypeMap);
        }
    }
    /**
     * The loader must be non-null, because getSource() is called on it directly. Worked example:
     * if the source's key selects the table whose code 5 is FULL_VIDEO and the loader's ad type is
     * 5, the result is FULL_VIDEO. With ad type 9 in that same table, get returns null, and the
     * fallback below turns it into OTHER.
     */
    public static AdSourceType resolveSourceType(AdLoader loader) {
        AdSourceType sourceType = null;
        // EmptyAdSource is skipped without any lookup, so it always resolves to OTHER whatever its
        // type string is.
        if (loader.getSource() != null && !(loader.getSource() instanceof EmptyAdSource)) {
            Map<Integer, AdSourceType> sourceTypeMap = sourceTypeMaps.get(loader.getSource().getSourceType());
            if (sourceTypeMap != null) {
                sourceType = sourceTypeMap.get(loader.getAdType());
            }
        }
        // This single fallback covers every miss, so the method never returns null.
        if (sourceType == null) {
            sourceType = AdSourceType.OTHER;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return sourceType;
    }
}
