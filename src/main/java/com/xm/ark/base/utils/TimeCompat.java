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

    /**
     * Whether the two times fall on the same local calendar day.
     */
    public static boolean isSameDay(long first, long second) {
        java.util.Calendar a = java.util.Calendar.getInstance();
        a.setTimeInMillis(first);
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }
}
