/*
 * Runs the SDK ad flows for the call-show screens. Each public method builds an AdWorker through
 * AdWorkerFactory with a scene request and an interaction listener, then loads it only if
 * AdLoaderFactory.isAdAllowed() returns true. When an ad loads, it is shown on the given activity
 * if that activity is still alive. When it is shown, a RewardVideoAdTipView goes on the top
 * activity. When it closes or fails, control returns through a caller lambda or the AdManager
 * close callback. A scene ad shown with from other than 7 also chains a delayed settings
 * interstitial, and onCleared destroys every worker.
 */
package com.quavafen.callmodule.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdLoaderFactory
import unnamed.AdManager
import unnamed.AdWorkerFactory

/**
 *
 * Description: 设置广告ViewModel，
 */
class ThemeShowAdViewModel : AndroidViewModel {

    // 激励视频广告
    private var rewardAdWorker: AdWorker? = null

    // 激励视频广告弹窗
    @SuppressLint("StaticFieldLeak")
    private var rewardTipView: RewardVideoAdTipView? = null

    /**
     * Worker for showInterstitialAd; each call destroys the old worker and rebuilds it, so only
     * one interstitial listener stays live.
     */
    private var interstitialAdWorker: AdWorker? = null

    // 设置插屏广告延迟时间
    private var delayMillis: Long = 10000L

    /**
     * Worker for loadSceneAd; it is destroyed and replaced on every call.
     */
    private var sceneAdWorker: AdWorker? = null

    /**
     * Worker for the settings interstitial; it is assigned inside a coroutine, so it can still be
     * null right after showSettingInsertAd returns.
     */
    private var settingAdWorker: AdWorker? = null

    /**
     * The Application is what getApplication returns later when the settings worker is created.
     */
    constructor(application: Application) : super(application) {
    }

    /**
     * resourceId runs once the ad has loaded while the activity is alive, before the show attempt.
     * nextStep runs when loading fails, showing fails or the ad closes, so the caller's flow
     * continues after each of these.
     */
    fun loadSceneAd(
        context: Activity,
        from: Int,
        resourceId: (() -> Unit),
        nextStep: (() -> Unit)
    ) {
        sceneAdWorker?.destroy()
        sceneAdWorker = AdWorkerFactory.create(
            context,
            SceneAdRequest(
                StringDecoder.decode(if (from == 7) "" else "")
            ),
            null,
            object : com.xm.ark.adcore.ad.listener.AdInteractionListener() {

                override fun onAdLoaded() {
                    // A dead activity returns here, so neither resourceId nor nextStep runs for
                    // this load.
                    if (context.isDestroyed || context.isFinishing) {
                        return
                    }
                    resourceId.invoke()
                    sceneAdWorker?.let {
                        // The activity state is checked again after resourceId, so a callback that
                        // finishes the activity stops the show.
                        if (AdLoaderFactory.isAdAllowed() &&
                            context.isDestroyed.not() &&
                            context.isFinishing.not()
                        ) {
                            it.show(context)
                        }
                    }
                }

                override fun onAdShowed() {
                    if (context.isDestroyed || context.isFinishing) {
                        return
                    }
                    // Each of the from codes 3 to 7 picks a tip text, and any other value gives an
                    // empty string.
                    val adScenes = when (from) {
                        3 -> StringDecoder.decode("")
                        4 -> StringDecoder.decode("")
                        5 -> StringDecoder.decode("")
                        6 -> StringDecoder.decode("")
                        7 -> StringDecoder.decode("")
                        else -> ""
                    }
                    // The tip view is built on ActivityUtils' top activity, not on context.
                    rewardTipView =
                        RewardVideoAdTipView(
                            ActivityUtils.getTopActivity()
                        )
                    rewardTipView?.show(
                        adScenes, false
                    )
                    // from 7 stops after the tip; any other value starts the settings interstitial
                    // once the scene ad is on screen.
                    if (from != 7) {
                        // 设置插屏广告
                        showSettingInsertAd()
                    }
                }

                override fun onAdShowFailed() {
                    nextStep.invoke()
                }

                override fun onAdFailed(msg: String?) {
                    nextStep.invoke()
                }

                // The reference is cleared after dismissing, so a later show or onCleared does not
                // touch a dismissed view.
                override fun onAdClosed() {
                    // 清除弹窗
                    rewardTipView?.dismiss()
                    rewardTipView = null
                    nextStep.invoke()
                }
            })
        // If ads are not allowed, load is never called, so no callback fires and neither lambda
        // runs.
        sceneAdWorker?.let {
            if (AdLoaderFactory.isAdAllowed()) {
                it.load()
            }
        }
    }

