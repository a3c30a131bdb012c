/*
 * Key names for Intent extras, each computed by StringDecoder.decode at interface initialization.
 * The putting side and the reading side must use the same constant for a value to round-trip.
 */
package com.xm.ark.content.base.model.constants;

import com.quavafen.callshow.StringDecoder;

/**
 * Intent data put and get
 */
public interface IntentExtra
{
    /**
     * The shared names let an activity's sender and receiver stay in step; changing one constant
     * changes both sides at once.
     */
    String DATA = StringDecoder.decode("");

    //内容频道
    String CHANNEL_ID = StringDecoder.decode("");

    //会话Id
    String SESSION_ID = StringDecoder.decode("");

    //内容Id
    String CONTENT_ID = StringDecoder.decode("");

    String BACK = StringDecoder.decode("");

    //标题
    String TITLE = StringDecoder.decode("");

    /**
     * 配置信息
     */
    String CONFIG = StringDecoder.decode("");
}
