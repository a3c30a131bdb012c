package unnamed

import android.app.Activity
import android.content.Context
import com.imusic.ringshow.accessibilitysuper.permissionfix.PermissionListFilter
import com.test.rommatch.util.AutoPermissionHelper

/**
 * The WeChat call show's permission (FixToolActivity's item 16, which shows the lock-screen display permission's
 * icons): the lock-screen display permission (type 32), checked and asked for as the screen's own item 32.
 */
class LockScreenPermissionHelper : PermissionProvider {

    override fun isGranted(context: Context): Boolean =
        PermissionListFilter.getPermissionStatus(context, 32, 2) == PermissionListFilter.GRANTED

    override fun request(activity: Activity) {
        AutoPermissionHelper.getInstance().showGuide(activity, 1001, 32)
    }
}
