/*
 * Queues Runnables on a Handler bound to the main looper, at once or after a delay in
 * milliseconds, so callers on any thread reach the UI thread.
 */
package com.test.rommatch.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadPoster {
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable task, long delay) {
        mainHandler.postDelayed(task, delay);
    }

    public static void post(Runnable task) {
        // A zero delay still queues the task, so it never runs inline, even from the main thread.
        mainHandler.postDelayed(task, 0);
    }
}
