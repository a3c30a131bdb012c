/*
 * Gives SmartRefreshLayout a pull-down header whose look comes entirely from view_refresh_header,
 * inflated into this FrameLayout when it is built. Every drag, release, state and colour callback
 * is left empty, so the header never changes with the gesture. Its only choices are the spinner
 * style, the zero close delay and turning off horizontal drag.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.quavafen.callmodule.R

/**
 * The pull-down header of callmodule's lists: a spinner above the content while it refreshes.
 */
class CallShowRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RefreshHeader {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this, true)
    }

    override fun getView(): View = this

    /**
     * With Translate, the header moves down together with the content, rather than staying fixed
     * behind it.
     */
    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun setPrimaryColors(vararg colors: Int) {}

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {}

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    /**
     * The value returned is the delay in milliseconds before the layout closes the header, so 0
     * closes it at once when the refresh ends.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 0

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {}

    override fun isSupportHorizontalDrag(): Boolean = false

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {}
}
