/*
 * Dialog that records a page view, requests a banner ad into adContainer and wires the confirm
 * button. A tap on the button tracks a click and invokes dismissCallback. The button then blocks
 * further taps for one second through ClickableResetter. The banner worker is destroyed before the
 * base class tears down.
 */
package com.quavafen.callmodule.guide.unlock

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import callshow.common.base.BaseFragmentDialog
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogUnlockSuccessBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdLoaderFactory
import unnamed.AdWorkerFactory
import unnamed.EventTracker

class UnlockSuccessDialog : BaseFragmentDialog<DialogUnlockSuccessBinding>() {

    private var bannerAdWorker: AdWorker? = null

    /** Invoked when the dialog's button is clicked. */
    var dismissCallback: (() -> Unit)? = null

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): DialogUnlockSuccessBinding =
        DialogUnlockSuccessBinding.inflate(inflater)

    /**
     * 32dp of horizontal padding on each side and no vertical padding.
     */
    override fun getPadding(): Rect = Rect(
        resources.getDimensionPixelSize(R.dimen.base_dp_32),
        0,
        resources.getDimensionPixelSize(R.dimen.base_dp_32),
        0
    )

    override fun initView(savedInstanceState: Bundle?) {
        EventTracker.trackPage(StringDecoder.decode(""))
        loadBannerAd()

        binding.btnConfirm.setOnClickListener {
            // Disabled before the callback runs, so a fast double tap cannot fire the callback
            // twice.
            it.isClickable = false
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
            dismissCallback?.invoke()
            // Re-enables the button one second (1000 ms) later.
            it.postDelayed(ClickableResetter(it), 1000)
        }
    }

    private fun loadBannerAd() {
        val params = AdWorkerParams().apply { bannerContainer = binding.adContainer }
        val worker = AdWorkerFactory.create(
            requireContext(),
            SceneAdRequest(StringDecoder.decode("")),
            params,
            object : AdInteractionListener() {
                override fun onAdLoaded() {
                    // Uses the field because the listener can only reach the worker after it has
                    // been assigned.
                    bannerAdWorker?.let { bannerWorker ->
                        val activity = requireActivity()
                        if (AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                            bannerWorker.show(activity)
                        }
                    }
                }

                // Failures are ignored, so the banner container stays empty and no retry happens.
                override fun onAdFailed(msg: String?) {
                }
            }
        )
        bannerAdWorker = worker
        worker?.apply { if (AdLoaderFactory.isAdAllowed()) load() }
    }

    /**
     * Nothing to initialise, since all setup happens in initView.
     */
    override fun initData() {}

    override fun onDestroy() {
        bannerAdWorker?.destroy()
        super.onDestroy()
    }
}
