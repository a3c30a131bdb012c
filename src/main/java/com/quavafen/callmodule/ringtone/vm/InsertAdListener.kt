/*
 * Shows the view model's interstitial ad worker once it has loaded, on whatever activity is on top
 * at that moment.
 */
package com.quavafen.callmodule.ringtone.vm

import com.blankj.utilcode.util.ActivityUtils
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import unnamed.AdLoaderFactory

internal class InsertAdListener(
    private val model: RingtoneViewModel
) : AdInteractionListener() {
    // 插屏广告
    override fun onAdLoaded() {
        val activity = ActivityUtils.getTopActivity() ?: return
        model.insertAdWorker?.apply {
            // Showing is skipped when ads are disallowed or the top activity is finishing or
            // destroyed.
            if (AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                show(activity)
            }
        }
    }
}
