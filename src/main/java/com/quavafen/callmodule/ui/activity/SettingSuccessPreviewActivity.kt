/*
 * Shows a result overlay after a setting succeeds: it reads a theme and a source tag from the
 * launching intent, records an event, and, when a theme is present, embeds a video player behind a
 * loading indicator that hides once the player reports loading complete. Playback starts on the
 * first onResume, which runs after initView has attached the player. Later pauses and resumes
 * follow the lifecycle, and the player is released in onDestroy. Each of the two buttons records
 * an event with the source tag and then finishes with RESULT_OK, while the back key leaves the
 * screen open.
 */
package com.quavafen.callmodule.ui.activity

import android.os.Build
import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ActivitySettingSuccessPreviewBinding
import com.quavafen.callmodule.ui.media.VideoPlayerView
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.AppUtils2
import unnamed.EventTracker

//设置成功后的弹层 显示设置成功和预览接通的效果
class SettingSuccessPreviewActivity : AbstractActivity<ActivitySettingSuccessPreviewBinding>() {

    /**
     * Stays null when the intent carries no theme; then no player is created and playback never
     * starts.
     */
    private var currentThemeData: ThemeData? = null
    /**
     * Created only in initView when a theme exists, so every lifecycle callback must tolerate
     * null.
     */
    private var playerView: VideoPlayerView? = null
    private var fromSource = ""
    /**
     * Lets the first onResume start the theme exactly once; any later resume only continues the
     * existing player.
     */
    private var isFirst = true

    override fun getBinding(inflater: LayoutInflater): ActivitySettingSuccessPreviewBinding {
        val binding = ActivitySettingSuccessPreviewBinding.inflate(inflater)
        for (i in 0 until 10) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return binding
    }

    override fun initData() {
    }

    override fun initView() {
        AppUtils2.setStatusBarStyle(this, false)
        currentThemeData = intent.getParcelableExtra(PARAMS_CURRENT_THEME_DATA)
        // Falls back to an empty string so that every tracking call gets a non-null source.
        fromSource = intent.getStringExtra(PARAMS_FROM_SOURCE) ?: ""

        EventTracker.track(
            StringDecoder.decode(""),
            fromSource,
            StringDecoder.decode("")
        )

        binding.tvAppName.text = AppUtils.getAppName()
        // The loading indicator and the player are set up together, so without a theme nothing is
        // shown in the video container.
        if (currentThemeData != null) {
            binding.loadingView.show(StringDecoder.decode(""))
            playerView = VideoPlayerView(this)
            binding.videoContainer.addView(playerView)
            playerView?.setLoadCompleteListener {
                binding.loadingView.hide()
            }
        }

        binding.closeButton.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                fromSource,
                StringDecoder.decode("")
            )
            closeActivity()
        }
        binding.confirmButton.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                fromSource,
                StringDecoder.decode("")
            )
            closeActivity()
        }
    }

    private fun closeActivity() {
        // Tells the launching screen the overlay was closed through a button; no data intent is
        // attached.
        setResult(RESULT_OK, null)
        finish()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * super is not called, so the back key is consumed and only the close or confirm button
     * finishes the screen.
     */
    override fun onBackPressed() {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onDestroy() {
        // Releases the player before the activity tears down its views.
        if (playerView != null) playerView?.release()
        super.onDestroy()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onPause() {
        super.onPause()
        if (playerView != null) playerView?.pause()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first pass the player is started with the theme; on the first pass the
        // playerView?.onResume branch is never reached.
        if (isFirst) {
            isFirst = false
            val themeData = currentThemeData
            if (themeData != null) {
                playerView?.start(themeData)
            }
        } else {
            if (playerView != null) playerView?.onResume()
        }
        for (i in 0 until 10) {
        }
    }

    companion object {
        /**
         * JvmField exposes both intent keys as plain static fields for Java callers.
         */
        @JvmField
        val PARAMS_CURRENT_THEME_DATA = StringDecoder.decode("")

        //跳转设置弹层的来源
        @JvmField
        val PARAMS_FROM_SOURCE = StringDecoder.decode("")
    }
}
