package com.quavafen.callshow.application.part

import android.app.Application
import android.content.Context
import android.os.Build
import com.elravo.tool.launch.LaunchApi
import com.elravo.tool.launch.LaunchReportTask
import com.elravo.tool.launch.LaunchSetup
import com.elravo.tool.launch.LaunchTask
import com.elravo.tool.launch.PrivacyPolicyListenerWrapper
import com.qq.e.R
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdSdkCore
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.adcore.core.oOoOo0oo
import com.xm.ark.base.utils.log.LogUtils
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.OooOo0O
import com.obraren.tool.utils.o00O0OoO
import com.obraren.tool.utils.oO000oo
import com.obraren.tool.utils.oOOo00O
import java.util.Objects
import unnamed.AdTestConfig
import unnamed.AppInitializer
import unnamed.ChannelHelper
import unnamed.InitLogger
import unnamed.PageManager
import unnamed.RemoteConfigManager
import unnamed.UserInfoHelper

/**
 * 应用启动相关模块初始化
 */
public class AppInitDelegate : AppInitializer {

    override fun onInitFinished(application: Application?) {
    }

    override fun refreshRemoteConfig(context: Context?) {
        RemoteConfigManager.getInstance().refresh(context, null)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun login(
        context: Context?,
        isFist: Boolean,
        jwt: String?,
        isFirstLaunch: Boolean,
        responseCallback: IResponse?
    ) {
        LaunchApi.login(isFist, jwt, isFirstLaunch, responseCallback)
    }

    override fun initAdSdk(application: Application?, isFirst: Boolean) {
        val builder = SceneAdParams.builder()
        builder.setIsDebug(o00O0OoO.o0o00OOO("DEBUG_LOG", false))
        builder.setNetMode(if (oO000oo.o0o00OOO()) 0 else 1)
        builder.setGdtAppId("")
        builder.setCsjAppId(StringDecoder.decode(""))
        builder.setKuaiShouAppId(StringDecoder.decode(""))
        builder.setBaiduAppId("")
        builder.setWxAppId("")
        builder.setPrdid(StringDecoder.decode(""))
        builder.setChannel(ChannelHelper.getChannel(application))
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
        builder.setCanWriteLogFile(oO000oo.oo0())
        val channelFlag = if (ChannelHelper.getChannel(application).equals(StringDecoder.decode(""))) 1 else 0
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        builder.setPrivacyMode(channelFlag)
        val params = builder.build()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        InitLogger.log(
            StringDecoder.decode(if (isFirst) "" else ""),
            StringDecoder.decode("")
        )
        if (oO000oo.oo0()) {
            oOoOo0oo.o0OO0oO(AdTestConfig.of(application))
        }
        //是否同意隐私
        params.setPrivacyPolicyListener(PrivacyPolicyListenerWrapper(params.privacyPolicyListener))
        if (isFirst) {
            AdSdkCore.preInit(application, params)
        } else {
            AdSdkCore.init(application, params)
        }
        LogUtils.setDebug(oOOo00O.oo0())
        if (!isFirst) {
            ContentSdkInitializer.initContentSdk(application!!)
        }
    }

    override fun runLaunchTask(application: Application?) {
        OooOo0O.oOOo00O(
            LaunchTask(application)
        )
    }

    override fun initRouter(application: Application?) {
        //开启路由
        RouterHelper.init()
        val app = application!!
        val pageManager: PageManager? = com.obraren.tool.router.oo0.o00o0Oo0()
            .oOOO0Oo()
        pageManager?.init(app)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun setupLaunch(application: Application?) {
        LaunchSetup.init(application)
    }

    override fun scheduleLaunchReport(application: Application?, isFist: Boolean) {
        OooOo0O.oo0oooo(
            LaunchReportTask(isFist, application),
            3000L
        )
    }

    override fun requestSwitches(httpResponse: IResponse?) {
        LaunchApi.requestSwitches(httpResponse)
    }

    override fun prefetch() {
        LaunchApi.prefetch()
    }

    override fun requestServer(httpResponse: IResponse?) {
        Objects.requireNonNull(RemoteConfigManager.getInstance())
        com.obraren.tool.network.oo0.o0o00OOO(
            com.obraren.tool.network.oo0.oOO0o000(StringDecoder.decode("")))
            .o0o00OOO(httpResponse)
        for (i in 0 until 10) {}
    }

    override fun onStubAppStatus(stubAppStatus: String?) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun requestConfig(context: Context?, httpResponse: IResponse?) {
        LaunchApi.requestConfig(httpResponse)
    }
}
