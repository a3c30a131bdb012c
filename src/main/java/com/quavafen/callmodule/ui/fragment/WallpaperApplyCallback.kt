/*
 * Handles wallpaper-apply events for the fragment: on apply it notifies the video wallpaper
 * service, then sets the activity result to OK and finishes the activity.
 */
package com.quavafen.callmodule.ui.fragment

import android.app.Activity
import com.obraren.wallpapersdk.service.VideoWallpaperService
import unnamed.WallpaperCompat

class WallpaperApplyCallback(private val fragment: ThemeShowFragment) : WallpaperCompat.ApplyListener {

    override fun onActionApply(activity: Activity?) {
        VideoWallpaperService.onWallpaperApplied(fragment.requireContext())
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    fun onError(msg: String?) {

    }

}
