/*
 * Draws a small indicator of dots whose alpha and x position follow a progress value. There is a
 * middle dot and one dot at each edge, plus two dots beyond the edges while progress is non-zero.
 * setProgress stores the value and works out a direction from whether it rose or fell. onDraw
 * reads both values to fade the middle dot and brighten one edge dot, and computeCenterX shifts
 * the x of each dot. onMeasure asks for a fixed size from dimension resources, fitted to the
 * parent's spec.
 */
package com.quavafen.callmodule.guide.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.quavafen.callmodule.R
import callshow.common.util.ext.parseColorOr
import com.quavafen.callshow.StringDecoder
import unnamed.StringHelper
import kotlin.math.min

class VideoIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var increasing = false

    private var progress: Float = 0f

    /**
     * This is the resting alpha of the edge dots, 40% of 255. They gain up to 153 on top of it,
     * which brings them to 255 at most.
     */
    private val baseAlpha: Int = 102

    /**
     * The radius is half of base_dp_5, which is also the desired height in onMeasure, so at the
     * default size a dot fills the view's height.
     */
    private val dotRadius: Float = context.resources.getDimensionPixelOffset(R.dimen.base_dp_5) / 2f

    init {
        // the colours' names are hidden: an empty name keeps the paint's own colour (black)
        primaryPaint.color = parseColorOr(StringDecoder.decode(""), Color.BLACK)
        secondaryPaint.color = parseColorOr(StringDecoder.decode(""), Color.BLACK)
    }

    fun setProgress(value: Float) {
        // A value of 0 keeps the last direction. Otherwise a rise sets increasing and a fall or an
        // equal value clears it. For example, 0.3 then 0.5 gives increasing, and 0.5 then 0.2
        // gives decreasing.
        if (value != 0f) {
            if (progress >= value) {
                increasing = false
            } else if (progress < value) {
                increasing = true
            }
        }
        progress = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The middle dot fades from 255 toward 102. Increasing at 0.4 gives 255 − 61.2, so 193.
        // Decreasing at 0.4 uses 0.6 and gives 163. Progress 0 keeps 255.
        primaryPaint.alpha = (255f - 153f * (if (increasing) progress else if (progress != 0f) 1f - progress else 0f)).toInt()
        canvas.drawCircle(computeCenterX(width / 2f), height / 2f, dotRadius, primaryPaint)
        if (!increasing) {
            // The left dot brightens only while decreasing. At progress 0.25 its alpha is 102 +
            // 153 × 0.75 = 216.75, which truncates to 216.
            secondaryPaint.alpha = (baseAlpha + 153 * (if (progress != 0f) 1f - progress else 0f)).toInt()
        } else {
            secondaryPaint.alpha = baseAlpha
        }
        canvas.drawCircle(computeCenterX(dotRadius), height / 2f, dotRadius, secondaryPaint)
        if (increasing) {
            // The right dot brightens only while increasing. At progress 0.5 its alpha is 102 +
            // 76.5, which truncates to 178.
            secondaryPaint.alpha = (baseAlpha + 153 * progress).toInt()
        } else {
            secondaryPaint.alpha = baseAlpha
        }
        canvas.drawCircle(computeCenterX(width - dotRadius), height / 2f, dotRadius, secondaryPaint)
        // The two dots beyond the view's edges are drawn only while progress is non-zero, at
        // resting alpha.
        if (progress != 0f) {
            secondaryPaint.alpha = baseAlpha
            canvas.drawCircle(computeCenterX(dotRadius - width / 2f), height / 2f, dotRadius, secondaryPaint)
            canvas.drawCircle(computeCenterX(width + width / 2f - dotRadius), height / 2f, dotRadius, secondaryPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size is base_dp_25 wide and base_dp_5 high, and measureDimension then fits
        // it to the parent's specs.
        val width = context.resources.getDimensionPixelOffset(R.dimen.base_dp_25)
        val height = context.resources.getDimensionPixelOffset(R.dimen.base_dp_5)
        setMeasuredDimension(measureDimension(width, widthMeasureSpec), measureDimension(height, heightMeasureSpec))
    }

    // Exact specs win, at-most specs cap the desired size.
    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.EXACTLY -> specSize
            MeasureSpec.AT_MOST -> min(desiredSize, specSize)
            else -> desiredSize
        }
    }

    // Shifts a dot's x position according to the current progress and direction.
    private fun computeCenterX(defaultX: Float): Float {
        val centerX = width / 2f
        return when {
            // While increasing, each dot slides left by progress times the gap between the centre
            // and the left dot. At progress 1 the middle dot lands at x = dotRadius, where the
            // left dot was.
            increasing -> defaultX - (centerX - dotRadius) * progress
            else -> StringHelper.lerp(centerX, dotRadius, if (progress != 0f) 1f - progress else 0f, defaultX)
        }
    }
}
