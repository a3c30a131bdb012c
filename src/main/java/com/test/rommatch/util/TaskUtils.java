/*
 * Decides by vendor alone, through RomCompat, regardless of Android version.
 */
package com.test.rommatch.util;

/**
 * 引导页是否要把自己的任务移到前台（OPPO、vivo 的设置页会盖住它）
 */
public class TaskUtils {

    public static boolean shouldMoveTaskToFront() {
        return RomCompat.isOppo() || RomCompat.isVivo();
    }
}
