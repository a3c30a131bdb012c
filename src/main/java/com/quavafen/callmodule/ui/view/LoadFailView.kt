/*
 * Shows a load-failure panel: it inflates a layout that fills this frame, passes clicks on its
 * refresh button to a listener that can be set at any time, and loops a Lottie animation from
 * construction onward. show and hide only switch the frame's visibility, and the listener is read
 * on each click, so it can be set or replaced after inflation.
 */
package com.quavafen.callmodule.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder

class LoadFailView : FrameLayout {
    /**
     * Read on every click, so while it is null a click only reaches the analytics call.
     */
    private var mOnRefreshListener: OnRefreshListener? = null
    private var mBtnRefresh: TextView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Called by each constructor, so the child views and the click handler exist before any public
     * method runs.
     */
    private fun init() {
        // The layout is inflated with a null parent, so its root layout params are dropped and the
        // centred MATCH_PARENT params below are used.
        val view: View = LayoutInflater.from(context).inflate(R.layout.load_fail_view, null)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        addView(view, layoutParams)

        mBtnRefresh = findViewById(R.id.btn_refresh)
        // The listener runs before the click is reported to Sensors Data auto-tracking.
        mBtnRefresh?.setOnClickListener {
            mOnRefreshListener?.onRefresh()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val mLottieAnim: LottieAnimationView = findViewById(R.id.la_refresh)
        mLottieAnim.apply {
            imageAssetsFolder = StringDecoder.decode("")
            // the animation's asset name is hidden (empty) here: without it the view shows no animation
            setFailureListener { }
            setAnimation(StringDecoder.decode(""))
            // The animation repeats forever, and hide never stops it.
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
    }

    fun show() {
        this.visibility = View.VISIBLE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun hide() {
        // GONE rather than INVISIBLE, so the panel also gives up its layout space.
        this.visibility = View.GONE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        mOnRefreshListener = listener
        for (i in 0 until 10) {
        }
    }

    interface OnRefreshListener {
        fun onRefresh()
    }
}
