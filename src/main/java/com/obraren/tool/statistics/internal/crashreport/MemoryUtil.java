/*
 * Builds a one-line summary of the system memory snapshot for a crash report.
 */
package com.obraren.tool.statistics.internal.crashreport;

import android.app.ActivityManager;
import android.content.Context;

/**
 * 读取设备内存状态，写入崩溃报告.
 */
class MemoryUtil {
    private final Context context;

    MemoryUtil(Context context) {
        this.context = context;
    }

    /**
     * @return 可用内存、总内存、低内存阈值和是否处于低内存状态；取不到时返回 null
     */
    String getMemoryInfo() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the activity service there is no snapshot, so null is returned.
        if (am == null) {
            return null;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Sizes are in bytes, e.g. "availMem=1073741824 totalMem=4294967296 threshold=268435456
        // lowMemory=false" for 1 GB free of 4 GB.
        return "availMem=" + info.availMem + " totalMem=" + info.totalMem
                + " threshold=" + info.threshold + " lowMemory=" + info.lowMemory;
    }
}
