/*
 * Holds string keys for intents between permission screens; GUIDE_TEXT and EXTRA_DATA are decoded
 * once, when the class loads.
 */
package com.test.rommatch.entity;

import com.quavafen.callshow.StringDecoder;

/**
 * 权限页之间传递的参数名。是否自动修复在启动列表页、列表页参数和返回结果中是同一个参数
 */
public class PermissionExtras {
    public static final String KEY_AUTO_REPAIR = "auto_repair";
    public static final String EXTRA_HAS_EXCEPTION = KEY_AUTO_REPAIR;
    public static final String permissionInfo = KEY_AUTO_REPAIR;
    public static final String GUIDE_TEXT = StringDecoder.decode("");
    public static final String EXTRA_DATA = StringDecoder.decode("");
}
