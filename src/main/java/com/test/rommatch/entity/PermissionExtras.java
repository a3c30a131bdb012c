package com.test.rommatch.entity;

import com.quavafen.callshow.StringDecoder;

/**
 * 权限页之间传递的参数名
 */
public class PermissionExtras {
    public static final String EXTRA_HAS_EXCEPTION = StringDecoder.decode("");
    public static final String KEY_AUTO_REPAIR = StringDecoder.decode("");
    public static final String permissionInfo = StringDecoder.decode("");
    public static final String GUIDE_TEXT = StringDecoder.decode("");
}
