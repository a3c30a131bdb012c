/*
 * An ARouter IProvider, so modules can obtain the app's implementation through the router. It
 * declares the calls but gives them no behaviour.
 */
package unnamed

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 应用提供给各模块的服务：前后台状态、模块初始化、页面处理和应用信息
 */
interface AdCloseCallback : IProvider {
    fun setAppForeground(isForeground: Boolean)

    fun initModules()

    fun handleActivity(activity: Activity)

    fun getChannel(): String

    fun getTag(): String

    val providerName: String

    val isDebug: Boolean
}
