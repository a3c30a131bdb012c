/*
 * Shows a full-screen StartupView over the current screen and closes itself once the view reports
 * it is finished, revealing the screen beneath.
 */
package com.quavafen.callshow.module.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavafen.callshow.view.StartupView

/**
 * 热启动开屏：应用回到前台时盖在当前页面上展示开屏广告，广告结束（或没有广告）后关闭，回到原来的页面
 */
class LaunchAdActivity : AppCompatActivity(), StartupView.FinishCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startupView = StartupView(this)
        setContentView(startupView)
        startupView.setFinishCallback(this)
        startupView.resumeAd()
        startupView.showAd()
    }

    /**
     * Nothing happens when the ad appears; only dismiss matters here.
     */
    override fun show() {
    }

    /**
     * The view's end closes the activity.
     */
    override fun dismiss() {
        finish()
    }
}
