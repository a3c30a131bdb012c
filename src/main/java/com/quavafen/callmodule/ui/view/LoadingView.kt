/*
 * Shows a loading indicator under a title: one animation on a circle image and two looping
 * animations on two dialer images. show sets the title and calls start. start creates the three
 * animators the first time it runs, then resumes them if they are paused or starts them otherwise.
 * hide calls stop, which pauses the animators instead of cancelling them, so the next show picks
 * up where they stopped. The animators live in fields and are reused for the life of the view.
 */
package com.quavafen.callmodule.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder

/**
 * 加载动画
 */
class LoadingView : FrameLayout {

    /**
     * These lateinit fields are set in init, which every constructor calls, so they are ready
     * before show, hide, start or stop run.
     */
    private lateinit var mIvCircle: ImageView
    private lateinit var mIvDialer1: ImageView
    private lateinit var mIvDialer2: ImageView
    private lateinit var mTvTitle: TextView

    /**
     * These stay null until the first start(), whose null checks make sure each animator is built
     * only once.
     */
    private var mAnimatorCircle: ObjectAnimator? = null
    private var mAnimatorDialer1: AnimatorSet? = null
    private var mAnimatorDialer2: AnimatorSet? = null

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
     * Added with the default FrameLayout params, since the layout is inflated with a null parent.
     */
    private fun init() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_loading, null)
        addView(view)

        mIvCircle = findViewById(R.id.iv_circle)
        mIvDialer1 = findViewById(R.id.iv_dialer1)
        mIvDialer2 = findViewById(R.id.iv_dialer2)
        mTvTitle = findViewById(R.id.tv_coin_tip)
    }

    /**
     * A null title still leaves the title view visible, just with empty text.
     */
    fun show(title: String?) {
        this.visibility = View.VISIBLE
        mTvTitle.visibility = View.VISIBLE
        mTvTitle.text = title
        start()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun hide() {
        this.visibility = View.GONE
        mTvTitle.visibility = View.GONE
        stop()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * start is public, so it can also be called without show(), which leaves the title untouched.
     */
    fun start() {
        if (mAnimatorCircle == null) {
            // Animates a float property of the circle from 0 to 360 over 1600 ms. The linear
            // interpolator with RESTART gives a steady rate that jumps back to 0 at the start of
            // each cycle.
            mAnimatorCircle =
                ObjectAnimator.ofFloat(mIvCircle, StringDecoder.decode(""), 0f, 360f)
            mAnimatorCircle?.apply {
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
                duration = 1600L
            }
        }
        // The two child animators play together and repeat forever with REVERSE, so one value
        // swings 0 → -12 → 0 and the other 1 → 0.5 → 1. The set's 1600 ms duration and linear
        // interpolator are applied to both children.
        if (mAnimatorDialer1 == null) {
            mAnimatorDialer1 = AnimatorSet()
            val assembleRotation =
                ObjectAnimator.ofFloat(mIvDialer1, StringDecoder.decode(""), 0f, -12f)
            assembleRotation.repeatCount = ObjectAnimator.INFINITE
            assembleRotation.repeatMode = ObjectAnimator.REVERSE

            val assembleAlpha =
                ObjectAnimator.ofFloat(mIvDialer1, StringDecoder.decode(""), 1f, 0.5f)
            assembleAlpha.repeatCount = ObjectAnimator.INFINITE
            assembleAlpha.repeatMode = ObjectAnimator.REVERSE
            mAnimatorDialer1?.apply {
                interpolator = LinearInterpolator()
                duration = 1600L
                play(assembleRotation).with(assembleAlpha)
            }
        }

        // Built like the first set, except the second property runs 0.5 → 1, the opposite of the
        // first image's 1 → 0.5. So while one image dims, the other brightens.
        if (mAnimatorDialer2 == null) {
            mAnimatorDialer2 = AnimatorSet()
            val assembleRotation =
                ObjectAnimator.ofFloat(mIvDialer2, StringDecoder.decode(""), 0f, -12f)
            assembleRotation.repeatCount = ObjectAnimator.INFINITE
            assembleRotation.repeatMode = ObjectAnimator.REVERSE

            val assembleAlpha =
                ObjectAnimator.ofFloat(mIvDialer2, StringDecoder.decode(""), 0.5f, 1f)
            assembleAlpha.repeatCount = ObjectAnimator.INFINITE
            assembleAlpha.repeatMode = ObjectAnimator.REVERSE
            mAnimatorDialer2?.apply {
                interpolator = LinearInterpolator()
                duration = 1600L
                play(assembleRotation).with(assembleAlpha)
            }
        }

        // Only the circle is checked, because stop pauses all three together and its state stands
        // for the two sets.
        if (mAnimatorCircle?.isPaused == true) {
            mAnimatorCircle?.resume()
            mAnimatorDialer1?.resume()
            mAnimatorDialer2?.resume()
        } else {
            mAnimatorCircle?.start()
            mAnimatorDialer1?.start()
            mAnimatorDialer2?.start()
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Pausing keeps the current values, so the next start() resumes from them. If start was never
     * called, the fields are null and the safe calls do nothing.
     */
    fun stop() {
        mAnimatorCircle?.pause()
        mAnimatorDialer2?.pause()
        mAnimatorDialer1?.pause()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
