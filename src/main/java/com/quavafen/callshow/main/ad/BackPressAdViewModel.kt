/*
 * Loads an ad into a caller-supplied container and calls a caller-given abort callback when no ad
 * has loaded within a timeout, when loading fails or when showing fails. Once loadBackPressFlowAd
 * starts them, a main-dispatcher coroutine and the ad listener run side by side. They share the
 * adLoaded flag, which the listener sets and the timer reads. The worker is kept in a field so
 * onCleared can destroy it.
 */
package com.quavafen.callshow.main.ad

import android.app.Activity
import android.app.Application
import android.os.Build
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.main.MainBackPressed
import com.xm.ark.adcore.ad.listener.AdInteractionListener
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import unnamed.AdLoaderFactory

class BackPressAdViewModel(application: Application) : AndroidViewModel(application) {

    /** 广告加载状态标志 */
    @Volatile
    private var adLoaded: Boolean = false

    /** 当前广告工作器 */
    private var adWorker: AdWorker? = null

    /** 广告加载延迟超时（毫秒） */
    private val delayMillis: Long = 3000L

    /**
     * The container is set as the banner container in the worker params, so the ad renders inside
     * the caller's layout. onAbort can run more than once. For example, a load failure calls it at
     * once, and the timer calls it again after 3000 ms because adLoaded was never set.
     */
    fun loadBackPressFlowAd(activity: Activity, container: ViewGroup, onAbort: () -> Unit) {
        val sceneRequest = SceneAdRequest(StringDecoder.decode(""))
        val reqParams = AdWorkerParams().apply {
            setBannerContainer(container)
        }
        // 超时仍未加载到广告时放弃
        viewModelScope.launch(Dispatchers.Main) {
            delay(delayMillis)
            // The finishing check keeps the callback from acting on an activity already closing.
            // Any load that completes before the 3000 ms mark sets adLoaded and suppresses this
            // call.
            if (!adLoaded && !activity.isFinishing) {
                onAbort()
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        adWorker = AdWorker(activity, sceneRequest, reqParams, object : AdInteractionListener() {
            override fun onAdLoaded() {
                // This is set before the show decision. An ad that loads but is not shown, because
                // the press is not allowed, still counts as loaded and cancels the timeout abort.
                adLoaded = true
                if (!activity.isFinishing && MainBackPressed.isPressAllowed()) {
                    adWorker?.show(activity)
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            /** 广告加载失败处理 */
            override fun onAdFailed(msg: String?) {
                // Failure does not set adLoaded, so the timer later fires onAbort a second time
                // unless the activity is already finishing.
                onAbort()
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            /** 广告展示失败处理 */
            override fun onAdShowFailed() {
                onAbort()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            /** 广告展示成功回调 */
            override fun onAdShowed() {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }
        })
        // Loading starts only after the timer and listener are in place, so no result can arrive
        // before its handler exists.
        adWorker?.load()
        for (i in 0 until 10) { }
    }

    /** ViewModel清除时释放广告资源 */
    override fun onCleared() {
        super.onCleared()
        // This destroys only the worker held in the field, which is the one created by the latest
        // call.
        adWorker?.destroy()
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
