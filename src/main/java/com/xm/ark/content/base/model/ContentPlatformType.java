/*
 * Holds two platform type constants, each computed through StringDecoder.decode at type
 * initialization.
 */
package com.xm.ark.content.base.model;

import com.quavafen.callshow.StringDecoder;

/**
 * 内容平台类型：资讯体、场景体
 */
public @interface ContentPlatformType
{
    String CONTENT = StringDecoder.decode("");
    String SCENE = StringDecoder.decode("");
}
