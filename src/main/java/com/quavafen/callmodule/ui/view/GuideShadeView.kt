/*
 * Paints the whole view in a background color and cuts a rounded transparent rectangle out of it,
 * outlined by a dashed rounded border, for a guide overlay. Callers pass target bounds through
 * locationShadeView. At draw time originTop, originEnd and originBottom turn those bounds into the
 * hole's top, right and bottom edges. horizontal and vertical then shift those edges, and each
 * change triggers a redraw. The software layer set in init is what lets the CLEAR paint erase
 * pixels inside this view's own bitmap.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout
import com.quavafen.callshow.StringDecoder
import unnamed.AdLoaderFactory

/**
 * 绘制阴影区域
 */
class GuideShadeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fixed sizes from AdLoaderFactory.dp2px: the hole's left edge uses 12 and its border 10,
     * which puts the border 2 outside it, the same gap as interval on the other sides. The dashes
     * use 5 with gaps of 5, and the corners use radius 10.
     */
    private val innerLeftMargin = AdLoaderFactory.dp2px(12).toFloat()
    private val outerLeftMargin = AdLoaderFactory.dp2px(10).toFloat()
    private val interval = AdLoaderFactory.dp2px(2).toFloat()
    private val dashInterval = AdLoaderFactory.dp2px(5).toFloat()
    private val radius = AdLoaderFactory.dp2px(10).toFloat()

    /**
     * Pulls the hole's right edge and its border leftwards by this amount; the setter calls
     * invalidate, so a change redraws at once.
     */
    var horizontal = 0.0f
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }
        set(value) {
            field = value
            invalidate()
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

    /**
     * Moves the hole's bottom up by the full value and its top down by half of it, so the hole
     * loses 1.5 × vertical in height; for example, 20 makes it 30 shorter.
     */
    var vertical = 0.0f
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(value) {
            field = value
            invalidate()
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    private var finalStar: Float = 0.0f
    private var finalEnd: Float = 0.0f
    private var finalBottom: Float = 0.0f
    private var finalTop: Float = 0.0f

    /**
     * Only stores the bounds and requests no redraw, so they appear at the next onDraw, for
     * instance after horizontal or vertical is set.
     */
    fun locationShadeView(finalStar: Float, finalEnd: Float, finalBottom: Float, finalTop: Float) {
        this.finalStar = finalStar
        this.finalEnd = finalEnd
        this.finalBottom = finalBottom
        this.finalTop = finalTop

        println("${StringDecoder.decode("")}$finalStar${StringDecoder.decode("")}$finalEnd${StringDecoder.decode("")}$finalBottom${StringDecoder.decode("")}$finalTop")
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Half of finalTop: finalTop 200 puts the hole's top at 100 before vertical * 0.5 is added.
     */
    private val originTop: Float
        get() {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return 0.5f * finalTop
        }

    /**
     * 1.5 × finalEnd gives the hole's right edge, so finalEnd 300 yields 450 before horizontal is
     * subtracted.
     */
    private val originEnd: Float
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return 1.5f * finalEnd
        }

    /**
     * 1.5 × finalBottom gives the hole's bottom edge; finalBottom 400 yields 600 before vertical
     * is subtracted.
     */
    private val originBottom: Float
        get() {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return 1.5f * finalBottom
        }

    /**
     * CLEAR mode makes the filled rounded rectangle wipe pixels to transparent instead of painting
     * a color; the paint is built on first use in onDraw.
     */
    private val innerPaint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }

        }
    }

    /**
     * Strokes an outline of width dp2px(1), with dash and gap both dashInterval long and the
     * pattern starting at a phase of one dash length.
     */
    private val outerPaint by lazy {
        Paint().also {
            it.isAntiAlias = true
            it.strokeWidth = AdLoaderFactory.dp2px(1).toFloat()
            it.style = Paint.Style.STROKE
            it.color = Color.parseColor(StringDecoder.decode(""))
            it.pathEffect = DashPathEffect(floatArrayOf(dashInterval, dashInterval), dashInterval)

            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    init {
        // The software layer keeps the CLEAR erase inside this view's own bitmap, so it opens a
        // see-through hole in the background color set next.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
    }

    override fun onDraw(
        canvas: Canvas?
    ) {
        super.onDraw(canvas)
        // The hole: with finalTop 200, finalEnd 300, finalBottom 400 and both offsets 0, it spans
        // from innerLeftMargin to 450 across and from 100 to 600 down; vertical * 0.5 is a Double,
        // hence the toFloat.
        canvas?.drawRoundRect(
            innerLeftMargin,
            (originTop + vertical * 0.5).toFloat(),
            originEnd - horizontal,
            originBottom - vertical,
            radius,
            radius,
            innerPaint
        )
        // The dashed border uses the same edges pushed out by interval on the top, right and
        // bottom, and by the smaller outerLeftMargin on the left, so it surrounds the hole drawn
        // just before.
        canvas?.drawRoundRect(
            outerLeftMargin,
            (originTop + vertical * 0.5 - interval).toFloat(),
            originEnd + interval - horizontal,
            originBottom + interval - vertical,
            radius,
            radius,
            outerPaint
        )

        repeat(10) {  }
    }
}
