package callshow.common.util.videoringtone

import android.content.ContentValues
import android.content.Context
import android.net.Uri

/**
 * The system's video ringtone: the in-call video that the vendor's theme manager plays (MIUI). It holds the video's
 * path in its "incall" content provider.
 */
object VideoRingtoneHelper {

    private const val AUTHORITY = "com.android.thememanager.incall"
    private val URI: Uri = Uri.parse("content://$AUTHORITY")
    private const val COLUMN_PATH = "path"

    /** Whether the device plays a video as the ringtone (its theme manager holds the in-call video). */
    @JvmStatic
    fun isSupported(context: Context): Boolean =
        context.packageManager.resolveContentProvider(AUTHORITY, 0) != null

    @JvmStatic
    fun isVideoRingtoneSupported(context: Context): Boolean = isSupported(context)

    /** Whether the video replaces the ringtone on this device. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = isSupported(context)

    @JvmStatic
    fun hasVideoRingtone(context: Context): Boolean = isSupported(context)

    /** The video ringtone mode needs fewer permissions for a call show. */
    @JvmStatic
    fun isLiteMode(context: Context): Boolean = isSupported(context)

    /** Whether a video ringtone is set: the provider holds a video path. */
    @JvmStatic
    fun isVideoRingtoneSet(context: Context): Boolean = !getVideoRingtonePath(context).isNullOrEmpty()

    /** The path of the video set as the ringtone, or null when none can be read. */
    private fun getVideoRingtonePath(context: Context): String? {
        if (!isSupported(context)) {
            return null
        }
        return try {
            context.contentResolver.query(URI, null, null, null, null)?.use { cursor ->
                val column = cursor.getColumnIndex(COLUMN_PATH)
                if (column >= 0 && cursor.moveToLast()) cursor.getString(column) else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** Sets the video at [path] as the ringtone; [callback] gets whether the provider took it. */
    @JvmStatic
    fun setVideoRingtone(context: Context, path: String, callback: (Boolean) -> Unit) {
        val success = isSupported(context) && try {
            val values = ContentValues().apply { put(COLUMN_PATH, path) }
            context.contentResolver.update(URI, values, null, null) > 0 ||
                    context.contentResolver.insert(URI, values) != null
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        callback(success)
    }
}
