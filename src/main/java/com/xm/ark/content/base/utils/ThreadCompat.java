package com.xm.ark.content.base.utils;

import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * Threads of the content SDK: the SDK's background pool and main thread.
 */
public final class ThreadCompat {

    private ThreadCompat() {
    }

    public static void run(Runnable runnable) {
        ThreadUtils.runInBackground(runnable);
    }

    public static void runInUi(Runnable runnable) {
        ThreadUtils.runInUIThread(runnable);
    }
}
