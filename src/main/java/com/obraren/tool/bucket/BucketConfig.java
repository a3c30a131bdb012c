/*
 * A single shared instance answers each getter on demand, reading the channel, device id and debug
 * flag anew at every call rather than caching them.
 */
package com.obraren.tool.bucket;

import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.DebugConfig;
import com.xm.ark.channel.library.ChannelReader;

import unnamed.DeviceIdProvider;
import unnamed.StatEventListener;

/**
 * 广告统计模块的配置数据：渠道、设备和调试状态取自应用，产品配置项（广告key、用户id）未配置时为空
 */
public class BucketConfig {

    private static final BucketConfig INSTANCE = new BucketConfig();

    public static BucketConfig getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return "";
    }

    public StatEventListener getAdConfig() {
        // No ad event listener is configured, so callers receive null.
        return null;
    }

    public String getChannel() {
        // The channel comes from the installed package through ChannelReader.
        return ChannelReader.getChannel(Utils.getApp());
    }

    public boolean isDebugMode() {
        return DebugConfig.getDebugMode();
    }

    /**
     * Statistics are reported unconditionally.
     */
    public boolean isEnabled() {
        return true;
    }

    public String getUserId() {
        return "";
    }

    public String getDeviceId() {
        return DeviceIdProvider.getDeviceId(Utils.getApp());
    }
}
