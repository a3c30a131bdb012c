/*
 * Shows a guide dialog that plays an animation from assets as soon as its view is set up, and can
 * also host a banner ad in bannerContainer. initBinding fills binding with the inflated layout,
 * and initView then reads binding.animationView from it. showAd creates an AdWorker, keeps it in
 * adWork and loads it. When the load succeeds, the ad is shown into the banner container. dismiss
 * destroys that worker once the dialog has closed.
 */
package com.quavafen.callmodule.ui.dialog

import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.quavafen.callmodule.databinding.DialogGoAutopermissionBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 打开自启动引导弹窗
 *
 */
class GoAutoPermissionDialog(private val context: FragmentActivity) : BindingDialog<DialogGoAutopermissionBinding>(context) {

    /**
     * Holds the worker created by showAd so the load callback and dismiss can reach it; it stays
     * null until showAd runs, which is why every use goes through a safe call.
     */
    private var adWork: AdWorker? = null

    /**
     * Lets the base dialog close first and then releases the ad worker; if no ad was ever
     * requested, the safe call does nothing.
     */
    override fun dismiss() {
        super.dismiss()
        adWork?.destroy()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun initBinding() {
        binding = DialogGoAutopermissionBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        startAnim()
    }

    private fun startAnim() {
        // The images folder is set before setAnimation, so the animation can resolve its image
        // files from that folder when it is loaded.
        binding.animationView.imageAssetsFolder = StringDecoder.decode("")
        binding.animationView.setAnimation(StringDecoder.decode(""))
        // The view is made visible before playback starts, so the first frames are seen.
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun showAd() {
        // The request, the params that point the ad at bannerContainer, and the listener all go
        // into one AdWorker, which is kept in adWork.
        adWork = AdWorker(context, SceneAdRequest(StringDecoder.decode("")),
            AdWorkerParams().apply {
                bannerContainer = binding.bannerContainer
            }, object : AdInteractionListener() {
                override fun onAdLoaded() {
                    // The container is revealed only on a successful load, so it stays hidden when
                    // the ad fails.
                    binding.bannerContainer.visibility = View.VISIBLE
                    adWork?.run {
                        // Shows the loaded ad with the activity that was handed to the
                        // constructor.
                        show(context2)
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun onAdShowFailed() {
                    for (i in 0 until 10) {
                    }
                }

                override fun onAdFailed(errorMsg: String) {
                    super.onAdFailed(errorMsg)
                    if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

            }
        )
        // Starts the request; its outcome comes back through the listener's onAdLoaded or
        // onAdFailed.
        adWork?.run {
            load()
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Returns the FragmentActivity passed to the constructor, which onAdLoaded uses to show the
     * ad.
     */
    val context2: FragmentActivity
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return context
        }
}
