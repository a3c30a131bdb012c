/*
 * Shows a horizontally paged list of themes from NewUserVideoViewModel and pages through them
 * automatically. Themes arrive through the view model's LiveData and are appended to the adapter,
 * and selecting a page near the end asks for the next page. A main-looper Handler with
 * AutoPlayHandlerCallback advances one page 5000 ms after the pager settles, and dragging cancels
 * the pending step. The pager's idle state then reschedules the step, which forms the loop. Reward
 * and close buttons log a click and delegate to the view model, and back presses are swallowed.
 */
package com.quavafen.callmodule.guide.video

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityNewUserVideoBinding
import com.quavafen.callmodule.guide.GuideManager
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.core.bus.EventBus
import com.youth.banner.transformer.AlphaPageTransformer
import com.youth.banner.transformer.ScaleInTransformer
import unnamed.EventTracker

/**
 * 视频播放页
 *
 */
@Route(path = "/guide/NewUserVideoActivity")
class NewUserVideoActivity : AbstractActivity<ActivityNewUserVideoBinding>() {

    companion object {

        @JvmField
        val eventKey = StringDecoder.decode("")
    }

    /**
     * Delegated to viewModels(), so the instance is created on first access and is kept across
     * configuration changes.
     */
    private val viewModelLazy by viewModels<NewUserVideoViewModel>()

    private val adapter = NewUserVideoAdapter(this)

    /**
     * Built on the first getAutoPlayHandler() call and bound to the main looper, so MSG_PAGE steps
     * run on the UI thread, where the pager can be touched.
     */
    private val autoPlayHandlerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val handler = Handler(
        Looper.getMainLooper(),
            AutoPlayHandlerCallback(this)
        )
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        handler
    }

    /**
     * True until the first theme list is delivered; later deliveries only append.
     */
    private var firstLoad = true

    /**
     * Clearing first means repeated calls restart the 5000 ms delay instead of queueing several
     * page steps.
     */
    private fun startAutoPlay() {
        stopAutoPlay()
        getAutoPlayHandler().sendEmptyMessageDelayed(AutoPlayHandlerCallback.MSG_PAGE, 5000)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
    }

    fun getAdapter(): NewUserVideoAdapter {
        val value = adapter
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        return value
    }

    fun getActivityBinding(): ActivityNewUserVideoBinding {
        val value = binding
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return value
    }

    private fun getViewModel(): NewUserVideoViewModel {
        val value = viewModelLazy
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")
        }
        return value
    }

    /**
     * Passing null removes every pending message and callback on this handler.
     */
    private fun stopAutoPlay() {
        getAutoPlayHandler().removeCallbacksAndMessages(null)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
    }

    fun getAutoPlayHandler(): Handler {
        val value = autoPlayHandlerLazy.value
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return value
    }

    /**
     * Page id used by the tracking calls, chosen between two values by
     * GuideManager.getMainEnabled().
     */
    private fun getPageId(): String {
        val s = StringDecoder.decode(if (GuideManager.getMainEnabled()) "" else "")
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return s
    }

    override fun getBinding(inflater: LayoutInflater): ActivityNewUserVideoBinding {
        val viewBinding = ActivityNewUserVideoBinding.inflate(inflater)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")
        }
        return viewBinding
    }

    override fun initData() {
        // Any String posted under eventKey restarts the auto-play timer; the value itself is
        // ignored.
        EventBus.observe<String>(eventKey, this) {
            startAutoPlay()
        }
        getViewModel().themes.observe(this) {
            // Each emission is appended rather than replacing the list, so paged results
            // accumulate in the adapter.
            getAdapter().addData(it)
            if (firstLoad) {
                firstLoad = false
                // On the first delivery with at least two items, the pager opens on index 1
                // instead of 0; with a single item it stays on 0.
                if (getAdapter().itemCount > 1) {
                    getActivityBinding().viewPager.setCurrentItem(1)
                }
            }
        }
        // Starts the initial load after both observers are registered.
        getViewModel().loadData()
    }

    override fun initView() {
        window.decorView.setPadding(0, 0, 0, 0)
        val attr = window.attributes
        attr.width = RelativeLayout.LayoutParams.MATCH_PARENT
        attr.height = RelativeLayout.LayoutParams.MATCH_PARENT
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }

        EventTracker.trackPageShow(StringDecoder.decode(""), null, getPageId(), 2)
        // Keeps three pages built on each side of the current one, so the neighbouring pages exist
        // while the transformers act on them.
        getActivityBinding().viewPager.offscreenPageLimit = 3
        getActivityBinding().viewPager.adapter = adapter
        // Combines a 0.86 scale, a base_dp_6 margin and a 0.8 alpha transformer, applied in that
        // order to every page as it scrolls.
        getActivityBinding().viewPager.setPageTransformer(
            CompositePageTransformer().also {
                it.addTransformer(ScaleInTransformer(0.86f))
                it.addTransformer(
                    MarginPageTransformer(
                        resources.getDimensionPixelOffset(R.dimen.base_dp_6)
                    )
                )
                it.addTransformer(AlphaPageTransformer(0.8f))
            }
        )
        getActivityBinding().viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                StringDecoder.decode("")
                StringDecoder.decode("")
                StringDecoder.decode("")
                // positionOffset is the fraction, from 0 to 1, scrolled past position, and it is
                // passed straight to the indicator.
                getActivityBinding().pageIndicator.setProgress(positionOffset)
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Idle restarts the 5000 ms countdown and dragging cancels it, while settling is
                // ignored. A setCurrentItem from the handler callback also ends in idle, which
                // schedules the next step.
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> startAutoPlay()
                    ViewPager2.SCROLL_STATE_DRAGGING -> stopAutoPlay()
                }
                for (i in 0 until 10) {
                }
            }

            override fun onPageSelected(position: Int) {
                // Prefetch threshold: with 10 items, positions 7, 8 and 9 (above 10 - 4 = 6) each
                // call loadNextPage. It can therefore be requested several times before new data
                // arrives.
                if (position > getAdapter().itemCount - 4) {
                    getViewModel().loadNextPage()
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc")
                }
            }
        })

        // The reward button and its tip both log the same click and start the reward ad through
        // the view model, which receives this activity.
        getActivityBinding().rewardButton.setOnClickListener { view ->
            EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, getPageId(), 4)
            getViewModel().loadRewardAd(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        getActivityBinding().rewardTip.setOnClickListener { view ->
            EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, getPageId(), 4)
            getViewModel().loadRewardAd(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Closing goes through the view model instead of calling finish() directly.
        getActivityBinding().closeButton.setOnClickListener { view ->
            EventTracker.trackClick(StringDecoder.decode(""), StringDecoder.decode(""), null, getPageId(), 4)
            getViewModel().finishActivity(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * super is not called, so the back action does not leave this screen, and exiting is left to
     * closeButton.
     */
    override fun onBackPressed() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }

    /**
     * Pending MSG_PAGE steps are removed before teardown, so no queued step reaches the binding
     * after destroy.
     */
    override fun onDestroy() {
        stopAutoPlay()
        super.onDestroy()
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
    }
}
