package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;

import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter;

/**
 * The float window permission (type 1) that the call show's permission flows check, under the names they use.
 */
public class AccessibilityUtil {

    public static boolean hasFloatWindowPermission(Context context) {
        return PermissionListFilter.getPermissionStatus(context, 1, 0) == PermissionListFilter.GRANTED;
    }

    public static boolean isServiceEnabled(Context context) {
        return hasFloatWindowPermission(context);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return hasFloatWindowPermission(context);
    }
}
