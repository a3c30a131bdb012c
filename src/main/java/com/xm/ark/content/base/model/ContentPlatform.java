/*
 * Groups content platform identifier strings as implicitly public static final constants, each
 * computed by StringDecoder.decode when the type initializes.
 */
package com.xm.ark.content.base.model;

import com.quavafen.callshow.StringDecoder;

/**
 * 内容平台标识
 */
public @interface ContentPlatform
{
    String BAIDU = StringDecoder.decode("");
    String CSJ = StringDecoder.decode("");
    String KUAISHOU = StringDecoder.decode("");
    String XIAOMAN = StringDecoder.decode("");
    String JUXIANGWAN = StringDecoder.decode("");
}
