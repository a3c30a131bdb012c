package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 权限修复模块的本地设置（SharedPreferences）
 */
public class AccessibilityPrefs {

    private static AccessibilityPrefs instance;

    private final SharedPreferences prefs;

    private AccessibilityPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("accessibility_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized AccessibilityPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new AccessibilityPrefs(context);
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