    fun showRewardAd(reportStatus: Int, context: Activity) {
        if (!AdLoaderFactory.isAdAllowed()) {
            return
        }
        // A status of 0 never shows an ad.
        if (reportStatus == 0) {
            return
        }
        // 状态为5或与5相差10的倍数时展示激励视频
        if (reportStatus == 5 || (reportStatus - 5) % 10 == 0) {
            rewardAdWorker = AdWorkerFactory.create(
                context,
                SceneAdRequest(StringDecoder.decode("")),
                null,
                object : com.xm.ark.adcore.ad.listener.AdInteractionListener() {

                    override fun onAdLoaded() {
                        rewardAdWorker?.let {
                            if (AdLoaderFactory.isAdAllowed() &&
                                context.isDestroyed.not() &&
                                context.isFinishing.not()
                            ) {
                                it.show(context)
                            }
                        }
                    }

                    // Unlike the scene ad, this tip uses a fixed text and passes true as the
                    // second argument.
                    override fun onAdShowed() {
                        rewardTipView =
                            RewardVideoAdTipView(
                                ActivityUtils.getTopActivity()
                            )
                        rewardTipView?.show(
                            StringDecoder.decode(""), true
                        )
                    }

                    override fun onAdClosed() {
                        // 清除弹窗
                        rewardTipView?.dismiss()
                        rewardTipView = null
                    }
                })
            rewardAdWorker?.let {
                if (AdLoaderFactory.isAdAllowed()) {
                    it.load()
                }
            }
        }
    }

    fun showInterstitialAd(context: Activity, from: Int = 3) {
        // The close callback is read once, before the worker is built; if it is null, none of the
        // listener paths report back.
        val listener = AdManager.getInstance().getAdCloseCallback()
        interstitialAdWorker?.destroy()
        interstitialAdWorker = AdWorkerFactory.create(
            context,
            SceneAdRequest(
                StringDecoder.decode(if (from == 7) "" else "")
            ),
            null,
            object : com.xm.ark.adcore.ad.listener.AdInteractionListener() {

                override fun onAdLoaded() {
                    interstitialAdWorker?.let {
                        if (AdLoaderFactory.isAdAllowed() &&
                            context.isDestroyed.not() &&
                            context.isFinishing.not()
                        ) {
                            it.show(context)
                        }
                    }
                }

                // This overload, the no-argument one below, load failure and close all call
                // handleActivity(context), so every ending the listener receives is reported.
                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    listener?.handleActivity(context)
                }

                override fun onAdFailed(msg: String?) {
                    listener?.handleActivity(context)
                }

                override fun onAdClosed() {
                    listener?.handleActivity(context)
                }

                override fun onAdShowFailed() {
                    listener?.handleActivity(context)
                }

            }
        )
        interstitialAdWorker?.let {
            if (AdLoaderFactory.isAdAllowed()) {
                it.load()
            }
        }
    }

    /**
     * The tip view reference is dropped without dismiss, and all four workers are destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        rewardTipView = null
        settingAdWorker?.destroy()
        interstitialAdWorker?.destroy()
        rewardAdWorker?.destroy()
        sceneAdWorker?.destroy()
    }

    private fun showSettingInsertAd() {
        // The previous settings worker is destroyed right away, but the replacement is only
        // assigned inside the coroutine.
        settingAdWorker?.destroy()
        viewModelScope.launch {
            // The worker is built with the application context, and at load time it is shown on
            // whatever activity is then on top.
            settingAdWorker = AdWorkerFactory.create(
                getApplication<Application>(),
                SceneAdRequest(StringDecoder.decode("")),
                null,
                object : com.xm.ark.adcore.ad.listener.AdInteractionListener() {

                    override fun onAdLoaded() {
                        settingAdWorker?.let {
                            val activity: Activity = ActivityUtils.getTopActivity()
                            if (AdLoaderFactory.isAdAllowed() &&
                                activity.isDestroyed.not() &&
                                activity.isFinishing.not()
                            ) {
                                it.show(activity)
                            }
                        }
                    }
                })
            // The 10000 ms wait puts the load about ten seconds after the scene ad appeared; if
            // the view model is cleared first, viewModelScope cancels the coroutine and the load
            // never happens.
            delayMillis.let {
                delay(it)
            }
            // isAdAllowed is checked again after the delay, since the setting may have changed
            // during the wait.
            settingAdWorker?.let {
                if (AdLoaderFactory.isAdAllowed()) {
                    it.load()
                }
            }
        }

    }
}
