/*
 * Keeps the Application handed to attach in a companion field and sets up app-wide state from it:
 * the ObjectBox store, FileHelper's cache directory on external files storage, and
 * SmartRefreshLayout's default header and footer factories. attach must run before application or
 * appInstance is read, because the lateinit field throws until it is set.
 */
package unnamed

import android.app.Application
import android.os.Build
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.quavafen.callmodule.data.local.ObjectBox

class AppHolder {
    fun attach(app: Application) {
        Companion.appInstance = app
        ObjectBox.init(app)
        // getExternalFilesDir(null) returns null when shared storage is unavailable, so cacheDir
        // can be null after attach.
        FileHelper.cacheDir = app.getExternalFilesDir(null)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(RefreshHeaderFactory.INSTANCE)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(RefreshFooterFactory.INSTANCE)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    companion object {
        // 获取Application应用（全局上下文）
        lateinit var appInstance: Application
            private set

        // 获取Application应用（全局上下文）
        @JvmStatic
        val application: Application
            get() {
                val app = appInstance
                if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return app
            }
    }
}
