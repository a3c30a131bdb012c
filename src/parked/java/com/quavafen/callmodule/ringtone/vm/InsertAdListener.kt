package com.quavafen.callmodule.ringtone.vm

import com.blankj.utilcode.util.ActivityUtils
import com.xm.ark.adcore.ad.listener.o0o00OOO
import unnamed.AdLoaderFactory

internal class InsertAdListener(
    private val model: RingtoneViewModel
) : o0o00OOO() {
    // 插屏广告
    override fun onAdLoaded() {
        val activity = ActivityUtils.getTopActivity()
        model.insertAdWorker?.apply {
            if (AdLoaderFactory.isAdEnabled() && !activity.isDestroyed && !activity.isFinishing) {
                show(activity)
            }
        }
    }
}
