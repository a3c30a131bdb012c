/*
 * Sends both storage permissions through one PermissionX request and picks exactly one of the
 * three callbacks from its result.
 */
package callshow.common.util

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

/** Asks for the storage permissions and tells which way the user answered. */
object PermissionManger {

    private val STORAGE = listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun andPermission(
        activity: FragmentActivity,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onDeniedForever: () -> Unit
    ) {
        PermissionX.init(activity).permissions(STORAGE).request { allGranted, _, deniedList ->
            when {
                allGranted -> onGranted()
                // A denied permission whose rationale the system no longer offers counts as
                // refused for good, and any one such permission sends the whole answer to
                // onDeniedForever.
                deniedList.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> onDeniedForever()
                else -> onDenied()
            }
        }
    }
}
