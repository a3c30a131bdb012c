package com.imusic.ringshow.accessibilitysuper.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The accessibility permission fixer's own settings: the switches that the user says are on (a maker's permission
 * with no public check, the ringtone setting's state).
 */
public class AccessibilityPrefs {
    private static volatile AccessibilityPrefs instance;
    private final SharedPreferences prefs;

    private AccessibilityPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("permission_prefs", Context.MODE_PRIVATE);
    }

    public static AccessibilityPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (AccessibilityPrefs.class) {
                if (instance == null) {
                    instance = new AccessibilityPrefs(context);
                }
            }
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
