/*
 * Fetches a list of group records from a server endpoint and hands them to the ad manager. On
 * success, each record whose description matches a fixed decoded key, ignoring case, is passed on
 * as JSON, and then the remote ad config is refreshed. On failure the refresh still runs, so the
 * config reload happens on both outcomes.
 */
package com.elravo.tool.launch

import android.app.Application
import android.os.Build
import com.android.model.bean.GroupInfoBean
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.network.CommonParams
import com.obraren.tool.network.response.IResponse
import unnamed.AdLaunchManager
import unnamed.DeviceInfoReporter
import java.util.Objects

object GroupInfoLoader {
    fun refreshGroups(application: Application?) {
        val reporter: DeviceInfoReporter? = DeviceInfoReporter.getInstance()
        val response = object : IResponse<List<GroupInfoBean>> {
            override fun onSuccess(data: List<GroupInfoBean>) {
                // Every matching record triggers its own onStubAppStatus call, in list order. An
                // empty list triggers none, but the refresh below still runs.
                for (info in data) {
                    if (info.getDesc().equals(
                            StringDecoder.decode(""), true
                        )
                    ) {
                        AdLaunchManager.getAdManager().onStubAppStatus(info.toJSONString())
                    }
                }
                AdLaunchManager.getAdManager().refreshRemoteConfig(application)
                for (i in 0 until 10) {
                }
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onFailure(errorCode: String, errorMessage: String) {
                AdLaunchManager.getAdManager().refreshRemoteConfig(application)
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }
        // requireNonNull throws NullPointerException when no reporter instance exists, which stops
        // the request before it is sent.
        Objects.requireNonNull(reporter)
        // Results arrive later through the callbacks above, not as a return value, so nothing
        // after this line sees them.
        CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode(""))).execute(response)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
