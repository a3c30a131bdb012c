package unnamed

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Helpers of the theme page. */
object CommonExt {

    /** The fragment's activity while the fragment is added and the activity is not closing, else null. */
    @JvmStatic
    fun safeActivity(fragment: Fragment): FragmentActivity? {
        val activity = fragment.activity ?: return null
        return if (fragment.isAdded && !activity.isFinishing && !activity.isDestroyed) activity else null
    }

    /** Logs that a path was taken. */
    @JvmStatic
    fun trace(any: Any) {
        Log.d("CommonExt", any.javaClass.name)
    }

    /** Whether WeChat is installed: it answers with its API level. */
    @JvmStatic
    fun isInstallWx(): Boolean =
        WXAPIFactory.createWXAPI(com.blankj.utilcode.util.Utils.getApp(), null).wxAppSupportAPI > 0
}
