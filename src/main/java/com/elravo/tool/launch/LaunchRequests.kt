/*
 * Groups the network calls made during launch. syncStatistics throttles itself through a timestamp
 * kept in KvStore and turns a server flag into SensorsTracker's data-collection switch.
 * requestConfig and requestReviewStatus forward the caller's callback; requestReviewStatus does so
 * through the navigation service, wrapped in ReviewStatusCallback. reportEvent packs review and
 * ad-display state into a JSON body, encodes it and sends it as one parameter. syncStatistics,
 * requestConfig and reportEvent first require a DeviceInfoReporter instance and throw
 * NullPointerException without one.
 */
package com.elravo.tool.launch

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils
import com.quavafen.callshow.StringDecoder
import com.xm.ark.encode.EncodeUtils
import com.obraren.tool.network.CommonParams
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.router.ModuleRouter
import com.obraren.tool.statistics.SensorsTracker
import com.obraren.tool.utils.KvStore
import org.json.JSONException
import unnamed.DeviceInfoReporter
import unnamed.NavigationService
import unnamed.RequestBuilder
import unnamed.StatsTracker
import java.util.Objects

object LaunchRequests {
    fun syncStatistics() {
        // The value read here is the last send time in milliseconds. A missing key gives 0, so the
        // first call always sends.
        val sdkInt: Long = KvStore.getLong(StringDecoder.decode(""), 0L)
        val nowMills: Long = TimeUtils.getNowMills()
        // request at most once every 15 seconds
        if (nowMills - sdkInt > 15000) {
            // The time is stored before the request goes out, so a failed or slow request still
            // blocks retries. For example, with 100000 stored, a call at 110000 is skipped and a
            // call at 115001 sends.
            KvStore.putLong(StringDecoder.decode(""), nowMills)
            val reporter: DeviceInfoReporter? = DeviceInfoReporter.getInstance()
            val response = object : IResponse<JSONObject?> {
                override fun onSuccess(data: JSONObject?) {
                    handleResult(data)
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("i am a java")
                    }
                }

                fun handleResult(data: JSONObject?) {
                    // A null body leaves the data-collection flag as it was.
                    if (data == null) {
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }
                        return
                    }
                    val uploadSwitch: Boolean = data.getBoolean(StringDecoder.decode(""))
                    // The server's switch decides whether SensorsTracker keeps collecting data.
                    SensorsTracker.setDataCollectFlag(uploadSwitch)
                    for (i in 0 until 10) {
                    }
                }
            }
            Objects.requireNonNull(reporter)
            CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode(""))).execute(response)
        }
        for (i in 0 until 10) {
        }
    }

    fun requestConfig(callback: IResponse<JSONObject?>?) {
        Objects.requireNonNull(DeviceInfoReporter.getInstance())
        // The caller's callback gets the raw result unchanged, and a null callback is passed
        // through as is.
        CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode(""))).execute(callback)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun requestReviewStatus(callback: IResponse<*>?) {
        StatsTracker.trackDuration(StringDecoder.decode(""), StringDecoder.decode(""))
        val service: NavigationService? = ModuleRouter.getInstance().getNavigationService()
        // With no navigation service nothing is requested, and the callback is never invoked.
        service?.checkLaunchState(ReviewStatusCallback(callback))
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun reportEvent(
        showAd: Boolean,
        reviewValue: String?, reportNow: Boolean, callback: IResponse<*>?
    ) {
        StatsTracker.trackDuration(if (showAd) StringDecoder.decode("") else StringDecoder.decode(""), StringDecoder.decode(""))
        val reporter: DeviceInfoReporter? = DeviceInfoReporter.getInstance()
        // A null callback is replaced by EmptyResponse, so the report is still sent and its result
        // is dropped.
        val response: IResponse<*> = callback ?: EmptyResponse()
        Objects.requireNonNull(reporter)
        val data: org.json.JSONObject = org.json.JSONObject()
        try {
            data.put(StringDecoder.decode(""), reviewValue)
            data.put(StringDecoder.decode(""), showAd)
            data.put(StringDecoder.decode(""), System.currentTimeMillis())
            // reportNow is sent as 0 when true and 1 when false.
            data.put(StringDecoder.decode(""), if (reportNow) 0 else 1)
            // The whole JSON text is encoded and sent as a single request parameter rather than as
            // separate fields.
            val encryptData: String? = EncodeUtils.encode(data.toString())
            val builder: RequestBuilder = CommonParams.buildRequest(CommonParams.buildUrl(StringDecoder.decode("")))
            builder.addParam(StringDecoder.decode(""), encryptData)
            builder.execute(response)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
