/*
 * A wallpaper guide dialog that shows HTML-formatted text, plays an animation loaded from assets,
 * and closes when its close button is tapped. It can also load a banner ad into bannerContainer
 * through an AdWorker and reveals that container only when the ad has loaded. dismiss releases
 * whichever ad worker was created.
 */
package com.quavafen.callmodule.ui.dialog

import android.os.Build
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.DialogSetWallpaperBinding
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * 设置壁纸引导dialog
 */
class SetWallpaperDialog(private val context: FragmentActivity) :
    BindingDialog<DialogSetWallpaperBinding>(context) {
    /**
     * initView reads binding, so this assignment has to happen before it.
     */
    override fun initBinding() {
        val binding = DialogSetWallpaperBinding.inflate(layoutInflater)
        this.binding = binding
    }

    override fun initView() {
        // FROM_HTML_MODE_COMPACT splits block elements with single line breaks instead of blank
        // lines.
        binding.contentText.text =
            HtmlCompat.fromHtml(StringDecoder.decode(""), HtmlCompat.FROM_HTML_MODE_COMPACT)
        startAnim()
        binding.closeButton.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun showAd() {
        val params = AdWorkerParams().apply {
            // The banner renders into bannerContainer, which stays hidden until onAdLoaded makes
            // it visible.
            bannerContainer = binding.bannerContainer
        }
        adWork = AdWorker(
            context,
            SceneAdRequest(StringDecoder.decode("")),
            params,
            object : AdInteractionListener() {
                // On failure the container is never made visible, so the dialog shows no empty ad
                // space.
                override fun onAdFailed(msg: String) {
                    super.onAdFailed(msg)
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun onAdLoaded() {
                    binding.bannerContainer.visibility = View.VISIBLE
                    // adWork is assigned before load, so it is set when this callback runs; the ad
                    // is shown on the host activity.
                    adWork?.show(getContextActivity())
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun onAdShowFailed() {
                    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

            })
        adWork?.load()
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Returns the activity given to the constructor; the ad listener uses it to show the loaded
     * ad.
     */
    fun getContextActivity(): FragmentActivity {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return context
    }

    private fun startAnim() {
        binding.animationView.run {
            imageAssetsFolder = StringDecoder.decode("")
            setAnimation(StringDecoder.decode(""))
            visibility = View.VISIBLE
            playAnimation()
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Stays null until showAd runs, which is why the calls on it are null-safe.
     */
    private var adWork: AdWorker? = null

    override fun dismiss() {
        super.dismiss()
        // The ad worker is destroyed after the dialog closes, on every close path.
        adWork?.destroy()
        for (i in 0 until 10) {
        }
    }
}
