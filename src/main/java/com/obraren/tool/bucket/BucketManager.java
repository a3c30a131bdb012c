/*
 * A single shared instance reads the app name, version name and channel anew on each call; nothing
 * is cached, and the five product settings return empty strings.
 */
package com.obraren.tool.bucket;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.xm.ark.channel.library.ChannelReader;

/**
 * 统计模块的配置数据：应用名、版本和渠道取自应用；产品配置项（产品id、应用id、投放id、来源、广告位名）未配置时为空
 */
public class BucketManager {

    private static final BucketManager INSTANCE = new BucketManager();

    public static BucketManager getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        return AppUtils.getAppName();
    }

    public String getAppVersion() {
        // This is the version name text, not the numeric version code.
        return AppUtils.getAppVersionName();
    }

    public String getAppChannel() {
        return ChannelReader.getChannel(Utils.getApp());
    }

    public String getBidId() {
        return "";
    }

    public String getSourceName() {
        return "";
    }

    public String getAppId() {
        return "";
    }

    public String getPositionName() {
        return "";
    }

    public String getProductId() {
        return "";
    }

    /**
     * Returns false, so the statistics module stays on.
     */
    public boolean isDisabled() {
        return false;
    }
}
