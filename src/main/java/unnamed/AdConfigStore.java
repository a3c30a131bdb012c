/*
 * Stores ad configuration and ad display counters as fastjson strings in MMKV stores obtained from
 * AppContextHolder.getMmkv, and reads them back into beans. Position configs have their own store
 * keyed by ad position id. The global, high-eCPM, ad-source-id and three counter records share
 * configStoreName under fixed keys, and the string map uses a store whose id equals its key. Each
 * method catches its own exceptions: saves drop failures silently, while most reads report the raw
 * JSON through StatisticsReporter and then return null or a fresh default. The three counter
 * getters never return null and always fill in their maps, so a caller can change the returned
 * object and hand it to the matching save method.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsErrorBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdConfigStore {

    public static final int zero = 0x00000000;
    /**
     * 广告位配置文件
     */
    private static final transient String positionStoreName = StringDecoder.decode("");

    /**
     * 其他配置存储文件
     */
    public static final String configStoreName = StringDecoder.decode("");

    /**
     * 全局配置存储 key
     */
    private static final String globalConfigKey = StringDecoder.decode("");
    /**
     * 字符串映射的存储文件及 key
     */
    private static final String showCountStoreKey = StringDecoder.decode("");



    /**
     * 广告渠道配置
     */
    private static final String adSourceConfigKey = StringDecoder.decode("");

    /**
     * 高价值广告位配置
     */
    private static final String highEcpmPositionKey = StringDecoder.decode("");

    /**
     * 广告位展示计数
     */
    public static final String adPositionCountKey = StringDecoder.decode("");

    /**
     * 广告类型展示计数
     */
    public static final String typeShowCountKey = StringDecoder.decode("");

    /**
     * 广告渠道展示次数
     */
    public static final String sourceShowCountKey = StringDecoder.decode("");

    /**
     * 保存广告位配置
     *
     * @param adId   广告位id
     * @param config 配置内容
     */
    public static void savePositionConfig(String adId, PositionConfigBean config) {
        // Serialization or write failures are swallowed, so the caller cannot tell whether the
        // config was stored.
        try {
            // The position id is the key, so saving again for the same id replaces the earlier
            // config.
            AppContextHolder.getMmkv(positionStoreName).encode(adId, JSON.toJSONString(config));
        } catch (Exception e) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 保存高价值广告位配置
     *
     * @param config 配置内容
     */
    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean config) {
        try {
            // A single slot holds the high-eCPM config, so each save replaces the previous one
            // entirely.
            AppContextHolder.getMmkv(configStoreName).encode(highEcpmPositionKey, JSON.toJSONString(config));
        } catch (Exception e) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获取全局配置
     *
     * @return 配置内容
     */
    public static GlobalConfigBean getGlobalConfig() {
        // Stays null if reading or parsing throws, and the caller then gets null instead of an
        // exception.
        GlobalConfigBean globalConfigBean = null;
        String json = null;
        try {
            json = AppContextHolder.getMmkv(configStoreName)
                    .decodeString(globalConfigKey, null);
            globalConfigBean = JSON.parseObject(json, GlobalConfigBean.class);
        } catch (Exception e) {

            // json is still null here if the read itself threw, so the report may carry no
            // content.
            StatisticsErrorBean errorBean = new StatisticsErrorBean();
            errorBean.content = json;
            errorBean.message = StringDecoder.decode("");
            StatisticsReporter.reportBean(errorBean);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }

        return globalConfigBean;
    }

    /**
     * 获取各广告渠道今日展示次数
     *
     * @return 展示计数
     */
    public static SourceShowCounts getSourceShowCounts() {
        SourceShowCounts defaultCountBean = null;
        String json = null;
        try {
            // Read without a default value, unlike the global and position config reads.
            json = AppContextHolder.getMmkv(configStoreName)
                    .decodeString(sourceShowCountKey);
            defaultCountBean = JSON.parseObject(json, SourceShowCounts.class);
        } catch (Exception e) {

            StatisticsErrorBean errorBean = new StatisticsErrorBean();
            errorBean.content = json;
            errorBean.message = StringDecoder.decode("");
            StatisticsReporter.reportBean(errorBean);
        }
        // A missing or unparseable record is replaced by an empty one stamped with the current
        // time, so creationTime marks when this record started counting.
        if (defaultCountBean == null) {
            defaultCountBean = new SourceShowCounts();
            defaultCountBean.creationTime = System.currentTimeMillis();
            defaultCountBean.showCountsBySource = new ConcurrentHashMap<>();
        }

        // Stored JSON that lacks the map field parses with a null map; filling it lets callers add
        // counts without null checks.
        if (defaultCountBean.showCountsBySource == null) {
            defaultCountBean.showCountsBySource = new ConcurrentHashMap<>();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return defaultCountBean;
    }

    /**
     * 保存各广告渠道展示次数
     *
     * @param config 展示计数
     */
    public static void saveSourceShowCounts(SourceShowCounts config) {
        try {
            // The whole record, including creationTime, is written back as one JSON string under a
            // single key.
            AppContextHolder.getMmkv(configStoreName).encode(sourceShowCountKey, JSON.toJSONString(config));
        } catch (Exception e) {

        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 保存全局配置
     *
     * @param globalConfigBean 配置内容
     */
    public static void saveGlobalConfig(GlobalConfigBean globalConfigBean) {
        // A null config or an empty config list is not stored, so the previously saved global
        // config stays in place and LoadEventTracker is not reconfigured.
        if (globalConfigBean == null || globalConfigBean.configs == null || globalConfigBean.configs.isEmpty()) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        try {
            AppContextHolder.getMmkv(configStoreName).encode(globalConfigKey, JSON.toJSONString(globalConfigBean));
        } catch (Exception e) {

        }
        // Runs even when the write above failed, so the frequency settings in LoadEventTracker
        // follow the new config whether or not it was persisted.
        LoadEventTracker.getInstance().configure(globalConfigBean.adFrequencyConfig);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 获取单个广告位配置
     *
     * @param adId 广告位id
     * @return 配置内容
     */
    public static PositionConfigBean getPositionConfig(String adId) {
        PositionConfigBean positionConfigBean = null;
        String json = null;
        try {
            // Reads with a null default, so a position that was never saved takes the early null
            // return below.
            json = AppContextHolder.getMmkv(positionStoreName)
                    .decodeString(adId, null);
            // A missing entry returns null without a report, while a parse failure is reported
            // together with the position id.
            if (json != null) {
                positionConfigBean = JSON.parseObject(json, PositionConfigBean.class);
            } else {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }

        } catch (Exception e) {

            StatisticsErrorBean errorBean = new StatisticsErrorBean();

            errorBean.key = adId;

            errorBean.content = json;

            errorBean.message = StringDecoder.decode("");

            StatisticsReporter.reportBean(errorBean);
        }

        // setCache(true) marks beans loaded from local storage. After a parse failure the bean is
        // null and null is returned.
        if (positionConfigBean != null) {
            positionConfigBean.setCache(true);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return positionConfigBean;
    }

    /**
     * 保存类型计数
     */
    public static void saveTypeShowCounts(TypeShowCounts defaultCountBean) {
        try {
            // Failures are swallowed, so unsaved counts stay only in the caller's object.
            AppContextHolder.getMmkv(configStoreName).encode(typeShowCountKey, JSON.toJSONString(defaultCountBean));
        } catch (Exception e) {

        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 获取广告类型展示计数
     *
     * @return 展示计数
     */
    public static TypeShowCounts getTypeShowCounts() {
        TypeShowCounts defaultCountBean = null;
        String json = null;
        try {
            json = AppContextHolder.getMmkv(configStoreName)
                    .decodeString(typeShowCountKey);
            defaultCountBean = JSON.parseObject(json, TypeShowCounts.class);
        } catch (Exception e) {

            StatisticsErrorBean errorBean = new StatisticsErrorBean();
            errorBean.content = json;
            errorBean.message = StringDecoder.decode("");
            StatisticsReporter.reportBean(errorBean);
        }
        // A missing record gets all three maps and a current creationTime at once.
        if (defaultCountBean == null) {
            defaultCountBean = new TypeShowCounts();
            defaultCountBean.creationTime = System.currentTimeMillis();
            defaultCountBean.todayTypeShowCounts = new ConcurrentHashMap<>();
            defaultCountBean.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            defaultCountBean.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        // Each map is checked on its own because the stored JSON may lack any one of the three
        // fields.
        if (defaultCountBean.todayTypeShowCounts == null) {
            defaultCountBean.todayTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (defaultCountBean.totalTypeShowCounts == null) {
            defaultCountBean.totalTypeShowCounts = new ConcurrentHashMap<>();
        }

        if (defaultCountBean.todayTypeShowCountsExcludeBingomobi == null) {
            defaultCountBean.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return defaultCountBean;
    }

    /**
     * 获取高价值广告渠道配置
     *
     * @return 配置内容
     */
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        HighEcpmPositionConfigBean globalConfigBean = null;
        String json = null;
        try {
            json = AppContextHolder.getMmkv(configStoreName)
                    .decodeString(highEcpmPositionKey, null);
            // Returns null when reading or parsing throws, after the raw JSON has been reported.
            globalConfigBean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {

            StatisticsErrorBean errorBean = new StatisticsErrorBean();
            errorBean.content = json;
            errorBean.message = StringDecoder.decode("");
            StatisticsReporter.reportBean(errorBean);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return globalConfigBean;
    }


    /**
     * 获取所有广告渠道的渠道id配置信息
     *
     * @return 配置内容
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        // Builds a map keyed by the upper-cased platform, so a config with platform "abc" is found
        // under "ABC". Entries without a platform are skipped, and a later entry with the same
        // upper-cased platform replaces an earlier one. Any exception returns the map as filled so
        // far, possibly empty, and nothing is reported.
        HashMap<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            String ids = AppContextHolder.getMmkv(configStoreName)
                    .decodeString(adSourceConfigKey);
            List<AdSourceIDConfig> configs = JSON.parseArray(ids, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig c : configs) {
                    String p = c.platform;
                    if (p != null) {
                        result.put(p.toUpperCase(), c);
                    }
                }
            }
        } catch (Exception e) {

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * 保存转换后的广告渠道id信息
     *
     * @param info 配置内容
     */
    public static void saveAdSourceIds(String info) {
        try {
            // Empty or null input leaves the stored value untouched.
            if (!TextUtils.isEmpty(info)) {
                // The decrypted text is stored as is, and getAdSourceIdConfigs parses it as a JSON
                // array. If decryption throws, nothing is written.
                String decrypt = RsaStringDecryptor.decrypt(info);
                AppContextHolder.getMmkv(configStoreName).encode(adSourceConfigKey, decrypt);
            }
        } catch (Exception e) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 广告位未设置 limitStg 时返回其 stgId
     */
    public static String getStgId(String adId) {
        // Goes through getPositionConfig, so an unparseable entry is reported there. The result is
        // null when no config exists or limitStg is set, and stgId when limitStg is null or empty.
        PositionConfigBean config = getPositionConfig(adId);
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            String stgId = config.getStgId();
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return stgId;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }

    /**
     * Unlike the counter getters, this returns null instead of a default when nothing is stored or
     * parsing fails.
     */
    public static Map<String, String> getStringMap() {
        Map<String, String> result = null;
        String info = null;
        try {
            info = AppContextHolder.getMmkv(showCountStoreKey)
                    .decodeString(showCountStoreKey, null);
            // The anonymous TypeReference subclass keeps the generic type, so fastjson builds a
            // HashMap of String to String.
            result = JSON.parseObject(info, new TypeReference<HashMap<String, String>>() {
            });

        } catch (Exception e) {
            StatisticsErrorBean errorBean = new StatisticsErrorBean();
            errorBean.content = info;
            errorBean.message = StringDecoder.decode("");
            StatisticsReporter.reportBean(errorBean);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public static void saveStringMap(Map<String, String> countsMap) {
        try {
            // Store id and key are the same value, so this map lives alone in its own store.
            AppContextHolder.getMmkv(showCountStoreKey)
                    .encode(showCountStoreKey, JSON.toJSONString(countsMap));
        } catch (Exception e) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Never returns null, because a missing or unreadable record falls back to a fresh one below.
     */
    @NonNull
    public static AdPositionCounts getAdPositionCounts() {
        AdPositionCounts counts = null;
        String json = null;
        try {
            json = AppContextHolder.getMmkv(configStoreName)
                    .decodeString(adPositionCountKey);

            // Only non-empty JSON is parsed, so an empty stored string gives a fresh record
            // without an error report.
            if (!TextUtils.isEmpty(json)) {
                counts = JSON.parseObject(json, AdPositionCounts.class);
            }

        } catch (Exception e) {

            StatisticsErrorBean errorBean = new StatisticsErrorBean();
            errorBean.content = json;
            errorBean.message = StringDecoder.decode("");
            StatisticsReporter.reportBean(errorBean);
        }
        // Default record has the current creationTime and an empty map.
        if (counts == null) {
            counts = new AdPositionCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }

        if (counts.adPositionCurrentShowCounts == null) {
            counts.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return counts;
    }

    public static void saveAdPositionCounts(AdPositionCounts counts) {
        try {
            // Write failures are swallowed, so the in-memory counts can drift from the stored
            // ones.
            AppContextHolder.getMmkv(configStoreName).encode(adPositionCountKey, JSON.toJSONString(counts));
        } catch (Exception e) {

        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static class AdPositionCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;
    }

    public static class SourceShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> showCountsBySource;
    }

    /**
     * Three Integer-keyed count maps share one creationTime and are read and saved as a single
     * record.
     */
    public static class TypeShowCounts {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
    }
}
