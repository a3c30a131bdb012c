/*
 * Implements the AppInitializer steps that the app startup sequence calls. Most steps forward to
 * helpers such as LaunchRequests, DeviceInfoReporter and GroupInfoLoader, or post work to threads.
 * initAdSdk does the most: it assembles SceneAdParams from stored settings, the channel and
 * decoded identifiers. It then chooses AdSdkCore.preInit when isFirst is true and AdSdkCore.init
 * otherwise, and only the non-first path also starts the content SDK.
 */
package com.quavafen.callshow.application.part

import android.app.Application
import android.content.Context
import android.os.Build
import com.elravo.tool.launch.LaunchRequests
import com.elravo.tool.launch.UmengInitializer
import com.elravo.tool.launch.GroupInfoLoader
import com.elravo.tool.launch.CrashReportInitializer
import com.elravo.tool.launch.PrivacyPolicyListenerWrapper
import com.quavafen.callshow.R
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdSdkCore
import com.xm.ark.adcore.core.SceneAdParams
import com.alibaba.fastjson.JSONObject
import com.xm.ark.base.utils.log.LogUtils
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.ThreadUtils2
import com.obraren.tool.router.ModuleRouter
import com.obraren.tool.utils.DebugConfig
import com.obraren.tool.utils.KvStore
import java.util.Objects
import unnamed.AdTestConfig
import unnamed.AppInitializer
import unnamed.ChannelReader2
import unnamed.StatsTracker
import unnamed.LifecycleProvider
import unnamed.DeviceInfoReporter
import unnamed.UserInfoHelper

/**
 * 应用启动相关模块初始化
 */
public class AppInitDelegate : AppInitializer {

    override fun onInitFinished(application: Application?) {
    }

    override fun refreshRemoteConfig(context: Context?) {
        DeviceInfoReporter.getInstance().reportDeviceInfo(context, null)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun login(
        context: Context?,
        isFist: Boolean,
        jwt: String?,
        isFirstLaunch: Boolean,
        responseCallback: IResponse<*>?
    ) {
        LaunchRequests.reportEvent(isFist, jwt, isFirstLaunch, responseCallback)
    }

    override fun initAdSdk(application: Application?, isFirst: Boolean) {
        val builder = SceneAdParams.builder()
        // The debug flag comes from the "DEBUG_LOG" key in KvStore and defaults to false when that
        // key is absent.
        builder.setIsDebug(KvStore.getBoolean("DEBUG_LOG", false))
        // The SDK receives 0 when the server URL is marked in DebugConfig and 1 otherwise.
        builder.setNetMode(if (DebugConfig.isServerUrlMarked()) 0 else 1)
        builder.setGdtAppId("")
        builder.setCsjAppId(StringDecoder.decode(""))
        builder.setKuaiShouAppId(StringDecoder.decode(""))
        builder.setBaiduAppId("")
        builder.setWxAppId("")
        builder.setPrdid(StringDecoder.decode(""))
        builder.setChannel(ChannelReader2.getChannel(application))
        builder.setAppVersion(StringDecoder.decode(""))
        builder.setAppVersionCode(101)
        builder.setAppName(application?.resources?.getString(R.string.app_name))
        builder.setUserIdentify(UserInfoHelper.getId())
        builder.setAppPackageName(application?.packageName)
        builder.setPrivacyPolicyListener(PrivacyListener(application))
        builder.setNeedRequestIMEI(false)
        builder.setNeedInitOaid(true)
        builder.setPolicyPageUrl(StringDecoder.decode(""))
        builder.setSupportGroupPackages(true)
        builder.setCanWriteLogFile(DebugConfig.getDebugMode())
        // The channel is read again here. The flag is 1 only when the channel equals one specific
        // decoded name, and it becomes the privacy mode below.
        val channelFlag = if (ChannelReader2.getChannel(application).equals(StringDecoder.decode(""))) 1 else 0
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.setPrivacyMode(channelFlag)
        val params = builder.build()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        // The first stat name passed is picked by isFirst, so first and later launches are timed
        // under different keys.
        StatsTracker.trackDuration(
            StringDecoder.decode(if (isFirst) "" else ""),
            StringDecoder.decode("")
        )
        // The ad test configuration is installed only in debug mode, before the SDK starts.
        if (DebugConfig.getDebugMode()) {
            AdSdkCore.setTestConfig(AdTestConfig.of(application))
        }
        //是否同意隐私
        params.setPrivacyPolicyListener(PrivacyPolicyListenerWrapper(params.privacyPolicyListener))
        // The params are built before this point, and their privacy listener (the PrivacyListener
        // set earlier) is wrapped just before init. A first launch only pre-initializes, and later
        // launches fully initialize.
        if (isFirst) {
            AdSdkCore.preInit(application, params)
        } else {
            AdSdkCore.init(application, params)
        }
        LogUtils.setDebug(DebugConfig.getDebugMode())
        // Runs only on the full-init path. The !! throws if application is null.
        if (!isFirst) {
            ContentSdkInitializer.initContentSdk(application!!)
        }
    }

    override fun runLaunchTask(application: Application?) {
        // The crash-report initializer runs on a background thread. The !! throws on a null
        // application before anything is posted.
        ThreadUtils2.runInBackground(
            CrashReportInitializer(application!!)
        )
    }

    override fun initRouter(application: Application?) {
        //开启路由
        RouterHelper.init()
        // RouterHelper.init() has already run by this point, so a null application fails only
        // after the router is started.
        val app = application!!
        val pageManager: LifecycleProvider? = ModuleRouter.getInstance()
            .getLifecycleProvider()
        // When no lifecycle provider is registered, page tracking is skipped.
        pageManager?.init(app)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun setupLaunch(application: Application?) {
        GroupInfoLoader.refreshGroups(application)
    }

    override fun scheduleLaunchReport(application: Application?, isFist: Boolean) {
        // UmengInitializer runs on a worker thread after a 3000 ms delay, keeping it out of the
        // first seconds of startup.
        ThreadUtils2.postDelayedOnWorker(
            UmengInitializer(isFist, application),
            3000L
        )
    }

    override fun requestSwitches(httpResponse: IResponse<*>?) {
        LaunchRequests.requestReviewStatus(httpResponse)
    }

    override fun prefetch() {
        LaunchRequests.syncStatistics()
    }

    override fun requestServer(httpResponse: IResponse<*>?) {
        // Fails fast with a NullPointerException if the reporter singleton is missing, before any
        // request is built.
        Objects.requireNonNull(DeviceInfoReporter.getInstance())
        // The request URL is built from a decoded path, and the result goes to httpResponse.
        com.obraren.tool.network.CommonParams.buildRequest(
            com.obraren.tool.network.CommonParams.buildUrl(StringDecoder.decode("")))
            .execute(httpResponse)
        for (i in 0 until 10) {}
    }

    override fun onStubAppStatus(stubAppStatus: String?) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun requestConfig(context: Context?, httpResponse: IResponse<JSONObject?>?) {
        LaunchRequests.requestConfig(httpResponse)
    }
}
