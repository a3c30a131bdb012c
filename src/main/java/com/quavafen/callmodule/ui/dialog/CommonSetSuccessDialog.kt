/*
 * Shows a success dialog after something has been set, choosing its message and button style from
 * type, playing an animation and loading a banner ad into adContainer. initView runs showAd and
 * startAnim first. showAd builds at most one AdWorker, kept in adWork, and only while neither
 * SettingsStore2 flag is on. Tapping actionButton may post a one-time EventBus event and then
 * dismisses. dismiss runs the block given to setDismissBlock and destroys the ad worker.
 */
package com.quavafen.callmodule.ui.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import callshow.common.util.videoringtone.VideoRingtoneHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.DialogCommonSetSuccessBinding
import com.quavafen.callmodule.util.KeyValueStore
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.obraren.tool.core.bus.EventBus
import unnamed.SettingsStore2

/**
 * type selects the message; any value other than the companion constants leaves messageText as
 * laid out, while the ad, animation and button behave the same.
 */
class CommonSetSuccessDialog(
    val type: Int,
    private val context: FragmentActivity
) : BindingDialog<DialogCommonSetSuccessBinding>(context) {

    /**
     * Null until showAd creates a worker; it also acts as the guard that stops a second worker
     * from being built.
     */
    private var adWork: AdWorker? = null

    private var dismissBlock: (() -> Unit)? = null

    val contextActivity: FragmentActivity
        get() = context

    companion object {
        const val TYPE_CALL = 3
        const val TYPE_WALLPAPER = 4
        const val TYPE_RING = 5
        const val TYPE_WX_SHOW = 6
        const val TYPE_DOWNLOAD=7
    }

    override fun initBinding() {
        binding = DialogCommonSetSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        showAd()
        startAnim()
        when (type) {
            TYPE_CALL -> {
                binding.messageText.text = StringDecoder.decode("")
            }
            // Only TYPE_WX_SHOW also swaps the button background; every other type keeps the
            // layout's default.
            TYPE_WX_SHOW -> {
                binding.messageText.text = StringDecoder.decode("")
                binding.actionButton.setBackgroundResource(R.drawable.bg_btn_wx_call_gradient_trial_horizontal)
            }
            TYPE_WALLPAPER -> {
                binding.messageText.text = StringDecoder.decode("")
            }
            TYPE_RING -> {
                binding.messageText.text = StringDecoder.decode("")
            }
            TYPE_DOWNLOAD -> {
                binding.messageText.text = StringDecoder.decode("")
            }

        }
        binding.actionButton.setOnClickListener {
            // Posts the event only once, and only while no video ringtone is set
            if (!KeyValueStore.instance.getNonaryFlag()) {
                if (!VideoRingtoneHelper.isVideoRingtoneSet(context)) {
                    // The flag is written before the post, so later taps or later dialogs skip the
                    // post even if the ringtone state changes afterwards.
                    KeyValueStore.instance.setNonaryFlag(true)
                    EventBus.post(StringDecoder.decode(""), "")
                }
            }

            // The dialog closes on every tap, whether or not the event was posted.
            dismiss()
        }
        // Because showAd returns once adWork is set, this call builds no second worker when the
        // call at the top of initView already created one.
        if (!SettingsStore2.getStoredFlag()&&!SettingsStore2.isFeatureOn())
        {
            showAd()
        }

    }

    fun setDismissBlock(block: () -> Unit) {
        dismissBlock = block
    }

    /**
     * The caller's block runs after the dialog is gone, and then the ad is released; when no ad
     * was ever created, the safe call skips the destroy.
     */
    override fun dismiss() {
        super.dismiss()
        dismissBlock?.invoke()
        adWork?.destroy()
    }

    private fun showAd() {
        if (adWork != null || SettingsStore2.getStoredFlag()||SettingsStore2.isFeatureOn()) return
        val adWorkerParams = AdWorkerParams()
        adWorkerParams.bannerContainer = binding.adContainer
        adWork = AdWorker(
            context,
            SceneAdRequest(StringDecoder.decode("")),
            adWorkerParams,
            object : AdInteractionListener() {
                // The container is made visible only once an ad arrives, and the ad is then shown
                // through the hosting activity.
                override fun onAdLoaded() {
                    binding.adContainer.visibility = View.VISIBLE
                    adWork?.show(contextActivity)
                }

                override fun onAdFailed(errMsg: String) {
                    super.onAdFailed(errMsg)
                }

                override fun onAdShowFailed() {
                }
            }
        )
        adWork?.load()
    }

    private fun startAnim() {
        binding.animationView.apply {
            imageAssetsFolder = StringDecoder.decode("")
            // the animation's asset name is hidden (empty) here: without it the view shows no animation
            setFailureListener { }
            setAnimation(StringDecoder.decode(""))
            visibility = View.VISIBLE
            playAnimation()
        }
    }
}
