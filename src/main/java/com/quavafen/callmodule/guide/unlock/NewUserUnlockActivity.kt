/*
 * Runs a countdown held by NewUserUnlockViewModel on a full-screen page. Each tick is written into
 * tvCountDown. When the countdown finishes, the content is hidden and the loading animation is
 * shown. Completion is observed through countDownDoneLiveData and handled by
 * UnlockSuccessObserver. Tapping the countdown text or the cancel text logs a click and cancels
 * the countdown, and back presses are swallowed.
 */
package com.quavafen.callmodule.guide.unlock

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.base.ext.gone
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityNewUserUnlockBinding
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.EventTracker

@Route(path = "/guide/NewUserUnlockActivity")
class NewUserUnlockActivity : AbstractActivity<ActivityNewUserUnlockBinding>(),
    View.OnClickListener {

    /**
     * The viewModels delegate scopes the view model to this activity, so the countdown state
     * survives configuration changes.
     */
    private val viewModel by viewModels<NewUserUnlockViewModel>()

    override fun getBinding(inflater: LayoutInflater): ActivityNewUserUnlockBinding {
        return ActivityNewUserUnlockBinding.inflate(inflater)
    }

    override fun initData() {
        // The observer's body is empty, but it still gives the LiveData an active observer for
        // this lifecycle.
        viewModel.adLoadingLiveData.observe(this) { }

        viewModel.countDownDoneLiveData.observe(this, UnlockSuccessObserver(this))

        // Both observers are registered before the countdown starts. This way updates from the
        // countdown reach an observer that already exists.
        viewModel.startCountDown(onTick = {
            StringDecoder.decode("")
            binding.tvCountDown.text = StringDecoder.decode("") + it + StringDecoder.decode("")
        }, onFinish = {
            binding.layoutContent.gone()
            binding.lavLoading.show(StringDecoder.decode(""))
            StringDecoder.decode("")
        })
    }

    override fun initView() {
        EventTracker.trackPageShow(StringDecoder.decode(""))

        GuideManager.setLunchEnabled(false)

        // Clearing the decor padding and setting MATCH_PARENT on both sides makes the window
        // content cover the whole screen.
        window.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
        }

        binding.tvCountDown.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Both ids end in cancelCountDown. They differ only in the arguments passed to the click
        // tracker.
        when (v?.id) {
            R.id.tv_count_down -> {
                EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))
                viewModel.cancelCountDown()
            }

            R.id.tv_cancel -> {
                EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""))

                viewModel.cancelCountDown()
            }
        }
    }

    override fun onBackPressed() {
        // The back button is intentionally ignored here.
    }
}
