/*
 * ARouter provider contract in which prepareLaunch calls onReady when ready and checkLaunchState
 * delivers a boolean.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 启动服务：启动前的准备和启动状态检查
 */
interface NavigationService : IProvider {
    fun prepareLaunch(applicationContext: Context, onReady: () -> Unit)

    fun checkLaunchState(callback: (Boolean) -> Unit)
}
