/*
 * Reacts to the unlock ad's lifecycle on behalf of NewUserUnlockViewModel. Once the ad held in the
 * view model's preloadAdWorker finishes loading, it is shown on whatever activity is currently on
 * top. Each failure callback and the close callback call viewModel.postCountDownDone(), so the
 * view model moves on whether the ad played or not.
 */
package com.quavafen.callmodule.guide.unlock

import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.bean.ErrorInfo
import unnamed.AdLoaderFactory

/**
 * 解锁广告监听
 *
 */
class NewUserUnlockAdListener internal constructor(
    private val viewModel: NewUserUnlockViewModel
) : AdInteractionListener() {

    /**
     * The ad is shown only when a worker exists, ads are allowed, and the top activity is neither
     * destroyed nor finishing. Otherwise nothing is shown, and this method posts no countdown
     * signal either.
     */
    override fun onAdLoaded() {
        val worker = viewModel.preloadAdWorker
        if (worker != null) {
            val activity = ActivityUtils.getTopActivity()
            if (AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                worker.show(activity)
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    override fun onAdFailed(msg: String?) {
        viewModel.postCountDownDone()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    override fun onAdShowFailed() {
        viewModel.postCountDownDone()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    override fun onAdShowFailed(msg: ErrorInfo?) {
        viewModel.postCountDownDone()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

    override fun onAdClosed() {
        StringDecoder.decode("")
        viewModel.postCountDownDone()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
    }
}
