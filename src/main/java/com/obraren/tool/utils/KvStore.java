/*
 * A static key-value store backed by one MMKV instance, which is opened when the class loads. Each
 * put writes under its key, and each get returns the given default when the key is absent.
 */
package com.obraren.tool.utils;

import android.os.Parcelable;

import com.quavafen.callshow.StringDecoder;
import com.tencent.mmkv.MMKV;

public class KvStore {
    private static MMKV kv;

    public static void putBoolean(final String key, final boolean value) {
        KvStore.kv.encode(key, value);
    }

    public static boolean getBoolean(final String key) {
        // Missing keys read as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return KvStore.kv.decodeBool(key, defaultValue);
    }

    public static void putDouble(final String key, final double value) {
        KvStore.kv.encode(key, value);
    }

    public static double getDouble(final String key, final double defaultValue) {
        return KvStore.kv.decodeDouble(key, defaultValue);
    }

    public static void putString(final String key, final String value) {
        KvStore.kv.encode(key, value);
    }

    public static String getString(final String key, final String defaultValue) {
        return KvStore.kv.decodeString(key, defaultValue);
    }

    /**
     * Takes a boxed Integer and unboxes it, so a null value throws NullPointerException.
     */
    public static void putInt(final String key, final Integer value) {
        KvStore.kv.encode(key, (int)value);
    }

    public static int getInt(final String key, final int defaultValue) {
        return KvStore.kv.decodeInt(key, defaultValue);
    }

    public static void putLong(final String key, final long value) {
        KvStore.kv.encode(key, value);
    }

    public static long getLong(final String key, final long defaultValue) {
        return KvStore.kv.decodeLong(key, defaultValue);
    }

    public static long getLong(final String key) {
        // Missing keys read as 0.
        return getLong(key, 0L);
    }

    public static void putFloat(final String key, final float value) {
        KvStore.kv.encode(key, value);
    }

    public static float getFloat(final String key, final float defaultValue) {
        return KvStore.kv.decodeFloat(key, defaultValue);
    }

    public static void putParcelable(final String key, final Parcelable value) {
        KvStore.kv.encode(key, value);
    }

    public static <T extends Parcelable> T getParcelable(final String key, final Class<T> tClass) {
        // The raw Class lets the typed argument reach the library call, and the result is cast
        // back to T without a runtime check.
        return (T)KvStore.kv.decodeParcelable(key, (Class)tClass);
    }

    static {
        // Opens the store with mode 2, MMKV.MULTI_PROCESS_MODE. MMKV.initialize must already have
        // run, because this executes before any method here can.
        KvStore.kv = MMKV.mmkvWithID(StringDecoder.decode(""), 2);
    }
}
