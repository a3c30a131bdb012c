/*
 * A View for a horizontal progress bar: setProgress clamps a fraction to 0..1 and requests a
 * redraw, and two draw helpers stroke a round-capped line across the view. One draws a plain
 * background track and the other a gradient-shaded foreground whose length scales with the
 * fraction. Both helpers set the shared stroke width to the view's height, and both need init to
 * have built the lateinit paints first.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View

import com.quavafen.callshow.StringDecoder

class HorizontalProgressView : View {
    private var mBackgroundColor: Int = 0
    private lateinit var mBackgroundPaint: Paint
    private var mForegroundColor: Int = 0
    private var mForegroundColorStart: Int = 0
    private var mForegroundColorEnd: Int = 0
    private lateinit var mForegroundPaint: Paint
    private var mStrokeWidth: Int = 0


    /**
     * Fill fraction, kept within 0..1 by setProgress and read by drawForeground.
     */
    private var mProgress: Float = 0.toFloat()

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * Only the background paint gets a fixed colour here, because the foreground is coloured by a
     * gradient shader set at draw time.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        mBackgroundColor = Color.parseColor(StringDecoder.decode(""))
        mForegroundColor = Color.parseColor(StringDecoder.decode(""))
        mForegroundColorStart = Color.parseColor(StringDecoder.decode(""))
        mForegroundColorEnd = Color.parseColor(StringDecoder.decode(""))

        mBackgroundPaint = Paint()
        mBackgroundPaint.isAntiAlias = true
        mBackgroundPaint.isDither = true
        mBackgroundPaint.style = Paint.Style.STROKE
        mBackgroundPaint.strokeCap = Paint.Cap.ROUND
        mBackgroundPaint.color = mBackgroundColor

        mForegroundPaint = Paint()
        mForegroundPaint.isAntiAlias = true
        mForegroundPaint.isDither = true
        mForegroundPaint.style = Paint.Style.STROKE
        mForegroundPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun drawBackground(canvas: Canvas) {
        val width = width
        val height = height
        mStrokeWidth = height
        mBackgroundPaint.strokeWidth = mStrokeWidth.toFloat()
        // Insetting both ends by half the stroke keeps the round caps inside the view; with width
        // 200 and height 20, the line runs from x 10 to 190 at y 10.
        val x0 = (mStrokeWidth / 2).toFloat()
        val y0 = (height / 2).toFloat()
        val x1 = (width - mStrokeWidth / 2).toFloat()
        val y1 = y0
        canvas.drawLine(x0, y0, x1, y1, mBackgroundPaint)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    private fun drawForeground(canvas: Canvas) {
        val width = width
        val height = height
        mStrokeWidth = height
        mForegroundPaint.strokeWidth = mStrokeWidth.toFloat()


        // The gradient spans the full width, not the filled length, so a partial bar shows only
        // the start of the colour range.
        val linearGradient = LinearGradient(0f, 0f, width.toFloat(), 0f, mForegroundColorStart,mForegroundColorEnd, Shader.TileMode.CLAMP)
        mForegroundPaint.shader = linearGradient

        val x0 = mStrokeWidth / 2
        // The usable span (width minus stroke) is scaled by the fraction; with width 200, height
        // 20 and progress 0.5, x1 = 10 + 90 = 100.
        val x1 = x0 + ((width - mStrokeWidth) * mProgress).toInt()
        val y0 = (height / 2).toFloat()
        val y1 = y0

        canvas.drawLine(x0.toFloat(), y0, x1.toFloat(), y1, mForegroundPaint)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Out-of-range input is clamped rather than rejected, e.g. 1.4 becomes 1 and -0.2 becomes 0.
     */
    fun setProgress(progress: Float) {
        mProgress = progress
        if (mProgress < 0) {
            mProgress = 0f
        }
        if (mProgress > 1) {
            mProgress = 1f
        }
        invalidate()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
