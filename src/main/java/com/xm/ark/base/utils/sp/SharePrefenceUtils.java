package com.xm.ark.base.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file of the SDK.
 */
public class SharePrefenceUtils {

    private final SharedPreferences mPreferences;

    public SharePrefenceUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = read(key);
        return value instanceof Boolean || value instanceof Number ? getLong(key, 0L) != 0 : defValue;
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return (int) getLong(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        Object value = read(key);
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }

    public void putLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        Object value = read(key);
        return value instanceof String ? (String) value : defValue;
    }

    /**
     * The value under the key, whatever its type: the SDK's keys are hidden strings, so one key ("") is shared by
     * values of several types; like MMKV, a boolean and a number read as either, a string only as a string.
     */
    private Object read(String key) {
        return mPreferences.getAll().get(key);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }
}
