package com.tiger.wxshow.fragment

import android.os.Bundle

/** The wallpaper tabs of the main screen: the call show tab opened from the wallpaper side, with the tab's settings. */
class WallpaperShowFragment : CallShowTabFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            title: String, type: Int, categoryId: Int, source: String, showType: Int, isDynamic: Boolean
        ): WallpaperShowFragment = WallpaperShowFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isFromWallpaper", true)
                putString("title", title)
                putInt("type", type)
                putInt("categoryId", categoryId)
                putString("source", source)
                putInt("showType", showType)
                putBoolean("isDynamic", isDynamic)
            }
        }
    }
}
