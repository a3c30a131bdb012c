/*
 * Shows the saved wallpaper video full screen and looping, with an apply button at the bottom
 * centre. The button calls the listener that startForResult stored in the companion, so
 * startForResult must run before the page is created. The listener is dropped only when the page
 * finishes.
 */
package com.obraren.wallpapersdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.quavafen.callmodule.R
import unnamed.WallpaperCompat
import unnamed.Wallpapers

/**
 * Preview of the live wallpaper while it already runs: plays the saved video; its button hands the page to the
 * caller's [WallpaperCompat.ApplyListener], which applies and closes it.
 */
class DynamicWallpaperPreviewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        val video = VideoView(this)
        // -1 is MATCH_PARENT, so the video fills the frame; the button's -2 is WRAP_CONTENT.
        root.addView(video, FrameLayout.LayoutParams(-1, -1))
        val apply = Button(this)
        apply.id = R.id.wallpaper_preview_apply
        apply.setText(R.string.themeshow_wallpaper_apply)
        // With no listener held the safe call yields null, so the page just finishes.
        apply.setOnClickListener { listener?.onActionApply(this) ?: finish() }
        root.addView(apply, FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        setContentView(root)
        video.setVideoPath(Wallpapers.getWallpaperPath(this))
        video.setOnPreparedListener { it.isLooping = true; video.start() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recreation also destroys the activity, so the listener is cleared only on a real finish
        // and the recreated page keeps it.
        if (isFinishing) listener = null
    }

    companion object {
        private var listener: WallpaperCompat.ApplyListener? = null

        @JvmStatic
        fun startForResult(fragment: Fragment, requestCode: Int, listener: WallpaperCompat.ApplyListener) {
            this.listener = listener
            fragment.startActivityForResult(Intent(fragment.requireContext(), DynamicWallpaperPreviewActivity::class.java), requestCode)
        }
    }
}
