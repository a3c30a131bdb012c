/*
 * Shows a full-width window anchored to the top of the screen, whose height follows its content
 * and which hosts the back-press ad container. initView shapes the window and lets touches outside
 * it pass to the windows behind. initData then asks BackPressAdViewModel to load into
 * binding.adContainer, finishing the activity from the abort callback. It also registers a
 * FinishActivityObserver for this activity on the event bus.
 */
package com.quavafen.callshow.main.ad

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.activity.viewModels
import com.quavafen.callshow.StringDecoder
import com.quavafen.callshow.databinding.ActivityBackPressFlowAdBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.AppUtils2

class BackPressFlowAdActivity : AbstractActivity<ActivityBackPressFlowAdBinding>() {
    /** 使用 AndroidX 扩展初始化 ViewModel */
    private val viewModel: BackPressAdViewModel by viewModels()

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }

    /** 初始化 Activity 视图布局，动态设置窗口属性 */
    override fun initView() {
        // The window attributes and flags are set here, in initView, before initData starts the ad
        // load.
        AppUtils2.setStatusBarStyle(this, false)

        // 动态设置全屏宽度和内容区域大小
        window.attributes = window.attributes.also { params ->
            params.width = WindowManager.LayoutParams.MATCH_PARENT  // 宽度撑满父容器
            params.height = WindowManager.LayoutParams.WRAP_CONTENT // 高度自适应内容
            params.gravity = Gravity.TOP // 窗口顶部对齐
        }

        // 设置窗口标志位：允许窗口外的点击传递给后方窗口
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }


    /**
     * The view model is scoped to this activity by viewModels(). Its onCleared, which destroys the
     * ad worker, therefore runs when the activity finishes for good, not on a configuration
     * change.
     */
    override fun initData() {
        for (i in 0 until 10) { }
        // 加载返回流广告，若失败或超时未加载则关闭自身
        viewModel.loadBackPressFlowAd(this, binding.adContainer) {
            // This runs on timeout, on load failure or on show failure, so any of these closes the
            // ad screen. The view model can invoke it more than once.
            finish()
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        // 注册事件总线观察器
        EventBus.register(StringDecoder.decode(""), this, FinishActivityObserver(this))
    }

    /**
     * Supplies the inflated layout binding whose adContainer initData hands to the view model.
     */
    override fun getBinding(inflater: LayoutInflater): ActivityBackPressFlowAdBinding {
        val inflated = ActivityBackPressFlowAdBinding.inflate(inflater)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return inflated
    }

}
