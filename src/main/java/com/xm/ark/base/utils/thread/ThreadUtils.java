package com.xm.ark.base.utils.thread;

import com.obraren.tool.utils.ThreadUtils2;

/**
 * The SDK's thread helpers: the main thread through ThreadUtils2, io tasks through utilcode's pools.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void runInUIThread(Runnable runnable) {
        ThreadUtils2.runOnMain(runnable);
    }

    /** On the main thread; with {@code post} it is queued even when called there. */
    public static void runInUIThread(Runnable runnable, boolean post) {
        if (post) {
            ThreadUtils2.runOnMainDelayed(runnable, 0);
        } else {
            runInUIThread(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delay) {
        ThreadUtils2.runOnMainDelayed(runnable, delay);
    }

    public static void runInBackground(Runnable runnable) {
        ThreadUtils2.runInBackground(runnable);
    }

    /** On the SDK's worker thread. */
    public static void runInGlobalWorkThread(Runnable runnable) {
        ThreadUtils2.runOnWorker(runnable);
    }

    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delay) {
        ThreadUtils2.postDelayedOnWorker(runnable, delay);
    }

    public static <T> void executeByIo(Task<T> task) {
        com.blankj.utilcode.util.ThreadUtils.executeByIo(task);
    }

    public abstract static class Task<T> extends com.blankj.utilcode.util.ThreadUtils.Task<T> {
    }

    public static void removeFromUiThread(Runnable runnable) {
        ThreadUtils2.removeFromMain(runnable);
    }
}
