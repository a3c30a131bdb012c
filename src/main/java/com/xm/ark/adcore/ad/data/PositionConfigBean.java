/*
 * Holds one ad position's strategy as a plain bean for fastjson, with getter and setter pairs and
 * no logic beyond isEmpty. The position-level fields (stgId, crowdId, moduleId and the position
 * ids and names) also appear on every PositionConfigItem. Nothing here copies them between the two
 * levels, so each level holds whatever its own JSON gave it. Lists are stored and returned as the
 * same objects, so changes a caller makes through a getter change this config.
 */
package com.xm.ark.adcore.ad.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's strategy for one ad position: the waterfall ({@code adConfig}) and bidding ({@code bidConfigs}) ad units
 * with the position's limits and cache switches. A config without units but with a strategy id means "no ad here".
 */
public class PositionConfigBean {
    /**
     * String fields stay null when the JSON leaves them out; nothing in this class defaults them.
     */
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String cpAdPosId;
    /**
     * The annotation pins this field's JSON key to "vAdPosId". That way the key does not hinge on
     * how a parser turns the getVAdPosId/setVAdPosId accessors, with a lone lowercase letter
     * before a capital, into a property name.
     */
    @JSONField(name = "vAdPosId")
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    /**
     * adPositionType is an int code kept beside adPositionTypeName; the two are set separately and
     * can disagree.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * showLimit and ecpmLimit are ints with no unit or range applied here. An absent value gives
     * 0, so callers cannot tell an absent value from an explicit 0.
     */
    private int showLimit;
    private int ecpmLimit;
    /**
     * muted is an int code, not a flag; its values are not interpreted here.
     */
    private int muted;
    /**
     * Boolean switches default to false when absent, so every cache option is off unless the
     * server turns it on.
     */
    private boolean cache;
    /**
     * usePreStg is only stored; this class neither reads it nor falls back to any earlier
     * strategy.
     */
    private boolean usePreStg;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private String limitStg;
    /**
     * Both limit lists stay null when absent, so check them before iterating.
     */
    private List<String> limitPlatform;
    private List<String> limitAdId;
    private String adPoolId;
    private String adPoolName;
    /**
     * Declared as ArrayList rather than List, so the setters require that exact type.
     */
    private ArrayList<PositionConfigItem> adConfig;
    private ArrayList<PositionConfigItem> bidConfigs;
    /**
     * A flag that nothing in this class reads; it changes only through its setter or through
     * parsing.
     */
    private boolean localCacheConfig;

    /** No ad unit in the waterfall nor in the bidding list. */
    public boolean isEmpty() {
        // Each side checks for null before calling isEmpty, and the short-circuit keeps a null
        // list from being dereferenced.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /**
     * The accessors below only read and write the matching field, with no checks or copies.
     */
    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public int getShowLimit() {
        return showLimit;
    }

    /**
     * No range check is made: a negative or zero limit is stored as given.
     */
    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public boolean isCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    /**
     * Stores the list passed in; null is accepted, and getLimitPlatform then returns it.
     */
    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Setting null or an empty list here and in setBidConfigs is what makes isEmpty return true.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    /** One ad unit of a position: the network ({@code adPlatform}), its ad style ({@code adType}) and its tier. */
    public static class PositionConfigItem {
        /**
         * Item-level ids and names are strings that stay null when absent.
         */
        private String adId;
        /**
         * Items carry no validation: an item with a null adId or adPlatform stays in its list and
         * still makes isEmpty return false.
         */
        private String adPlatform;
        /**
         * adType and adStyle are separate int codes, both 0 when absent. Nothing here maps them to
         * names, and adTypeName is stored independently.
         */
        private int adType;
        private int adStyle;
        private String adTypeName;
        /**
         * priorityS and weightL are plain ints, 0 when absent; nothing in this class orders items
         * by them.
         */
        private int priorityS;
        private int weightL;
        /**
         * The two ecpm values are boxed Doubles, so an absent value reads as null. Unboxing it, as
         * in double e = getThirdEcpm(), throws NullPointerException.
         */
        private Double thirdEcpm;
        private Double revealEcpm;
        /**
         * A long that is 0 when absent; this class sets no unit for it.
         */
        private long bestWaiting;
        private int errorClickRate;
        /**
         * screenAdCountDown and errorClickRate are ints stored as given, with no unit or range
         * applied.
         */
        private int screenAdCountDown;
        private int property;
        private boolean openShare;
        private boolean useIcon;
        /**
         * recordShowCountKey and maxShowCount are stored side by side, but nothing here counts
         * shows or compares them against the maximum.
         */
        private String recordShowCountKey;
        private int maxShowCount;
        private String adProductID;
        private String adPositionID;
        /**
         * These position-level copies are independent of the enclosing PositionConfigBean's fields
         * of the same names. As a static nested class, the item holds no reference to that bean.
         */
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        /**
         * Same explicit JSON key as the outer field.
         */
        @JSONField(name = "vAdPosId")
        private String vAdPosId;
        private String vadPosName;
        private String adPosName;
        /**
         * Item copies of the position's type, ecpm limit and muted value; like the ids above, they
         * are filled only from the item's own JSON.
         */
        private int adPositionType;
        private String adPositionTypeName;
        private int ecpmLimit;
        private int muted;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        /**
         * Returns null when no value was given; see the field.
         */
        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        /**
         * Accepts null, which sets the value back to absent.
         */
        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public Double getRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(Double revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public long getBestWaiting() {
            return bestWaiting;
        }

        /**
         * Stored as given; negative values are not rejected.
         */
        public void setBestWaiting(long bestWaiting) {
            this.bestWaiting = bestWaiting;
        }

        public int getErrorClickRate() {
            return errorClickRate;
        }

        public void setErrorClickRate(int errorClickRate) {
            this.errorClickRate = errorClickRate;
        }

        public int getScreenAdCountDown() {
            return screenAdCountDown;
        }

        public void setScreenAdCountDown(int screenAdCountDown) {
            this.screenAdCountDown = screenAdCountDown;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }
    }
}
