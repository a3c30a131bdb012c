package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context

/** Whether the app's live wallpaper (`VideoWallpaperService`) is the one the system shows. */
object WallpaperCompat {

    /** Told when the wallpaper preview's button is pressed. */
    interface ApplyListener {
        fun onActionApply(activity: Activity?)
    }

    @JvmStatic
    fun isWallpaperSet(context: Context): Boolean =
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName

    @JvmStatic
    fun isWallpaperServiceRunning(context: Context?): Boolean = context != null && isWallpaperSet(context)
}
