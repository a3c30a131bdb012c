package com.xm.ark.base.utils;

/**
 * The SDK's clock: the device time moved by the offset to the server's time, once known.
 */
public final class TimeCompat {

    private static volatile long offset;

    private TimeCompat() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    public static void updateCurrentTime(long serverTime) {
        offset = serverTime - System.currentTimeMillis();
    }
}
