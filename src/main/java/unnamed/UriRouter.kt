/*
 * Turns a URI string into an ARouter navigation from the given context. Null or empty strings are
 * ignored, and parse or navigation exceptions are printed instead of thrown.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

fun navigate(
    uri: String?,
    context: Context?
) {
    if (uri.isNullOrEmpty()) {
        return
    }
    try {
        val parseUri = Uri.parse(uri)
        ARouter.getInstance().build(parseUri)
            .navigation(context, object : NavCallback() {
                override fun onArrival(postcard: Postcard) {
                }

                override fun onLost(postcard: Postcard) {
                    super.onLost(postcard)
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
