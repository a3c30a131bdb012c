package com.quavafen.callshow.main

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obraren.tool.utils.KvStore
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.main.ad.BackPressFlowAdActivity
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * The main screen's back press: the first press loads an ad and keeps the screen (the ad shows once loaded, and
 * while it shows the flow ad screen comes up over it); a later press leaves.
 */
class MainBackPressed : DefaultLifecycleObserver {

    companion object {
        private const val KEY_FIRST_LAUNCH_TIME = "main_first_launch_time"
        private const val SHOW_DELAY = 300L
        private const val FLOW_DELAY = 500L

        /** Whether the back-press ad is showing now. */
        @JvmStatic
        var pressed = false

        /** The flow ad shows only while the back-press ad does. */
        @JvmStatic
        fun isPressAllowed(): Boolean = pressed
    }

    private val handler = Handler(Looper.getMainLooper())

    private var adWorker: AdWorker? = null

    /** Keeps the time of the first start of the main screen. */
    fun recordFirstLaunchTime() {
        if (KvStore.getLong(KEY_FIRST_LAUNCH_TIME, 0L) == 0L) {
            KvStore.putLong(KEY_FIRST_LAUNCH_TIME, System.currentTimeMillis())
        }
    }

    /** Returns true when the screen may close. */
    fun handleBackPress(activity: Activity): Boolean {
        if (adWorker != null) {
            return true
        }
        adWorker = AdWorker(
            activity, SceneAdRequest(StringDecoder.decode("")), AdWorkerParams(),
            MainBackPressedAdListener(this, activity)
        ).also { it.load() }
        return false
    }

    fun showAdAfterDelay(activity: Activity) {
        handler.postDelayed({
            if (!activity.isFinishing) {
                adWorker?.show(activity)
            }
        }, SHOW_DELAY)
    }

    fun startFlowDelayed(activity: Activity) {
        handler.postDelayed({
            if (pressed && !activity.isFinishing) {
                activity.startActivity(Intent(activity, BackPressFlowAdActivity::class.java))
            }
        }, FLOW_DELAY)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacksAndMessages(null)
        adWorker?.destroy()
        adWorker = null
        pressed = false
    }
}
