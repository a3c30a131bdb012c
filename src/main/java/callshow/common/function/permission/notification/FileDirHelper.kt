package callshow.common.function.permission.notification

import android.os.Environment
import java.io.File

object FileDirHelper {

    /** The shared storage folder where a local permission config may be put. */
    @JvmStatic
    fun getDirectory(): File = Environment.getExternalStorageDirectory()
}
