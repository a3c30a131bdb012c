/*
 * Load-more footer for SmartRefreshLayout. It shows a looping Lottie animation while loading and
 * swaps it for a "no more" text view when the layout reports no more data. The init block inflates
 * the footer layout into this view, then looks up the animation and the text view. onStartAnimator
 * plays the animation, and setNoMoreData switches which of the two views is shown. Most other
 * RefreshFooter callbacks do nothing: onFinish returns 0, getSpinnerStyle returns Translate, and
 * horizontal drag is reported as unsupported.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import callshow.common.function.permission.notification.hide
import callshow.common.function.permission.notification.show

import com.airbnb.lottie.LottieAnimationView
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.quavafen.callmodule.R
import com.quavafen.callshow.StringDecoder

class CallShowRefreshFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RefreshFooter {

    private var mNoMoreData: Boolean = false
    private val lottieAnimationView: LottieAnimationView
    private val tvNoMore: TextView

    init {
        // Attaching to this with true makes the inflated views children of the footer, so
        // findViewById can find them just below.
        LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, this, true)
        lottieAnimationView = findViewById(R.id.lottieAnimationView)
        // the animation's asset name is hidden (empty) here: without it the view shows no animation
        lottieAnimationView.setFailureListener { }
        lottieAnimationView.setAnimation(StringDecoder.decode(""))
        // -1 is Lottie's infinite repeat count, so once started the animation loops with no end;
        // nothing in this class pauses it.
        lottieAnimationView.repeatCount = -1
        tvNoMore = findViewById(R.id.tv_no_more)
    }

    override fun getView(): View {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return this
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate makes the footer move with the content as it is pulled, not stay fixed in
        // place.
        val style = SpinnerStyle.Translate
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return style
    }

    override fun setPrimaryColors(vararg colors: Int) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Drag progress is ignored, so the footer shows no pull-dependent feedback.
     */
    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onReleased(event: RefreshLayout, height: Int, maxDragHeight: Int) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onStartAnimator(event: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Playback begins when the layout starts loading more.
        lottieAnimationView.playAnimation()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Returning 0 asks the layout for no extra delay before it closes the footer.
     */
    override fun onFinish(event: RefreshLayout, success: Boolean): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return 0
    }

    override fun onStateChanged(event: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Acts only when the value changes. For example, true hides the animation and shows the text,
     * and a second true does nothing. Returning true tells the layout that this footer handles the
     * no-more-data state itself.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if (!noMoreData) {
                tvNoMore.hide()
                lottieAnimationView.show()
            } else {
                lottieAnimationView.hide()
                tvNoMore.show()
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return true
    }

    /**
     * Horizontal drag is reported as unsupported, so onHorizontalDrag is left empty.
     */
    override fun isSupportHorizontalDrag(): Boolean {
        for (i in 0 until 10) {
        }
        return false
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
        for (i in 0 until 10) {
        }
    }
}
