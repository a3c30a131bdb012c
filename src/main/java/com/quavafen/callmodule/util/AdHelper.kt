/*
 * Keeps two process-wide counters for ad loads and shows, and runs a load-then-show ad flow for
 * one place ID. The counters are private to this file and change only through their setters.
 * showAd stops early, without calling the callback, unless canShowAd passes, the Activity is
 * neither finishing nor destroyed, and placeId is non-empty. Otherwise it builds an AdWorker with
 * no banner container, and its listener shows the ad once loading succeeds. The caller's
 * AdResultCallback gets true when the ad closes and false when loading fails or the no-argument
 * show-failure callback fires.
 */
@file:JvmName("AdHelper")

package com.quavafen.callmodule.util

import android.app.Activity
import android.text.TextUtils
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.bean.ErrorInfo
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdResultCallback
import unnamed.SettingsStore2

/*
 * 广告相关的操作和管理。
 * 包括广告的显示逻辑、广告加载次数和展示次数的记录与获取。
 */

private var adShowCount = 0 // 记录广告展示次数
private var adLoadCount = 0 // 记录广告加载次数

/**
 * 获取广告加载次数
 * @return 广告加载次数
 */
fun getAdLoadCount() = adLoadCount

/**
 * 获取广告展示次数
 * @return 广告展示次数
 */
fun getAdShowCount() = adShowCount

/**
 * 设置广告展示次数
 * @param count 新的广告展示次数
 */
fun setAdShowCount(count: Int) {
    adShowCount = count
}

/**
 * 设置广告加载次数
 * @param count 新的广告加载次数
 */
fun setAdLoadCount(count: Int) {
    adLoadCount = count
}

/**
 * 判断是否可以显示广告的逻辑
 * @return true 可以显示广告；false 不能显示广告
 */
fun canShowAd(): Boolean {
    // Returns true only when both SettingsStore2 values are false; if either is true, no ad is
    // shown.
    return !SettingsStore2.isFeatureOn() && !SettingsStore2.getStoredFlag()
}

/**
 * 显示广告
 * @param placeId 广告位 ID
 * @param activity 当前所在的 Activity
 * @param adClosedListener 广告关闭监听器
 */
fun showAd(placeId: String, activity: Activity, adClosedListener: AdResultCallback) {
    if (!canShowAd()) { // 检查是否可以显示广告
        return
    }
    if (activity.isFinishing || activity.isDestroyed) { // Activity 是否已销毁或正在结束
        return
    }
    if (TextUtils.isEmpty(placeId)) { // 广告位 ID 为空
        return
    }
    val adWorkerParams = AdWorkerParams()
    adWorkerParams.bannerContainer = null

    // 加载完成后由回调展示，创建完成后再赋值
    var loadedWorker: AdWorker? = null
    
    // The listener is created inside this constructor call, so it cannot name adWorker directly;
    // it reaches the worker through loadedWorker instead.
    val adWorker: AdWorker = AdWorker(
        activity,
        SceneAdRequest(placeId),
        adWorkerParams,
        object : AdInteractionListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // 广告加载成功后，判断页面是否仍然有效（没有被销毁）
                // 如果Activity已经被销毁或正在结束，则取消广告展示
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                    // 已经被销毁，取消广告展示
                }
                loadedWorker?.show(activity);
            }

            override fun onAdClosed() {
                super.onAdClosed()
                adClosedListener.onResult(true)
            }

            override fun onAdFailed(errorMsg: String) {
                super.onAdFailed(errorMsg)
                adClosedListener.onResult(false)
            }

            override fun onAdShowFailed(errorInfo: ErrorInfo?) {
                super.onAdShowFailed(errorInfo)
            }

            override fun onAdClicked() {
                super.onAdClicked()
            }

            override fun onAdShowed() {
                super.onAdShowed()
            }

            override fun onAdShowFailed() {
                super.onAdShowFailed()
                adClosedListener.onResult(false)
            }
        })

    // This is assigned before load(), so onAdLoaded finds a non-null worker; otherwise the safe
    // call would skip show without any error.
    loadedWorker = adWorker
    adWorker.load()
}
