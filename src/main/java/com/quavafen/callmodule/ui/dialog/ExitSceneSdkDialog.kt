/*
 * Shows an exit dialog with a banner ad in adContainer. The ad is loaded when the view is set up
 * and released when the dialog leaves the window. The ad is skipped whenever either SettingsStore2
 * flag is on, so mAdWorker may never be assigned.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import com.quavafen.callmodule.databinding.DialogExitSceneSdkBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.SettingsStore2

class ExitSceneSdkDialog(val activity: Activity) : BindingDialog<DialogExitSceneSdkBinding>(activity) {

    /**
     * lateinit because the worker exists only when setupAd gets past its early return;
     * onDetachedFromWindow checks isInitialized before destroying it.
     */
    private lateinit var mAdWorker: AdWorker

    override fun initBinding() {
        binding = DialogExitSceneSdkBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupAd()
    }

    private fun setupAd() {
        if (SettingsStore2.getStoredFlag() || SettingsStore2.isFeatureOn()) return
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.bannerContainer = binding.adContainer

        // Assigned before load is called, so the listener's reference to mAdWorker is already set
        // when onAdLoaded fires.
        mAdWorker = AdWorker(
            activity,
            SceneAdRequest(StringDecoder.decode("")),
            adWorkerParams,
            object : AdInteractionListener() {
                override fun onAdLoaded() {
                    // Anything already in the banner container is removed before the loaded ad is
                    // shown.
                    binding.adContainer.removeAllViews()
                    mAdWorker.show(activity)
                }

                override fun onAdClicked() {
                    
                }

                override fun onAdFailed(errMsg: String) {
                  
                }

                override fun onAdShowFailed() {
                   
                }

                override fun onAdShowed() {
                   
                }

                override fun onAdClosed() {
                  
                }

                override fun onVideoFinish() {
                   
                }
            }
        )
        mAdWorker.load()
    }

    /**
     * Cleanup is tied to leaving the window rather than to dismiss, so it runs however the dialog
     * is closed.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::mAdWorker.isInitialized) {
            mAdWorker.destroy()
        }
    }
}
