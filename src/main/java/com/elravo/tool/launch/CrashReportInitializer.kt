/*
 * Runs as a Runnable to start the Bugly crash reporter for the given application. It returns early
 * when the router yields no data service; otherwise it records a timing event, builds a user
 * strategy carrying the install channel and the device model, and starts reporting with the data
 * service's appChannel value and the debug-mode flag.
 */
package com.elravo.tool.launch

import android.app.Application
import android.os.Build
import com.quavafen.callshow.StringDecoder
import com.tencent.bugly.crashreport.CrashReport
import com.obraren.tool.router.ModuleRouter
import com.obraren.tool.utils.DebugConfig
import com.obraren.tool.utils.DeviceInfoHelper
import unnamed.ChannelReader2
import unnamed.StatsTracker

class CrashReportInitializer(val application: Application) : Runnable {
    override fun run() {
        // The later !! on the data service relies on this check having found it non-null.
        ModuleRouter.getInstance().getDataService() ?: return // its route path is hidden: no channel to name
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""))
        val userStrategy: CrashReport.UserStrategy = CrashReport.UserStrategy(application)
        userStrategy.appChannel = ChannelReader2.getChannel(application)
        DeviceInfoHelper.getDeviceModel()
        userStrategy.deviceModel = Build.MODEL
        // The debug-mode flag is passed as Bugly's debug switch, and the strategy built above
        // supplies the channel and model.
        CrashReport.initCrashReport(application, ModuleRouter.getInstance().getDataService()!!.appChannel, DebugConfig.getDebugMode(), userStrategy)
    }
}
