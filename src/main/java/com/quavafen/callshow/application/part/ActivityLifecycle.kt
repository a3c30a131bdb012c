/*
 * Shows LaunchAdActivity over the current screen when the app comes back to the foreground after
 * more than ten seconds in the background. onBackground stores the time the app left, and
 * onForeground compares the current time against it. The ad also needs a finished guide, a
 * foreground activity whose local class name is in the allow list, and the shared allowLaunchAd
 * flag. Whenever the ad is not shown, the flag goes back to true, so setAllowLaunchAd(false)
 * suppresses only the next eligible return.
 */
package com.quavafen.callshow.application.part

import android.app.Activity
import android.content.Intent
import android.os.Build
import callshow.common.function.ab.CommonABTestManager
import callshow.common.function.permission.notification.NotificationHelper
import com.quavafen.callmodule.guide.GuideConfig
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.module.launch.LaunchAdActivity
import unnamed.ActivityLifecycleMonitor
import unnamed.AdLoaderFactory

public class ActivityLifecycle : ActivityLifecycleMonitor.LifecycleListener {
    /**
     * -1 means the app has not gone to the background yet; onForeground skips the whole ad check
     * while it holds, so the first foreground after process start never shows the ad.
     */
    private var lastActivityTime = -1L
    private val sourceTag = StringDecoder.decode("")

    /**
     * Built once on first access and matched against Activity.localClassName; element 0 also
     * decides the create flag in onForeground.
     */
    private val allowLaunchAdActivityName by lazy {
        val names = arrayListOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
        )
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        names
    }

    companion object {
        /**
         * Kept in the companion object, so one value is shared by every instance; onForeground
         * resets it to true on each non-ad return.
         */
        private var allowLaunchAd = true

        @JvmStatic
        fun setAllowLaunchAd(allow: Boolean) {
            allowLaunchAd = allow
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    /**
     * Reports experiment 387 with GuideConfig.firstRun only when the flag is true; onForeground
     * passes whether the foreground activity matches the first allow-list entry.
     */
    private fun reportAdLaunch(guideFinished: Boolean) {
        if (guideFinished) {
            CommonABTestManager.reportExperiment(387, GuideConfig.firstRun)
            for (i in 0 until 10) {}
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onActivityChanged(activity: Activity?) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onBackground(activity: Activity?) {
        // onForeground subtracts this timestamp from the current time to measure how long the app
        // was away.
        this.lastActivityTime = System.currentTimeMillis()
        for (i in 0 until 10) {}
        for (i in 0 until 10) {}
    }

    override fun onActivityDestroyed(activity: Activity?) {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onForeground(activity: Activity?) {
        val time = System.currentTimeMillis()
        // A null activity gives a null class name, so create is false.
        val create = allowLaunchAdActivityName[0] == activity?.localClassName

        // Example: leaving at 1,000,000 ms and returning at 1,012,000 ms gives 12,000 > 10,000, so
        // the ad is eligible. Returning at 1,010,000 ms gives exactly 10,000, which is not
        // greater, so no ad is shown.
        if (activity != null && lastActivityTime != -1L) {
            // Show the launch ad only after more than 10 seconds in the background
            val needLaunch = time - lastActivityTime > 10 * 1000 &&
                AdLoaderFactory.isGuideFinished() &&
                allowLaunchAdActivityName.contains(activity.localClassName) &&
                allowLaunchAd
            for (i in 0 until 10) {}
            if (needLaunch) {
                sourceTag + StringDecoder.decode("")
                NotificationHelper.trackEvent(StringDecoder.decode(""), StringDecoder.decode("") to create)
                // The ad activity is started from the current activity, so it sits on that
                // activity's task.
                activity.startActivity(Intent(activity, LaunchAdActivity::class.java))
                // Zero enter and exit animations make the ad appear without a transition.
                activity.overridePendingTransition(0, 0)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            } else {
                // Re-enables the ad for later returns after a one-time suppression.
                allowLaunchAd = true
                reportAdLaunch(create)
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

}
