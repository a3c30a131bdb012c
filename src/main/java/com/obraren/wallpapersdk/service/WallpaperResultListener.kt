package com.obraren.wallpapersdk.service

import android.content.Context

/** Told whether a static wallpaper was set (`AdLoaderFactory.setStaticWallpaper`). */
interface WallpaperResultListener {
    val context: Context

    fun onSetWallpaperResult(success: Boolean)
}
