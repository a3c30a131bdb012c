package callshow.common.util

import java.io.File

object FileCopyUtil {

    /**
     * Copies the file at [source] to [target] and, when [secondTarget] is not empty, to [secondTarget] too, making
     * their folders. Returns whether every copy was made.
     */
    @JvmStatic
    fun copyFile(source: String, target: String, secondTarget: String): Boolean {
        val from = File(source)
        if (!from.isFile) {
            return false
        }
        return try {
            from.copyTo(File(target), true)
            if (secondTarget.isNotEmpty()) {
                from.copyTo(File(secondTarget), true)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
