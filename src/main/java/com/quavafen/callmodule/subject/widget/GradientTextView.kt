/*
 * Paints this view's text with a three-color linear gradient that runs diagonally from the
 * top-left to the bottom-right corner. The colors are parsed once when the view is built, and
 * onLayout rebuilds the shader whenever the bounds change, so the gradient always spans the
 * current size.
 */
package com.quavafen.callmodule.subject.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.quavafen.callshow.StringDecoder

class GradientTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    // 渐变颜色数组
    private val gradientColors = intArrayOf(  // 提前定义颜色数组
        Color.parseColor(StringDecoder.decode("")), // 起始颜色
        Color.parseColor(StringDecoder.decode("")), // 中间颜色
        Color.parseColor(StringDecoder.decode("")) // 结束颜色
    )
    /**
     * The stops at 0, 0.5 and 1 put the middle color exactly halfway along the diagonal. The array
     * length must match the three colors, or LinearGradient throws IllegalArgumentException.
     */
    private val gradientPositions = floatArrayOf(0f, 0.5f, 1f)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The shader is rebuilt only when the bounds changed. Width and height are already final
        // here because super.onLayout has run.
        if (changed) {
            paint.shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                gradientColors,
                gradientPositions,
                Shader.TileMode.CLAMP
            )
        }
    }
}
