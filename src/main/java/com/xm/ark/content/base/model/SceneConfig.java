/*
 * Serializable scene configuration whose public fields hold ids, the platform name and ad ids.
 * Every getter returns its field without defaults or derivation, so unset fields come back as
 * null.
 */
package com.xm.ark.content.base.model;

import java.io.Serializable;

/**
 * @description: 场景SDK配置项
 */
public class SceneConfig implements Serializable
{
    public String id;
    public String placeId;
    //场景ID
    public String sceneId;
    //内容平台
    public String platformName;
    //广告ID
    public String adId;
    //插屏广告ID
    public String adInsertId;

    /**
     * The fields are public and can be read directly, so logic added to a getter does not cover
     * callers that bypass it.
     */
    public String getId()
    {
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
        return id;
    }

    public String getPlaceId()
    {
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
        return placeId;
    }

    public String getSceneId()
    {
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
        return sceneId;
    }

    /**
     * No value is normalized or checked, so a platform name that does not match a ContentPlatform
     * constant passes through as is.
     */
    public String getPlatformName()
    {
        for (int i = 0; i < 10; i++)
        {
        }
        return platformName;
    }

    public String getAdId()
    {
        if (67108864 > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adId;
    }

    public String getAdInsertId()
    {
        for (int i = 0; i < 10; i++)
        {
        }
        return adInsertId;
    }
}
