/*
 * Key names for statistics event properties, covering session, info position, type, source,
 * platform, place, channel, ad positions, read duration and scene. Each is computed through
 * StringDecoder.decode when the interface initializes, so none is inlined into callers.
 */
package com.xm.ark.content.base.model.constants;

import com.quavafen.callshow.StringDecoder;

/**
 * 埋点键值
 */
public interface StatKey
{
    String SESSION_ID = StringDecoder.decode("");
    /**
     * 信息位置ID
     */
    String INFO_POSITION_ID = StringDecoder.decode("");
    /**
     * 信息位置名称
     */
    String INFO_POSITION_NAME = StringDecoder.decode("");
    /**
     * 信息类型
     */
    String INFO_TYPE = StringDecoder.decode("");
    String STG_ID = StringDecoder.decode("");
    /**
     * 来源位置
     */
    String SOURCE_ID = StringDecoder.decode("");
    /**
     * 信息源SDK
     */
    String PLATFORM_NAME = StringDecoder.decode("");
    String PLACE_ID = StringDecoder.decode("");
    /**
     * 频道ID
     */
    String CHANNEL_ID = StringDecoder.decode("");
    /**
     * 广告位ID
     */
    String AD_POSITION_ID = StringDecoder.decode("");
    /**
     * 阅读时长
     */
    String SHOW_DURATION = StringDecoder.decode("");
    /**
     * 场景体id
     */
    String SCENE_ID = StringDecoder.decode("");
    /**
     * A constant separate from SCENE_ID, so callers choose between the two key names explicitly.
     */
    String SCENE_ID_DB = StringDecoder.decode("");
    /**
     * 插屏广告位id
     */
    String AD_POSITION_ID_INSERT = StringDecoder.decode("");
}
