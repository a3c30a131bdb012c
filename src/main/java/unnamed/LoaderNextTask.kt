package unnamed

import com.quavafen.callshow.StringDecoder

/**
 * The service path of the wallpaper-by-id request (WallpaperApi.requestWallpaperById); the path is hidden.
 */
object LoaderNextTask {

    @JvmStatic
    fun getUrlPath(): String = StringDecoder.decode("")
}
