/*
 * A single shared instance reads device, network and app facts at each call through
 * DeviceInfoHelper, DeviceIdProvider, blankj utilities and ChannelReader; nothing is cached, so a
 * changed network or debug flag shows up on the next call.
 */
package com.obraren.tool.bucket;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.utils.AppUtils2;
import com.obraren.tool.utils.DebugConfig;
import com.obraren.tool.utils.DeviceInfoHelper;
import com.xm.ark.channel.library.ChannelReader;

import unnamed.DeviceIdProvider;

/**
 * 通用模块的配置数据：设备、版本和渠道取自应用；调试模式走测试服务（0），否则走正式服务（1）；
 * 产品配置项（产品id、应用id、会话id）未配置时为空
 */
public class ToolBucket {

    private static final ToolBucket INSTANCE = new ToolBucket();

    public static ToolBucket getInstance() {
        return INSTANCE;
    }

    public String getImei() {
        return DeviceInfoHelper.getImei(Utils.getApp());
    }

    public String getUserAgent() {
        return DeviceInfoHelper.getUserAgent(Utils.getApp());
    }

    public String getDeviceId() {
        return DeviceIdProvider.getDeviceId(Utils.getApp());
    }

    /**
     * The choice follows the debug flag at call time: with it on the result is 0, and with it off
     * the result is 1.
     */
    public int getNetMode() {
        return DebugConfig.getDebugMode() ? 0 : 1;
    }

    public String getPrdId() {
        return "";
    }

    /**
     * Numeric version code, unlike the version name that BucketManager reports.
     */
    public int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    public String getChannel() {
        return ChannelReader.getChannel(Utils.getApp());
    }

    /**
     * A readable name of the current network type, as AppUtils2 reports it.
     */
    public String getNetworkType() {
        return AppUtils2.getNetworkTypeName(Utils.getApp());
    }

    public String getMacAddress() {
        return DeviceUtils.getMacAddress();
    }

    public String getBrand() {
        return DeviceInfoHelper.getBrand();
    }

    public String getAppId() {
        return "";
    }

    public String getSessionId() {
        return "";
    }
}
