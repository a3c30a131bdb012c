/*
 * Full-screen guide dialog that starts with its content hidden, animates a shade over one list
 * item, then shows the content. Callers must call setAnimationPosition with the list's top offset.
 * That stores rvTop, places the finger and shade views through layoutAllView, and runs the
 * animation. Tapping the shade reports a page, runs the block from setSettingBlock, then
 * dismisses. show() also reports a page.
 */
package com.quavafen.callmodule.ui.dialog.newprocess

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ScreenUtils
import com.quavafen.base.ext.hideView
import com.quavafen.base.ext.showView
import com.quavafen.callmodule.databinding.DialogNewProcessABinding
import com.quavafen.callshow.StringDecoder
import callshow.common.util.PageLoader
import unnamed.AdLoaderFactory.dp2px as dp

class NewPeopleADialog(activity: Activity) : NewPeopleDialog<DialogNewProcessABinding>(activity) {

    /**
     * 替换设置为来电秀的操作
     */
    private var setCallShowBlock: (() -> Unit)? = null
    private val screenWidth by lazy { ScreenUtils.getAppScreenWidth() }
    /**
     * Integer math: multiplying before dividing keeps precision, so a 1080-wide screen gives 420.
     */
    private val fingerStartMargin by lazy {
        screenWidth * 140 / 360
    }
    // 含有宽高的一对数据 (first是宽，second是高)
    private val itemSize by lazy {
        val itemW = (screenWidth - dp(44)) / 2
        val itemH = itemW * 210 / 158
        itemW to itemH
    }
    /**
     * Stays 0 until setAnimationPosition runs, so layout depends on that call.
     */
    private var rvTop = 0

    override fun initBinding() {
        binding = DialogNewProcessABinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // The content stays hidden until the shade animation ends.
        binding.contentView.hideView()
        binding.guideShadeView.setOnClickListener {
            PageLoader.loadPage(StringDecoder.decode(""), false, 2)
            setCallShowBlock?.invoke()
            dismiss()
        }
    }

    /**
     * 请不要直接修改该代码设置动画的播放位置
     * 使用setAnimationPosition的方式设置类似setSettingBlock
     *
     * position 中心RecycleView的距离顶部的距离
     */
    fun setAnimationPosition(position: Int) {
        this.rvTop = position
        layoutAllView()
        // Both animators start at 0 and run together for 1500 ms. This one ends at rvTop + dp(32),
        // the same value as the last argument given to locationShadeView.
        val firstAnimator = ObjectAnimator.ofFloat(
            binding.guideShadeView, StringDecoder.decode(""), 0f, (rvTop + dp(32)).toFloat())
        // This is half of itemW + dp(16), so 87 for the 158-wide item above if dp(16) is 16.
        val endValue = (itemSize.first + dp(16)) * 0.5
        val secondAnimator = ObjectAnimator.ofFloat(
            binding.guideShadeView, StringDecoder.decode(""), 0f, endValue.toFloat())
        AnimatorSet().apply {
            playTogether(firstAnimator, secondAnimator)
            duration = 1500L
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) {
                    // This is the only place the content view becomes visible again.
                    binding.contentView.showView()
                }

                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    fun setSettingBlock(block: () -> Unit) {
        setCallShowBlock = block
    }

    /**
     * 自由布局所有位置内容
     */
    private fun layoutAllView() {
        val fingerLayoutParams = binding.fingerView.layoutParams as ConstraintLayout.LayoutParams
        fingerLayoutParams.apply {
            // Places the finger itemH below rvTop, at the bottom edge of a first-row item.
            topMargin = itemSize.second + rvTop
            marginStart = fingerStartMargin
        }
        // Assigning the params back makes the view apply the changed margins.
        binding.fingerView.layoutParams = fingerLayoutParams
        binding.guideShadeView.locationShadeView(dp(20).toFloat(),
            (itemSize.first + dp(18)).toFloat(),
            (rvTop + dp(38) + itemSize.second).toFloat(),
            (rvTop + dp(32)).toFloat()
        )
    }

    override fun show() {
        super.show()
        // 弹窗展示
        PageLoader.loadPage(StringDecoder.decode(""), false, 2)
    }

}
