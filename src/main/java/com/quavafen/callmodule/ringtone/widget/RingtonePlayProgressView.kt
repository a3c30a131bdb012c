package com.quavafen.callmodule.ringtone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.quavafen.callmodule.R
import callshow.common.util.ext.parseColorOr
import com.quavafen.callshow.StringDecoder

/**
 * 自定义铃声播放进度控件
 */
class RingtonePlayProgressView : View {

    private var baseLineWidth = 0F
    private var baseDotRadius = 0F
    private var baseCenterX = 0F
    private var baseCenterY = 0F
    // the colours' names are hidden: an empty name keeps a paint's own colour (black)
    private val baseColor = parseColorOr(StringDecoder.decode(""), Color.BLACK)
    private val baseColor1 = parseColorOr(StringDecoder.decode(""), Color.BLACK)
    private val baseColor2 = parseColorOr(StringDecoder.decode(""), Color.BLACK);
    private val baseColor3 = parseColorOr(StringDecoder.decode(""), Color.BLACK);
    private var mShader: LinearGradient? = null
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mPaint1 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaint2 = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mPath = Path()
    private val mPath1 = Path()
    private var mRectF1 = RectF()

    private val mPathMeasure = PathMeasure()

    private var pos = FloatArray(2)
    private var tan = FloatArray(2)

    var progress = 0F
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 用来测量View的大小的方法
     * @param measureSpec
     * @param defaultSize
     */
    private fun measureDimension(defaultSize: Int, measureSpec: Int): Int {
        var result = 0

        // Read the measure spec mode and size
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.UNSPECIFIED -> {
                result = defaultSize
            }
            MeasureSpec.EXACTLY -> {
                result = specSize
            }
            MeasureSpec.AT_MOST -> {
                /*
                 * In case of AT_MOST we will frame the bounds of the View to
                 * the required size specifications only if the default size of
                 * View is greater than the required specifications
                 */
                if (defaultSize > specSize) {
                    result = specSize
                } else {
                    result = defaultSize
                }
            }
            else -> {
                /*
                 * This code will never be executed
                 */
                result = defaultSize
            }
        }
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        /*
      Since we will have a donut shape, we will have a circule view. Therefore,
      we should ensure that our view has the same width and height
     */
        val width: Int = measureDimension(200, widthMeasureSpec)
        val height: Int = measureDimension(200, heightMeasureSpec)
        // we get the Maximum dimension
        val chartSize = Math.max(width, height)
        setMeasuredDimension(chartSize, chartSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        baseLineWidth = resources.getDimensionPixelOffset(R.dimen.base_dp_1).toFloat()
        baseDotRadius = baseLineWidth

        baseCenterX = (this.width / 2F)
        baseCenterY = (this.height / 2F)

        // 圆环向内缩进半个圆点半径和半个线宽，避免被裁切
        val inset = baseDotRadius / 2 + baseLineWidth / 2

        mRectF1.set(
            inset,
            inset,
            this.width - inset,
            this.height - inset
        )
        mShader = LinearGradient(
            0F,
            0F,
            0F,
            mRectF1.bottom,
            baseColor,
            baseColor1,
            Shader.TileMode.REPEAT
        )
    }

    override fun onDraw(canvas: Canvas) {
        mPaint1.color  =baseColor2
        mPaint1.style = Paint.Style.STROKE
        mPaint1.strokeWidth = baseLineWidth
        mPath1.reset()
        mPath1.moveTo(baseCenterX,baseCenterY)
        mPath1.addArc(mRectF1,-90F, 360F)
        canvas.drawPath(mPath1, mPaint1)
        // 进度路径重置
        mPath.reset()

        mPaint.shader = mShader
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = baseLineWidth
        // 进度环
        mPath.addArc(mRectF1, -90F, progress * 360)
        canvas.drawPath(mPath,mPaint)

        mPathMeasure.setPath(mPath1, true)

        mPathMeasure.getPosTan(mPathMeasure.length * progress, pos, tan)

        mPaint2.color = baseColor3
        canvas.drawCircle(pos[0], pos[1], baseDotRadius, mPaint2)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
