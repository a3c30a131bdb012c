/*
 * Implements the app-level callbacks that the router serves under the path on the class. It passes
 * the foreground flag to the ad launch gate, starts the content SDK with the shared application,
 * and loads a banner through a view model tied to a given activity. The channel and provider name
 * come from the string decoder, while the tag is always empty and debug is always false. The init
 * hook does nothing, so the other methods need no call before them.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.application.part.ActivityLifecycle
import com.quavafen.callshow.application.part.ContentSdkInitializer
import com.quavafen.callshow.main.ad.MainAdViewModel

@Route(path = "/app/callShowAppProvider")
class CallShowAppProvider : AdCloseCallback {
    public override fun init(context: Context?) {
    }

    public override fun setAppForeground(isForeground: Boolean) {
        // The foreground flag is passed on unchanged as the permission to launch an ad.
        ActivityLifecycle.setAllowLaunchAd(isForeground)
        for (i in 0 until 10) {
        }
        for (i in 0 until 10) {
        }
    }

    public override fun initModules() {
        val application = AppHolder.appInstance
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        // The content SDK is started with the process-wide application held by AppHolder, not with
        // an activity context.
        ContentSdkInitializer.initContentSdk(application)
    }

    public override fun handleActivity(activity: Activity) {
        // The cast throws ClassCastException for an activity that is not a ComponentActivity. The
        // view model lives in that activity's store, so repeated calls for the same activity reuse
        // one instance.
        ViewModelProvider(activity as ComponentActivity).get(MainAdViewModel::class.java).loadBanner(activity)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    public override fun getChannel(): String {
        val channel = StringDecoder.decode("")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return channel
    }

    public override fun getTag(): String {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return ""
    }

    public override val providerName: String
        get() {
            val name = StringDecoder.decode("")
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return name
        }

    public override val isDebug: Boolean
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return false
        }
}
