/*
 * Routes Runnables to the main thread, to a lazily started worker HandlerThread or to a lazily
 * built thread pool. Each target is created on first use and shared through static fields.
 */
package com.obraren.tool.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.quavafen.callshow.StringDecoder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils2 {
    private static Handler mainHandler;
    private static Handler workerHandler;
    private static HandlerThread workerThread;
    private static ThreadPoolExecutor threadPool;

    /**
     * Null is ignored; otherwise the task runs on the main thread after at least delayMillis.
     */
    public static void runOnMainDelayed(final Runnable r, final long delayMillis) {
        if (r == null) {
            return;
        }
        getMainHandler().postDelayed(r, delayMillis);
    }

    public static void postDelayedOnWorker(final Runnable r, final long delayMillis) {
        getWorkerHandler().postDelayed(r, delayMillis);
    }

    /**
     * Synchronized so that concurrent first calls start only one worker thread. start() must come
     * before getLooper(), which waits until the looper exists.
     */
    private static synchronized Handler getWorkerHandler() {
        if (ThreadUtils2.workerHandler == null) {
            (ThreadUtils2.workerThread = new HandlerThread(StringDecoder.decode(""))).start();
            ThreadUtils2.workerHandler = new Handler(ThreadUtils2.workerThread.getLooper());
        }
        return ThreadUtils2.workerHandler;
    }

    private static synchronized Handler getMainHandler() {
        if (ThreadUtils2.mainHandler == null) {
            ThreadUtils2.mainHandler = new Handler(Looper.getMainLooper());
        }
        return ThreadUtils2.mainHandler;
    }

    public static boolean isMainThread() {
        // myLooper() is null on a thread without a looper, so such threads report false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static void runOnMain(final Runnable r) {
        if (r == null) {
            return;
        }
        // Runs inline on the main thread; from any other thread it is posted and runs later.
        if (isMainThread()) {
            r.run();
        } else {
            getMainHandler().post(r);
        }
    }

    public static void removeFromMain(final Runnable r) {
        if (r == null) {
            return;
        }
        // Only drops pending posts of this same Runnable instance; a run already in progress is
        // not stopped.
        getMainHandler().removeCallbacks(r);
    }

    public static void runInBackground(final Runnable r) {
        getThreadPool().execute(r);
    }

    public static void runOnWorker(final Runnable r) {
        // Only main-thread calls are moved to the worker; calls from any other thread run inline
        // on that thread.
        if (isMainThread()) {
            getWorkerHandler().post(r);
        } else {
            r.run();
        }
    }

    private static ThreadPoolExecutor getThreadPool() {
        if (ThreadUtils2.threadPool == null) {
            synchronized (ThreadUtils2.class) {
                if (ThreadUtils2.threadPool == null) {
                    // Because the queue is unbounded, extra tasks wait rather than adding threads,
                    // so at most five run and the 128 maximum is never reached.
                    ThreadUtils2.threadPool = new ThreadPoolExecutor(5, 128, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        private final AtomicInteger threadNumber = new AtomicInteger(1);

                        @Override
                        public Thread newThread(final Runnable runnable) {
                            // Names count up from 1 after a fixed prefix.
                            return new Thread(runnable, StringDecoder.decode("") + threadNumber.getAndIncrement());
                        }
                    });
                }
            }
        }
        return ThreadUtils2.threadPool;
    }
}
