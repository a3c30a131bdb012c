package com.xm.ark.content.base.model.constants;

import com.quavafen.callshow.StringDecoder;

/**
 *  埋点 event
 */
public interface StatEvent
{
    /**
     * obraren 来源请求
     */
    String CONTENT_REQUEST_OBRAREN = StringDecoder.decode("");

    /**
     * 内容 来源请求
     */
    String CONTENT_REQUEST = StringDecoder.decode("");

    /**
     * 内容 展示
     */
    String CONTENT_SHOW = StringDecoder.decode("");

    /**
     * 内容 曝光
     */
    String CONTENT_IMPRESSION = StringDecoder.decode("");

    /**
     * 内容 点击
     */
    String CONTENT_CLICK = StringDecoder.decode("");

    /**
     * 内容详情页展示
     */
    String CONTENT_DETAIL_SHOW = StringDecoder.decode("");

    /**
     * 场景体打开
     */
    String SCENE_OPEN = StringDecoder.decode("");

    /**
     * 内容体，异常
     */
    String CONTENT_ERROR = StringDecoder.decode("");

    /**
     * 内容体，初始化
     */
    String CONTENT_INIT = StringDecoder.decode("");
}
