/*
 * Extends the ad SDK's AdWorker so that an ad shows itself as soon as it loads. The init block
 * registers a wrapper listener that forwards callbacks to the caller's listener, and after
 * onAdLoaded it calls show with the stored activity. The view holder is only stored and exposed.
 * Null failure messages, reward-finish events and skipped-video events never reach the caller.
 */
package com.quavafen.callmodule.data.model

import android.app.Activity
import com.chad.library.adapter.base.BaseViewHolder
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest

class PreloadAdWorker(
    activity: Activity?,
    sceneAdRequest: SceneAdRequest,
    params: AdWorkerParams,
    helper: BaseViewHolder,
    listener: IAdListener
) : AdWorker(activity, sceneAdRequest, params) {
    val activity: Activity? = activity
        get() = field
    val helper: BaseViewHolder = helper
        get() = field
    val listener: IAdListener = listener
        get() = field

    init {
        setAdListener(iAdListener)
    }

    /**
     * The getter builds a new wrapper on each read, so only the one made during init is ever
     * registered.
     */
    private val iAdListener: IAdListener
        private get() {
            val adListener: IAdListener = object : IAdListener {
                override fun onAdClicked() {
                    listener.onAdClicked()
                }

                override fun onAdClosed() {
                    listener.onAdClosed()
                }

                // A failure that arrives with a null message is dropped, so the caller's listener
                // never hears about it.
                override fun onAdFailed(msg: String?) {
                    if (msg != null) {
                        listener.onAdFailed(msg)
                    }
                }

                // Shows the ad as soon as it has been loaded
                override fun onAdLoaded() {
                    listener.onAdLoaded()
                    // Uses the activity given at construction, which may be null.
                    show(activity)
                }

                override fun onAdShowFailed() {
                    listener.onAdShowFailed()
                }

                override fun onAdShowed() {
                    listener.onAdShowed()
                }

                // These two events are swallowed here and not forwarded.
                override fun onRewardFinish() {}
                override fun onSkippedVideo() {}
                override fun onStimulateSuccess() {
                    listener.onStimulateSuccess()
                }

                override fun onVideoFinish() {
                    listener.onVideoFinish()
                }
            }
            return adListener
        }
}
