/*
 * Shows a non-cancelable confirmation dialog with a text message and a banner ad, and reports the
 * user's acknowledgement through block. onCreate fills in the text, starts the ad load and records
 * a show event chosen by type and isFromNewUser. initView wires the OK button to an optional click
 * event, then block(true), then dismissal. The worker is kept in mAdWorker so that the load
 * callback can show it and onDetachedFromWindow can release it.
 */
package com.quavafen.callmodule.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import callshow.common.function.permission.notification.NotificationHelper
import com.quavafen.callmodule.databinding.DialogWallpaperSuccessBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdLoaderFactory
import unnamed.AdWorkerFactory
import unnamed.EventTracker

class SettingSuccessDialog (
        val activity: Activity,
        val content: String = StringDecoder.decode(""),
        val block: (Boolean) -> Unit,
        val type: Int = 3,
        val isFromNewUser: Boolean = false
) : BindingDialog<DialogWallpaperSuccessBinding>(
        activity
) {
    /**
     * Assigned by loadAd and read by its listener and by onDetachedFromWindow; it stays null until
     * loadAd runs.
     */
    private var mAdWorker: AdWorker? = null

    /**
     * Builds a worker that renders into adContainer and loads it only when AdLoaderFactory allows
     * ads; onAdLoaded then shows it.
     */
    private fun loadAd() {
        val adParams = AdWorkerParams()
        adParams.bannerContainer = binding.adContainer
        mAdWorker = AdWorkerFactory.create(
                activity,
                SceneAdRequest(StringDecoder.decode("")),
                adParams,
                object : AdInteractionListener() {

                    override fun onAdLoaded() {
                        // The load result can arrive after the activity is gone, so the container
                        // is touched only while the activity still exists.
                        if (!activity.isDestroyed) {
                            binding.adContainer.visibility = View.VISIBLE
                            val adWorker = mAdWorker
                            // The permission and activity state are checked again because time has
                            // passed since load was requested.
                            if (adWorker != null && AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                                adWorker.show(activity)
                            }
                        }
                    }

                    override fun onAdClosed() {
                        NotificationHelper.hideView(binding.adContainer)
                    }
                }
        )
        val mAdWorker = mAdWorker
        if (mAdWorker != null) {
            if (AdLoaderFactory.isAdAllowed()) {
                mAdWorker.load()
            }
        }
    }

    override fun initBinding() {
        binding = DialogWallpaperSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.okBtn.setWallpaperOk()
        binding.okBtn.setOnClickListener {
            // Only type 7 records a click event; every type still reports true and closes.
            if (type == 7) {
                EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
            }
            block(true)
            dismiss()
        }
        binding.okBtn.setSettingSuccessResource()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so the OK button is the way out
        // that calls block.
        setCancelable(false)
        setWrapContent()
        binding.showTxt.text = content
        loadAd()
        // Type 3 picks one of two show events by isFromNewUser, type 7 has its own, and any other
        // type records nothing.
        when (type) {
            3 -> {
                if (isFromNewUser) {
                    EventTracker.trackShow(
                            StringDecoder.decode("")
                    )
                } else {
                    EventTracker.trackShow(
                            StringDecoder.decode("")
                    )
                }
            }
            7 -> {
                EventTracker.trackShow(
                        StringDecoder.decode("")
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the ad worker when the dialog leaves the window; the safe call covers the case
        // where no worker was created.
        mAdWorker?.destroy()
    }

}
