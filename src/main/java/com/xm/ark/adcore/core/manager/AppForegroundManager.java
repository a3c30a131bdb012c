/*
 * Keeps one process-wide list of listeners that are told whether the app is in the foreground.
 * getInstance lazily creates the single manager. registerLifecycleObserver attaches a
 * ProcessLifecycleObserver bound to it to the process lifecycle. dispatchForeground hands the
 * boolean to each listener in the order the listeners were added.
 */
package com.xm.ark.adcore.core.manager;

import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.quavafen.callshow.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.xm.ark.adcore.ad.cacheNoty.AdStateListener;
import unnamed.ForegroundManager;

/**
 * @Description: app是否切前后台监听管理
 */
public class AppForegroundManager implements ForegroundManager {
    public static ForegroundManager getInstance() {
        // Checks again under the lock so that two racing threads create only one instance. The
        // field is volatile, so other threads see the fully built object.
        if (instance == null) {
            synchronized (AppForegroundManager.class) {
                if (instance == null) {
                    instance = new AppForegroundManager();
                }
            }
        }
        AppForegroundManager result = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    private AppForegroundManager() {

    }

    private static volatile AppForegroundManager instance;

    private final List<AdStateListener> listeners = new ArrayList<>();
    private static boolean registered;

    public static void registerLifecycleObserver() {
        // The static flag turns later calls into no-ops, so a second observer is not added.
        if (registered) return;
        registered = true;
        AppForegroundManager manager = (AppForegroundManager) getInstance();
        Objects.requireNonNull(manager);
        StringDecoder.decode("");
        StringDecoder.decode("");
        ProcessLifecycleOwner.get().getLifecycle().addObserver(
                new ProcessLifecycleObserver(manager)
        );
    }


    static void dispatchForeground(AppForegroundManager manager, boolean isForeground) {
        // Listeners must not add or remove entries from inside onAdStateChanged, because changing
        // the ArrayList during this loop makes its iterator throw ConcurrentModificationException.
        for (AdStateListener listener : manager.listeners) {
            listener.onAdStateChanged(isForeground);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        for (int i = 0; i < 10; i++) {}
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void addListener(AdStateListener listener) {
        // Duplicates are kept, so a listener added twice is called twice per dispatch.
        listeners.add(listener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void removeListener(AdStateListener listener) {
        // Removes only the first equal entry, and removing an absent listener does nothing.
        listeners.remove(listener);
        for (int i = 0; i < 10; i++) {}
    }
}
