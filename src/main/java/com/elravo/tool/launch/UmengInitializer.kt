/*
 * Initializes Umeng in one of two passes chosen by preInit, using the app id and name from the
 * router's data service and the install channel. The pre-init pass only registers the app and sets
 * logging. The full pass initializes the SDK for a phone, makes sharing require authorization when
 * fetching user info, and registers WeChat settings taken from the route service's getSessionId
 * and getNetworkType values, plus a file provider authority.
 */
package com.elravo.tool.launch

import android.app.Application
import com.quavafen.callshow.StringDecoder
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.obraren.tool.router.ModuleRouter
import com.obraren.tool.utils.DebugConfig
import unnamed.ChannelReader2
import unnamed.StatsTracker

class UmengInitializer(val preInit: Boolean, val application: Application?) :
    Runnable {
    override fun run() {
        // Returning here when no data service exists keeps the later !! reads of appId and appName
        // from throwing.
        ModuleRouter.getInstance().getDataService() ?: return // its route path is hidden: no app id to name
        StatsTracker.trackDuration(if (preInit) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""))
        if (preInit) {
            UMConfigure.preInit(
                application,
                ModuleRouter.getInstance().getDataService()!!.appId,
                ChannelReader2.getChannel(application)
            )
            // Logging is set after preInit in this pass but before init in the full pass.
            UMConfigure.setLogEnabled(DebugConfig.getDebugMode())
        } else {
            UMConfigure.setLogEnabled(DebugConfig.getDebugMode())
            UMConfigure.init(
                application,
                ModuleRouter.getInstance().getDataService()!!.appId,
                ChannelReader2.getChannel(application),
                UMConfigure.DEVICE_TYPE_PHONE,
                ModuleRouter.getInstance().getDataService()!!.appName
            )
            val sconfig: UMShareConfig = UMShareConfig()
            sconfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(sconfig)
            PlatformConfig.setWeixin(
                ModuleRouter.getInstance().getRouteService()!!.getSessionId(),
                ModuleRouter.getInstance().getRouteService()!!.getNetworkType()
            )
            // The authority is the package name followed by a fixed decoded suffix, and
            // application!! throws if no application was given.
            PlatformConfig.setWXFileProvider(application!!.packageName + StringDecoder.decode(""))
        }
    }
}
