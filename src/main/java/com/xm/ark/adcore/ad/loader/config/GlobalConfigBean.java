/*
 * Top-level global ad configuration mapped from JSON by fastjson. The @JSONField names are the
 * wire keys, and several differ from the Java field names. Nested classes hold frequency control,
 * per-position ad type and timeout settings, and per-position eCPM thresholds. listToString turns
 * a list into one string for display.
 */
package com.xm.ark.adcore.ad.loader.config;

import com.alibaba.fastjson.annotation.JSONField;
import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class GlobalConfigBean {

    public static final int STATUS_DISABLE = 0;
    public static final int STATUS_ENABLE = 1;

    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdTypeConfig> configs;

    /**
     * 频次控制配置
     */
    @JSONField(name = "adReqFreqConfigDto")
    public FrequencyConfig adFrequencyConfig;

    @JSONField(name = "isUserMustang")
    public boolean isUserMustang;

    /**
     * 配置的广源源的配置
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;


    /**
     * 配置的需要过滤埋点的sdk上报点
     */
    @JSONField(name = "filterEventList")
    public List<String> filterUploadEventList;

    @JSONField(name = "uploadMarkStatus")
    public int onlySpecialGroupUploadStatistics;

    @JSONField(name = "uploadMissPosition")
    public List<String> sourceRequestUploadMissPosition;

    @JSONField(name = "faPrice")
    public String lossPrice;

    @JSONField(name = "wiPrice")
    public String winPrice;

    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "uploadRate")
    public Integer sourceRequestRate;

    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("dg=="));
        // A null or empty list gives only the opening and closing pieces. Otherwise each element's
        // toString is followed by the separator, including the last element. A null element throws
        // a NullPointerException.
        if (list != null && list.size() > 0) {
            for (Object object : list) {
                sb.append(object.toString());
                sb.append(StringDecoder.decode("ARc="));
            }
        }

        sb.append(StringDecoder.decode("cA=="));

        if (67108864L > System.currentTimeMillis()) {
            java.lang.System.out.println("i will go to cinema but not a kfc");
        }

        return sb.toString();
    }

    public static class FrequencyConfig {
        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;


        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;


        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpmConfig> highPriceUnShowRecycleFields;


    }

    public static class PositionAdTypeConfig {

        /**
         * 广告位Id
         */
        @JSONField(name = "id")
        public int id;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "overTime")
        public int overTime;

        /**
         * 缓存过期时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * @return 默认广告配置
         */
        public static PositionAdTypeConfig createDefault() {
            // The default sets expireTime to 30 and overTime to 5 * 1000 = 5000. The id and adType
            // fields keep their int default of 0.
            PositionAdTypeConfig config = new PositionAdTypeConfig();
            config.expireTime = 30;
            config.overTime = 5 * 1000;

            if (Math.floorDiv(12, 10) < 0) {
                java.lang.System.out.println("no, I am going to eat launch");
            }

            return config;
        }
    }

    public static class PositionEcpmConfig {
        @JSONField(name = "positionType")
        public int positionType;

        /**
         * Like shareEcpm, this boxed value stays null when the JSON has no ecpm key.
         */
        @JSONField(name = "ecpm")
        public Double ecpm;

    }
}
