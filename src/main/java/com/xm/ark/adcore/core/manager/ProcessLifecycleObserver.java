/*
 * Receives the process lifecycle's start and stop events and passes them on to the
 * AppForegroundManager it was built with, as a foreground flag.
 */
package com.xm.ark.adcore.core.manager;

import android.os.Build;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.quavafen.callshow.StringDecoder;

class ProcessLifecycleObserver implements LifecycleObserver {

    final AppForegroundManager manager;

    ProcessLifecycleObserver(AppForegroundManager manager) {
        this.manager = manager;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForeground() {
        // 应用处于前台
        StringDecoder.decode("");
        StringDecoder.decode("");
        // ON_START passes true.
        AppForegroundManager.dispatchForeground(manager, true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        // 应用处于后台（所有 Activity 都停止）
        StringDecoder.decode("");
        StringDecoder.decode("");
        // ON_STOP passes false, so the manager sees the pair of calls as foreground and then
        // background.
        AppForegroundManager.dispatchForeground(manager, false);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
