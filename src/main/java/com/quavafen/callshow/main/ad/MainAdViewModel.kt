/*
 * Loads and shows an interstitial and a banner ad, each attempted at most once per process. The
 * once-only flags live in the companion object and outlive any single view model instance. Each
 * worker comes from AdWorkerFactory and is gated by AdLoaderFactory.isAdAllowed both before load
 * and again before show, and a show also needs a live activity. However the interstitial ends, it
 * calls applyExitTransition, which only acts while a stored KvStore flag is true. onCleared
 * destroys both workers.
 */
package com.quavafen.callshow.main.ad

import android.app.Activity
import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import callshow.common.function.permission.notification.NotificationHelper
import com.emulatandroid.server.ctsmislead.R
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.KvStore
import unnamed.AdLoaderFactory
import unnamed.AdWorkerFactory

class MainAdViewModel(application: Application) : AndroidViewModel(application) {
    
    companion object {
        /**
         * These flags are shared by every instance and cleared before the worker is created. A
         * request that is disallowed or fails still uses up the one attempt for the rest of the
         * process.
         */
        private var shouldLoadFirstAd = true
        private var shouldLoadSecondAd = true

        // 仅首次执行：记录标志、上报并设置退出动画
        fun applyExitTransition(activity: Activity) {
            // The flag reads true when unset and is written false before reporting. On the first
            // call, the report is sent and the next transition uses R.anim.sce2 as the enter
            // animation with no exit animation. Later calls skip both while the stored value stays
            // false.
            if (KvStore.getBoolean(StringDecoder.decode(""), true)) {
                KvStore.putBoolean(StringDecoder.decode(""), false)
                NotificationHelper.report(StringDecoder.decode(""), StringDecoder.decode("") to 1)
                activity.overridePendingTransition(R.anim.sce2, 0)
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    private var interstitialWorker: AdWorker? = null
    
    private var bannerWorker: AdWorker? = null

    fun loadInterstitial(activity: Activity) {
        // A second call, from this instance or any other, returns here without creating a worker.
        if (!shouldLoadFirstAd) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        shouldLoadFirstAd = false
        
        interstitialWorker = AdWorkerFactory.create(
            activity,
            SceneAdRequest(StringDecoder.decode("")),
            null, 
            object : AdInteractionListener() {
                override fun onAdLoaded() {
                    // Showing re-checks isAdAllowed and the activity state at load time, because
                    // the activity may have been destroyed or started finishing while the ad
                    // loaded.
                    interstitialWorker?.let { 
                        if (AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                            it.show(activity)
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                // Close, load failure and both show-failure overloads all route to
                // applyExitTransition. The transition step runs whichever way the interstitial
                // ends, and its stored flag limits it to one effect.
                override fun onAdClosed() {
                    applyExitTransition(activity)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }
                
                override fun onAdFailed(msg: String?) {
                    applyExitTransition(activity)
                    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
                
                override fun onAdShowFailed() {
                    applyExitTransition(activity)
                    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
                
                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    applyExitTransition(activity)
                    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }
            }
        )
        interstitialWorker?.apply { 
            // If ads are not allowed here, the worker is created but never loaded, and the one
            // attempt is still spent.
            if (AdLoaderFactory.isAdAllowed()) load()
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun loadBanner(activity: Activity) {
        if (!shouldLoadSecondAd) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        // As with the interstitial, the attempt is spent before the worker is even created.
        shouldLoadSecondAd = false

        bannerWorker = AdWorkerFactory.create(
            activity,
            SceneAdRequest(StringDecoder.decode("")),
            null,
            object : AdInteractionListener() {
                // Only onAdLoaded is overridden for the banner, so its close or failure runs no
                // exit transition.
                override fun onAdLoaded() {
                    bannerWorker?.let {
                        if (AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                            it.show(activity)
                        }
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }
            })
        bannerWorker?.apply {
            // When disallowed, the banner worker stays unloaded but is still destroyed in
            // onCleared.
            if (AdLoaderFactory.isAdAllowed()) load()
        }
        for (i in 0 until 10) { }
    }
    

    override fun onCleared() {
        super.onCleared()
        // Destroys whichever workers this instance created. A field left null, for example because
        // the once-only flag was already spent, is skipped.
        bannerWorker?.destroy()
        interstitialWorker?.destroy()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
