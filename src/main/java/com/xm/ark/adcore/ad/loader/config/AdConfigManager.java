package com.xm.ark.adcore.ad.loader.config;

import unnamed.AdConfigStore;

/**
 * Reads the settings of the server's global config (kept by {@link AdConfigStore}) that the loaders and statistics
 * ask for.
 */
public class AdConfigManager {

    private static final AdConfigManager INSTANCE = new AdConfigManager();

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    /** The strategy project the global config belongs to. */
    public String getConfigValue() {
        GlobalConfigBean config = AdConfigStore.getGlobalConfig();
        return config != null ? config.projectId : null;
    }

    private static GlobalConfigBean.FrequencyConfig frequencyConfig() {
        GlobalConfigBean config = AdConfigStore.getGlobalConfig();
        return config != null ? config.adFrequencyConfig : null;
    }

    /** Whether loaded ads go into the pool shared by positions. */
    public static boolean isSharePoolEnabled() {
        GlobalConfigBean.FrequencyConfig frequency = frequencyConfig();
        return frequency != null && frequency.shareStatus;
    }

    /** The lowest eCPM of an ad in the shared pool. */
    public static Double getSharePoolEcpmThreshold() {
        GlobalConfigBean.FrequencyConfig frequency = frequencyConfig();
        return frequency != null ? frequency.shareEcpm : null;
    }

    public static boolean isEcpmEnabled() {
        return isSharePoolEnabled();
    }

    public static Double getEcpm() {
        return getSharePoolEcpmThreshold();
    }

    /** The load timeout and cache time of a position type; defaults when the server names none. */
    public GlobalConfigBean.PositionAdTypeConfig getAdTypeConfig(int positionType) {
        GlobalConfigBean config = AdConfigStore.getGlobalConfig();
        if (config != null && config.configs != null) {
            for (GlobalConfigBean.PositionAdTypeConfig typeConfig : config.configs) {
                if (typeConfig.id == positionType) {
                    return typeConfig;
                }
            }
        }
        return GlobalConfigBean.PositionAdTypeConfig.createDefault();
    }
}
