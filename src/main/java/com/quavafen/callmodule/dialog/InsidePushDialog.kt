/*
 * Shows an in-app push banner as an activity window pinned to the top of the screen, opened
 * through ARouter by its route path. initView first injects the style extra, then sizes the
 * window, wires the click handlers, records a show event and picks one of two icon and text sets
 * by style. Each way out (the close button, tapping the content, or a ten-second timer started in
 * onResume) records an event tagged with styleText and calls finish, whose override plays the
 * pull_out exit animation. Tapping the content also posts to the EventBus before closing.
 */
package com.quavafen.callmodule.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityDialogInsidePushBinding
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.EventTracker

/**
 * desc   : 应用内推送弹框
 */
@Route(path = "/callshow/InsidePushDialog")
class InsidePushDialog : AbstractActivity<ActivityDialogInsidePushBinding>() {

    /**
     * Set only by ARouter injection. A value of 1 selects the first style; any other value,
     * including the default -1, selects the second.
     */
    @JvmField
    @Autowired
    var style = -1

    /**
     * Computed again on every read, using the same style == 1 test as the layout, so events match
     * the style that is shown.
     */
    private val styleText: String
        get() = StringDecoder.decode(if (style == 1) "" else "")

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit plays pull_out, with no enter animation for the
        // screen underneath.
        overridePendingTransition(0, R.anim.pull_out)
    }

    override fun getBinding(inflater: LayoutInflater): ActivityDialogInsidePushBinding {
        return ActivityDialogInsidePushBinding.inflate(inflater)
    }

    /**
     * Leaves out the super call, so the back key does not close the banner; it closes only through
     * its clicks or the timer.
     */
    override fun onBackPressed() {

    }

    override fun initView() {
        // Must run before anything reads style, because style stays -1 until injection fills it
        // from the intent.
        ARouter.getInstance().inject(this)
        // Top and side padding on the decor view keeps the banner away from the screen edges; the
        // bottom is 0 because the window wraps its content.
        window.decorView.setPadding(
                resources.getDimensionPixelOffset(R.dimen.base_dp_13),
                resources.getDimensionPixelOffset(R.dimen.base_dp_24),
                resources.getDimensionPixelOffset(R.dimen.base_dp_13),
                0
        )
        // A full-width, content-height window anchored to the top makes the activity appear as a
        // banner at the top of the screen.
        window.attributes = window.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP
        }
        // 窗口外的触摸事件不拦截，透传到下层窗口
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )

        binding.btnClose.setOnClickListener { view ->
            EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    referrer = styleText,
                    name = StringDecoder.decode("")
            )

            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        EventTracker.trackEvent(
                StringDecoder.decode(""),
                referrer = styleText,
                name = StringDecoder.decode("")
        )

        if (style == 1) {
            binding.ivIcon.setImageResource(R.mipmap.ic_inside_push_style1)
            binding.tvTitle.setText(StringDecoder.decode(""))
            binding.tvContent.setText(StringDecoder.decode(""))
        } else {
            binding.ivIcon.setImageResource(R.mipmap.ic_inside_push_style2)
            binding.tvTitle.setText(StringDecoder.decode(""))
            binding.tvContent.setText(StringDecoder.decode(""))
        }
        binding.root.setOnClickListener { view ->
            EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    referrer = styleText,
                    name = StringDecoder.decode("")
            )

            // Posts an event with an empty payload for other listeners before this screen closes.
            EventBus.post(StringDecoder.decode(""), "")

            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onResume() {
        super.onResume()
        // 展示 10 秒后自动关闭
        lifecycleScope.launch(Dispatchers.IO) {
            // Waits ten seconds. The coroutine belongs to lifecycleScope, so it is cancelled if
            // the activity is destroyed first; otherwise it records a timeout event and finishes.
            delay(10000L)

            EventTracker.trackEvent(
                    StringDecoder.decode(""),
                    referrer = styleText,
                    name = StringDecoder.decode("")
            )

            finish()
        }
    }

    override fun initData() {

    }

}
