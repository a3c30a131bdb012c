/*
 * Reacts only to the app going to the background. If the top activity is MainActivity, it forwards
 * to onEnterBackground. If it is LaunchActivity or LaunchAdActivity, it tracks an event whose
 * value depends on a first-launch flag in KvStore, then clears a second flag. The other callbacks
 * do no work.
 */
package com.quavafen.callshow.application.part

import android.app.Activity
import android.os.Build
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.main.MainActivity
import com.quavafen.callshow.module.launch.LaunchActivity
import com.quavafen.callshow.module.launch.LaunchAdActivity
import com.obraren.tool.utils.KvStore
import unnamed.ActivityLifecycleMonitor
import unnamed.EventTracker

public class LaunchActivityLifecycle : ActivityLifecycleMonitor.LifecycleListener {
    override fun onActivityChanged(activity: Activity?) {
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onBackground(activity: Activity?) {
        if (activity is MainActivity) {
            activity.onEnterBackground()
        } else if (activity is LaunchActivity || activity is LaunchAdActivity) {
            val eventName = StringDecoder.decode("")
            // The default of true makes a missing key count as a first launch.
            val firstLaunch = KvStore.getBoolean(StringDecoder.decode(""), true)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // Only the value argument changes with firstLaunch; null and 8 are passed through
            // unchanged.
            EventTracker.trackEvent(eventName, if (firstLaunch) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""), null, 8)
            // Also defaults to true, so the first launch-screen background event finds it set.
            val needReset = KvStore.getBoolean(StringDecoder.decode(""), true)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            // The flag is cleared once. Later background events from launch screens read false and
            // skip the write.
            if (needReset) {
                KvStore.putBoolean(StringDecoder.decode(""), false)
                for (i in 0 until 10) {}
            }
        }

        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {
        for (i in 0 until 10) {}
    }

    override fun onForeground(activity: Activity?) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
