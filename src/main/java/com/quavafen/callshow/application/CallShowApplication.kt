/*
 * Sets up the app's shared services when a process starts. Storage and the utility library come
 * first, then debug mode and networking. Routing, the activity lifecycle listeners and the launch
 * ad manager follow, and crash reporting comes last in the main process only.
 */
package com.quavafen.callshow.application

import android.app.Application
import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils
import com.obraren.tool.network.core.NetworkManager
import com.obraren.tool.statistics.CrashReportSetup
import com.obraren.tool.utils.DebugConfig
import com.quavafen.callshow.application.part.ActivityLifecycle
import com.quavafen.callshow.application.part.AppInitDelegate
import com.quavafen.callshow.application.part.LaunchActivityLifecycle
import com.tencent.mmkv.MMKV
import unnamed.ActivityLifecycleMonitor
import unnamed.AdLaunchManager
import unnamed.AppHolder
import unnamed.ProcessHelper

/**
 * 应用入口：按调用方需要的顺序初始化各模块
 */
class CallShowApplication : Application() {

    val lifecycleMonitor = ActivityLifecycleMonitor()

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        Utils.init(this)
        AppHolder().attach(this)
        // Debug mode follows the installed build's debuggable flag rather than a fixed value.
        DebugConfig.setDebugMode(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        NetworkManager.getInstance().setApplication(this)
        val appInitDelegate = AppInitDelegate()
        appInitDelegate.initRouter(this)
        // Both listeners are added before the monitor is registered, so the first activity created
        // already reaches them.
        lifecycleMonitor.addListener(ActivityLifecycle())
        lifecycleMonitor.addListener(LaunchActivityLifecycle())
        registerActivityLifecycleCallbacks(lifecycleMonitor)
        // Receives the same delegate that set up the router.
        AdLaunchManager.init(this, appInitDelegate)
        // Application onCreate runs in each process of the app; crash reporting is installed only
        // in the main one.
        if (ProcessHelper.isMainProcess(this)) {
            CrashReportSetup.install(this)
        }
    }
}
