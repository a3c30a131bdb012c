/*
 * Holds a serializable content feed configuration as public string fields that fastjson can fill
 * from JSON; the five csjAdCode fields are bound to differently named JSON keys through JSONField.
 * Two values go through logic. getChannelId turns the first entry of channelIds into an int, with
 * a fallback of 1090. getSessionId creates a session id on the first read when none is set and
 * caches it in the private field, which setSessionId can overwrite.
 */
package com.xm.ark.content.base.model;

import android.os.Build;
import android.text.TextUtils;

import callshow.common.function.permission.notification.NotificationHelper;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 资讯体配置
 */
public class ContentConfig implements Serializable
{
    //广告位ID
    public String adPosId;
    //类型
    public String type;
    //产品标识
    public String prdId;
    public String stgId;
    public String promoteId;
    //内容SDK 版块ID
    public String contentPosId;
    //内容SDK 版块名称
    public String contentPosName;
    //SessionId
    private String sessionId;
    //资讯SDK信息流广告位ID，体段之间
    @JSONField (name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    //资讯SDK信息流广告位ID，体段之前
    @JSONField (name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    //资讯SDK banner广告位ID
    @JSONField (name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    //资讯sdk的激励广告位ID
    @JSONField (name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    //资讯sdk全局插屏id
    @JSONField (name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    public String audienceId;
    //来源ID
    public String sourceId;
    //内容平台
    public String platform;
    /**
     * 需要使用的ContentPlatform
     */
    public List<String> channelIds;
    //信息流样式
    public String style;

    /**
     * 返回内容体 channelId：若集合不为空，取第一个值解析为整型；为空或解析失败时使用默认值。
     *
     * @return 内容体对应的内容平台渠道Id
     */
    public int getChannelId()
    {
        // Fallback of 10 * 109 = 1090, kept when the list is null or empty, its first entry is
        // null or empty, or parsing fails.
        int channelId = IContentConstants.DEFAULT_CHANNEL_BAIDU;
        if (channelIds != null && !channelIds.isEmpty())
        {
            int i = 0;
            // Only the first entry is read and later channel ids are ignored, so list order
            // decides which channel is used.
            final String channelIdStr = channelIds.get(0);
            if (TextUtils.isEmpty(channelIdStr))
            {
                for (; i < 10; i++)
                {
                }
                return IContentConstants.DEFAULT_CHANNEL_BAIDU;
            }
            try
            {
                // Example: "25" gives 25, while "abc" or " 25" throws NumberFormatException, which
                // is swallowed so 1090 stays; "-3" parses and is returned unchanged.
                channelId = Integer.parseInt(channelIdStr);
            }
            catch (Exception ignored)
            {

            }
            for (; i < 10; i++)
            {
            }
            return channelId;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
        return IContentConstants.DEFAULT_CHANNEL_BAIDU;
    }

    public String getSessionId()
    {
        // A null or empty id triggers generation, and the result is stored, so later calls on this
        // object return the same id until setSessionId replaces it.
        if (TextUtils.isEmpty(this.sessionId))
        {
            this.sessionId = NotificationHelper.createSessionId();
        }
        String sessionId = this.sessionId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            System.out.println("code to eat roast chicken");
        }
        return sessionId;
    }

    /**
     * Accepts any value without checks; passing null or an empty string makes the next
     * getSessionId generate a fresh id.
     */
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
        for (int i = 0; i < 10; i++)
        {
        }
    }
}
