/*
 * Reports the outcome of setting a wallpaper: both branches log a video event with the current
 * theme title, then success opens success dialog 4 and failure shows a long toast.
 */
package com.quavafen.callmodule.ui.fragment

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.callshow.StringDecoder
import com.obraren.wallpapersdk.service.WallpaperResultListener
import unnamed.EventTracker

class WallpaperResultCallback(private val fragment: ThemeShowFragment) : WallpaperResultListener {
    /**
     * Resolved through requireContext on every read, so reading it throws once the fragment is
     * detached.
     */
    override val context: Context
        get() = fragment.requireContext()


    override fun onSetWallpaperResult(success: Boolean) {
        if (success) {
            EventTracker.statVideoEvent(StringDecoder.decode(""), fragment.viewModel.currentTheme.title, StringDecoder.decode(""))
            fragment.setSuccessDialog(4)
        } else {
            EventTracker.statVideoEvent(StringDecoder.decode(""), fragment.viewModel.currentTheme.title, StringDecoder.decode(""))
            ToastUtils.showLong(StringDecoder.decode(""))
            if (!fragment.viewModel.hasCurrentTheme()) {
                return
            }
        }
    }
}
