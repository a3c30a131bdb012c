/*
 * Asks the user to watch a rewarded video and reports through block whether they did: true after
 * the ad closes, false when they decline or the ad fails to load or show. onCreate preloads the ad
 * and records a window-show event, but the ad is shown only after the user taps the video button.
 * The tap and the load result can arrive in either order, so the click handler and the ad listener
 * share isClick and isLoadFailed, and whichever comes second shows the ad or reports failure. When
 * either SettingsStore2 check is on, no ad is loaded and the tap reports true at once.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.os.Bundle
import callshow.common.view.RewardVideoAdTipView
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quavafen.callmodule.databinding.DialogSupportAuthorBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import org.json.JSONObject
import unnamed.SettingsStore2

class SupportAuthorDialog(
        val activity: Activity,
        val block: (Boolean) -> Unit
) : BindingDialog<DialogSupportAuthorBinding>(activity) {

    /**
     * Set when the user taps the video button, so the ad callbacks know whether to act
     * immediately.
     */
    private var isClick = false
    private var mAdWorker: AdWorker? = null
    /**
     * Set by either failure callback so that a later tap reports false instead of waiting for an
     * ad.
     */
    private var isLoadFailed: Boolean = false
    /**
     * Tip overlay shown while the video plays and dismissed when the ad closes.
     */
    private var newAdTipView: RewardVideoAdTipView? = null

    /**
     * Shared exit: passes the outcome to block and closes the dialog.
     */
    private fun callback(isSuccess: Boolean) {
        block(isSuccess)
        dismiss()
    }

    private fun loadVideoAd() {
        // Loads only when both checks are off, the same condition under which showVideoAd uses the
        // ad.
        if (!SettingsStore2.isFeatureOn() && !SettingsStore2.getStoredFlag()) {
            val adParams = AdWorkerParams()
            adParams.bannerContainer = null
            mAdWorker = AdWorker(
                    activity,
                    SceneAdRequest(StringDecoder.decode("")),
                    adParams,
                    object : AdInteractionListener() {

                        override fun onAdFailed(errorMsg: String) {
                            isLoadFailed = true
                            // If the user has already tapped, failure is reported now; otherwise
                            // showVideoAd reports it on the tap.
                            if (isClick) {
                                callback(false)
                            }
                        }

                        override fun onAdLoaded() {
                            if (!activity.isDestroyed) {
                                // Before a tap the loaded ad is held, and showVideoAd shows it
                                // when the user taps.
                                if (isClick) {
                                    mAdWorker?.show(activity)
                                }
                            }
                        }

                        override fun onAdShowed() {
                            super.onAdShowed()
                            val tipView = RewardVideoAdTipView(activity)
                            tipView.show(StringDecoder.decode(""), false)
                            newAdTipView = tipView
                        }

                        override fun onAdClosed() {
                            super.onAdClosed()
                            newAdTipView?.dismiss()
                            // Closing the video counts as success.
                            callback(true)
                        }

                        override fun onAdShowFailed() {
                            isLoadFailed = true
                            if (isClick) {
                                callback(false)
                            }
                        }

                        override fun onAdClicked() {
                        }
                    }
            )
            mAdWorker?.run {
                load()
            }
        } else {
            return
        }
    }

    private fun showVideoAd() {
        // With either check on, no worker was created, so the reward is granted directly.
        if (SettingsStore2.isFeatureOn() || SettingsStore2.getStoredFlag()) {
            callback(true)
            dismiss()
            return
        }
        // After a failed load the result is false. Otherwise the worker is asked to show; if
        // loading has not finished, onAdLoaded also shows it because isClick is now true.
        if (isLoadFailed) {
            callback(false)
        } else {
            mAdWorker?.run {
                show(activity)
            }
        }
    }

    override fun initBinding() {
        binding = DialogSupportAuthorBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.goToVideo.setGotoVideo()
        binding.goToVideo.setOnClickListener {
            isClick = true
            showVideoAd()
        }
        binding.notGo.setOnClickListener {
            callback(false)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it ends through a button or
        // the ad callbacks.
        setCancelable(false)
        setWrapContent()
        loadVideoAd()
        // The window name is sent under window_name, and any exception from building or sending
        // the event is caught so the dialog still opens.
        val windowName = StringDecoder.decode("")
        try {
            val sensorsJson = JSONObject()
            sensorsJson.put("window_name", windowName)
            SensorsDataAPI.sharedInstance().track("window_show", sensorsJson)
        } catch (e: Exception) {
            "异常" + e.message
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the ad worker when the dialog leaves the window; it is null if the
        // SettingsStore2 checks skipped loading.
        mAdWorker?.destroy()
    }
}
