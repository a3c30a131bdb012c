/*
 * Counts in a static field, so the value resets when the process restarts.
 */
package com.test.rommatch.util;

/**
 * 本次进程内用户点“修复”的次数
 */
public class PermissionCounter {
    private static int count;

    public static int getCount() {
        return count;
    }

    public static void increment() {
        count++;
    }
}
