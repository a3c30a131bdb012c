package com.xm.ark.adcore.ad.loader.config;

import android.text.TextUtils;

import com.quavafen.callshow.StringDecoder;

import java.math.BigDecimal;
import java.util.List;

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

    /** The server's product id ↔ position id list (PositionConfigController.requestAdProdIdList). */
    private volatile List<AdProdID2PosAdIDBean> prodIdList;

    public void setProdIdList(List<AdProdID2PosAdIDBean> prodIdList) {
        this.prodIdList = prodIdList;
    }

    /** Asks the server again for the global config and the product list (once an attribution succeeds). */
    public void reload() {
        android.app.Application app = com.xm.ark.adcore.core.AdSdkCore.getApplication();
        com.xm.ark.adcore.ad.controller.GlobalConfigController.getInstance(app).requestGlobalConfig(new com.xm.ark.base.net.ICommonRequestListener<GlobalConfigBean>() {
            @Override
            public void onSuccess(GlobalConfigBean config) {
                AdConfigStore.saveGlobalConfig(config);
            }

            @Override
            public void onFail(String message) {
            }
        });
        com.xm.ark.adcore.ad.controller.PositionConfigController.getInstance(app).requestAdProdIdList(new com.xm.ark.base.net.ICommonRequestListener<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> list) {
                setProdIdList(list);
            }

            @Override
            public void onFail(String message) {
            }
        });
    }

    /** Whether the id is a product id that the list maps to a position. */
    public boolean isProductSupported(String productId) {
        return getPositionIdOfProduct(productId) != null;
    }

    public String getPositionIdOfProduct(String productId) {
        List<AdProdID2PosAdIDBean> list = prodIdList;
        if (list != null && productId != null) {
            for (AdProdID2PosAdIDBean bean : list) {
                if (productId.equals(bean.getProductId())) {
                    return bean.getPositionId();
                }
            }
        }
        return null;
    }

    public String getProductIdOfPosition(String positionId) {
        List<AdProdID2PosAdIDBean> list = prodIdList;
        if (list != null && positionId != null) {
            for (AdProdID2PosAdIDBean bean : list) {
                if (positionId.equals(bean.getPositionId())) {
                    return bean.getProductId();
                }
            }
        }
        return null;
    }

    /** What a bidding loser's price adds to the winner's (the global config's faPrice); 0 when unset. */
    public BigDecimal getLossEcpmDecimal() {
        GlobalConfigBean config = AdConfigStore.getGlobalConfig();
        return toDecimal(config != null ? config.lossPrice : null);
    }

    /** What a bidding winner's price adds to the second's (the global config's wiPrice); 0 when unset. */
    public BigDecimal getWinEcpmDecimal() {
        GlobalConfigBean config = AdConfigStore.getGlobalConfig();
        return toDecimal(config != null ? config.winPrice : null);
    }

    private static BigDecimal toDecimal(String value) {
        try {
            return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** How the GDT platform bids (its source config's bidType from the server): client-to-server when unset. */
    public int getBiddingMode() {
        AdSourceIDConfig config = AdConfigStore.getAdSourceIdConfigs().get(StringDecoder.decode(""));
        return config != null ? config.bidType : AdSourceIDConfig.BIDDING_MODE_C2S;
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
