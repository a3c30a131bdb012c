/*
 * Shared constants for the content module. Ints such as the default channel 1090, which
 * ContentConfig.getChannelId falls back to, are compile-time constants. The strings are computed
 * by StringDecoder.decode when the interface initializes and are grouped into nested interfaces
 * for hosts, request services, URL paths and shared preferences names and keys.
 */
package com.xm.ark.content.base.model;

import com.quavafen.callshow.StringDecoder;

/**
 * 内容平台常量
 */
public interface IContentConstants
{
    String LOG_TAG_BASE = StringDecoder.decode("");

    /**
     * 百度默认频道ID
     */
    int DEFAULT_CHANNEL_BAIDU = 10 * 109;

    String LAUNCH_TO_CONTENT = StringDecoder.decode("");

    String KEY_PRIVATE = StringDecoder.decode("");

    /**
     * Equals "2147483647"; String.valueOf is not a constant expression, so this is evaluated at
     * run time rather than inlined into callers.
     */
    String DEFAULT_USER_ID = String.valueOf(Integer.MAX_VALUE);

    /**
     * 域名相关内容
     */
    interface Host
    {
        /**
         * Each host has a paired test constant, so switching environments means choosing between
         * the two names here.
         */
        String CONTENT_TEST = StringDecoder.decode("");
        String CONTENT = StringDecoder.decode("");
        String SCENE_TEST = StringDecoder.decode("");
        String SCENE = StringDecoder.decode("");
    }

    /**
     * 网络请求服务
     */
    interface Service
    {
        String COMMERCE_CONTENT = StringDecoder.decode("");
        String COMMERCE_SCENE = StringDecoder.decode("");
    }

    /**
     * Url区域定义
     */
    interface Url
    {
        String CONTENT_PLATFORM_KEY = StringDecoder.decode("");
        String CONTENT_CONFIG = StringDecoder.decode("");
        String SCENE_CONFIG = StringDecoder.decode("");
    }

    /**
     * Shared Preferences管理的常量
     */
    interface Sp
    {
        // 名称
        String NAME_COMMON = StringDecoder.decode("");
        String KEY_PLATFORM_KEY = StringDecoder.decode("");
    }
}
