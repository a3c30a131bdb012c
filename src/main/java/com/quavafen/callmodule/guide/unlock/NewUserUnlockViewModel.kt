/*
 * Runs a new-user unlock flow: a five-second countdown, then a reward ad, then a second ad once
 * the reward ad closes or fails. startCountDown launches the countdown in viewModelScope. Its
 * finish callback tracks an event, calls the caller's onFinish and then showRewardAd. showRewardAd
 * and cancelCountDown both set the shared countDownFinished flag and cancel the job. Reward ad
 * callbacks show the ad on the top activity and display a tip view while it plays. On close or any
 * failure they call loadPreloadAd, and onCleared destroys both ad workers.
 */
package com.quavafen.callmodule.guide.unlock

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import callshow.common.util.ext.countDown
import callshow.common.view.RewardVideoAdTipView
import com.blankj.utilcode.util.ActivityUtils
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.utils.KvStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import unnamed.AdLoaderFactory
import unnamed.AdWorkerFactory
import unnamed.EventTracker

class NewUserUnlockViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set to true by loadPreloadAd. Nothing in this class sets it back to false.
     */
    private val adLoadingState = MutableLiveData(false)
    val adLoadingLiveData: LiveData<Boolean> = adLoadingState

    private val countDownDoneState = MutableLiveData(false)
    val countDownDoneLiveData: LiveData<Boolean> = countDownDoneState

    /**
     * Internal, so other code in the module can reach the worker that loadPreloadAd creates.
     */
    internal var preloadAdWorker: AdWorker? = null
    private var rewardAdWorker: AdWorker? = null
    private var countDownJob: Job? = null
    /**
     * Once this is true, the finish callback's compareAndSet fails. The event is then tracked at
     * most once, and not at all after showRewardAd or cancelCountDown has run.
     */
    private val countDownFinished = AtomicBoolean(false)

    /**
     * Built from the top activity, so it is dropped on ad close and in onCleared.
     */
    @SuppressLint("StaticFieldLeak")
    private var rewardTipView: RewardVideoAdTipView? = null

    // Loaded once the reward ad flow has ended (closed or failed).
    private fun loadPreloadAd() {
        // postValue lets ad callbacks call this from any thread. Observers get the value later, on
        // the main thread.
        adLoadingState.postValue(true)
        val worker = AdWorkerFactory.create(
            getApplication(),
            SceneAdRequest(StringDecoder.decode("")),
            null,
            NewUserUnlockAdListener(this)
        )
        preloadAdWorker = worker
        // A null worker or a disallowed ad means nothing loads.
        worker?.apply { if (AdLoaderFactory.isAdAllowed()) load() }
    }

    fun startCountDown(
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ) {
        countDownJob = countDown(
            seconds = 5,
            onTick = onTick,
            onFinish = {
                if (countDownFinished.compareAndSet(false, true)) {
                    EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                onFinish()
                showRewardAd()
            },
            scope = viewModelScope
        )
    }

    fun showRewardAd() {
        // The flag is set before the job is cancelled. A manual call before the countdown ends
        // then suppresses the finish event.
        countDownFinished.set(true)
        countDownJob?.cancel()
        GuideManager.setCinemaEnabled(true)

        val worker = AdWorkerFactory.create(
            getApplication(),
            SceneAdRequest(StringDecoder.decode("")),
            null,
            object : AdInteractionListener() {
                override fun onAdLoaded() {
                    // Reads the field rather than the local variable, because the field is
                    // assigned only after create returns.
                    rewardAdWorker?.let { rewardWorker ->
                        val activity: Activity = ActivityUtils.getTopActivity()
                        // If ads are not allowed or the top activity is finishing, the loaded ad
                        // is never shown.
                        if (AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                            rewardWorker.show(activity)
                        }
                    }
                }

                override fun onAdShowed() {
                    KvStore.putBoolean(StringDecoder.decode(""), true)

                    val activity: Activity = ActivityUtils.getTopActivity()
                    rewardTipView = RewardVideoAdTipView(activity)
                    rewardTipView?.show(StringDecoder.decode(""), true)
                }

                // Both show-failure overloads, closing and load failure all lead to loadPreloadAd.
                // Every way the reward ad ends therefore triggers the follow-up load.
                override fun onAdShowFailed() {
                    loadPreloadAd()
                }

                override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                    loadPreloadAd()
                }

                override fun onAdClosed() {
                    rewardTipView?.hide()
                    rewardTipView = null
                    loadPreloadAd()
                }

                override fun onAdFailed(msg: String?) {
                    loadPreloadAd()
                }
            }
        )
        rewardAdWorker = worker
        worker?.apply { if (AdLoaderFactory.isAdAllowed()) load() }
    }

    fun cancelCountDown() {
        countDownFinished.set(true)
        countDownJob?.cancel()
    }

    internal fun postCountDownDone() {
        countDownDoneState.postValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        // The tip view is only dropped here, not hidden. Hiding happens in onAdClosed.
        rewardTipView = null
        rewardAdWorker?.destroy()
        preloadAdWorker?.destroy()
    }
}
