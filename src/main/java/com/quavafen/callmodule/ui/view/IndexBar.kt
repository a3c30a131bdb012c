/*
 * A vertical index strip that draws a fixed column of labels and lets a touch on a label scroll a
 * linked list to the first contact whose tag matches it. Every constructor runs init, which reads
 * the text size and color, then builds the labels and the paint. Callers must then call
 * setDataSource, setLayoutManager and setToastView before the first touch, because those fields
 * are lateinit. onSizeChanged splits the padded height into equal rows (mIndexH), and onDraw and
 * onTouchEvent both use that row height to map rows to labels. Each touch shows the label in the
 * toast view and hides it one second after the last touch.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import callshow.common.util.NameSpellingUtil

import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecoder

import unnamed.AdLoaderFactory

import kotlin.math.min

class IndexBar : View {
    private var mWidth 	    //控件宽度
            = 0
    private var mHeight 	//控件高度
            = 0
    private var mIndexW    //索引部分宽
            = 0
    /**
     * Row height in pixels; it stays 0 until onSizeChanged runs.
     */
    private var mIndexH    //索引部分高
            = 0
    private var mTextSize   //字体大小
            = 0
    private var mTextColor  //字体颜色
            = 0
    private var mIndexPaddingTop    //索引部分的上内边距
            = 0
    private var mIndexPaddingBottom    //索引部分的下内边距
            = 0
    private var mIndexPaddingLeft    //索引部分的左内边距
            = 0
    private var mIndexPaddingRight    //索引部分的右内边距
            = 0
    private lateinit var mIndexDatas   //索引文字数据
            : MutableList<String>
    private lateinit var mPaint  //画笔
            : Paint
    /**
     * The list exactly as passed to setDataSource; it is searched in order by tag.
     */
    private lateinit var mContactThemeList
            : List<ContactInfo>
    private lateinit var mLayoutManager
            : LinearLayoutManager
    private lateinit var mToastView: TextView

    /**
     * Holds 27 labels, each from StringDecoder.decode; their order is the top-to-bottom row order.
     */
    private val INDEX_STRING = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    )

    private val indexBounds = Rect()
    /**
     * Main-looper handler used only to hide the toast, so clearing all of its callbacks affects
     * nothing else.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mIndexTouchListener: OnIndexTouchListener = object : OnIndexTouchListener {
        override fun onMotionEnd() {
        }

        override fun onIndexTouch(index: Int) {
            // onTouchEvent has already clamped index to 0..size-1, so this lookup cannot go out of
            // range.
            val label = mIndexDatas[index]
            showToastView(label)
            // Returns the first matching row, or -1 if none matches; the range check below drops
            // -1, so a label with no contacts shows the toast but does not scroll.
            val position = getPositionByIndex(label)
            if (position >= 0 && position < mLayoutManager.itemCount) {
                // Offset 0 places the matched item at the top of the list.
                mLayoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
    }

    /**
     * 获取索引在联系人列表中的位置
     * @param index 索引字符串
     * @return 位置，未找到时为 -1
     */
    private fun getPositionByIndex(index: String): Int {
        // A linear scan on every DOWN and MOVE event, so its cost grows with the size of the list.
        for (i in mContactThemeList.indices) {
            if (TextUtils.equals(index, mContactThemeList[i].tag)) {
                return i
            }
        }
        return -1
    }

    /**
     * 初始化操作
     */
    private fun init(context: Context?, attrs: AttributeSet?) {
        //获取自定义属性值
        context?.apply {
            val array = obtainStyledAttributes(attrs, R.styleable.IndexBar)
            val indexCount = array.indexCount
            // Only attributes that resolved to a value are visited, so an unset size or color
            // keeps its field default of 0.
            for (index in 0 until indexCount) {
                when (val attr = array.getIndex(index)) {
                    R.styleable.IndexBar_bar_textSize -> {
                        mTextSize = array.getDimensionPixelSize(
                            attr,
                            AdLoaderFactory.dp2px(context, 12)
                        )
                    }

                    R.styleable.IndexBar_bar_textColor -> {
                        mTextColor = array.getColor(attr, Color.BLACK)
                    }

                    else -> {}
                }
            }
            // Must come after every read from the array.
            array.recycle()
        }

        //初始化数据
        initData()
        //初始化画笔
        initPaint()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        //初始化数据
        mIndexDatas = mutableListOf<String>()
        // Copies the array into a list owned by this view.
        mIndexDatas.addAll(INDEX_STRING)

        mIndexPaddingTop = AdLoaderFactory.dp2px(context, 5)
        mIndexPaddingBottom = AdLoaderFactory.dp2px(context, 5)
        mIndexPaddingLeft = AdLoaderFactory.dp2px(context, 1)
        mIndexPaddingRight = AdLoaderFactory.dp2px(context, 1)
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        //初始化画笔
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.textSize = mTextSize.toFloat()
        mPaint.color = mTextColor
    }

    /**
     * 显示Toast
     * @param index 内容
     */
    private fun showToastView(index: String) {
        // Cancels the pending hide, so quick repeated touches keep the toast visible until one
        // second after the last touch.
        mHandler.removeCallbacksAndMessages(null)
        mToastView.visibility = View.VISIBLE
        mToastView.text = index
        mHandler.postDelayed({ mToastView.visibility = View.GONE }, 1000)
    }

    /**
     * 数据排序（排序结果不会写回）
     */
    private fun sortData(data: List<ContactInfo>) {
        // Each comparison spells both names, then turns the spellings into sort keys. A key equal
        // to the decoded constant sorts after any other key. Otherwise the two keys compare
        // lexicographically, so a key that is not the constant compared with one that is gives -1.
        data.sortedWith(Comparator { lhs, rhs ->
            val sortString1 = NameSpellingUtil.toSpelling(lhs.name)
            val sortString2 = NameSpellingUtil.toSpelling(rhs.name)

            val str1 = NameSpellingUtil.toSortKey(sortString1)
            val str2 = NameSpellingUtil.toSortKey(sortString2)

            if (TextUtils.equals(str1, StringDecoder.decode(""))
                && !TextUtils.equals(str2, StringDecoder.decode(""))
            ) {
                return@Comparator 1
            } else if (!TextUtils.equals(str1, StringDecoder.decode(""))
                && TextUtils.equals(
                    str2,
                    StringDecoder.decode("")
                )
            ) {
                return@Comparator -1
            } else {
                return@Comparator str1.compareTo(str2)
            }
        })
    }


    /**
     * 绘制
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //排除内边距
        val top = paddingTop
        for (i in mIndexDatas.indices) {
            //绘制索引文字
            val index = mIndexDatas[i]
            //获取文字Bounds，无法获取其高度
            mPaint.getTextBounds(index, 0, index.length, indexBounds)
            //获取其绘制中心点(getFontMetrics>>Paint 所选字体的度量标准)
            //此高度可用于确定文本行的上部和下部之间的差距。
            val fontMetrics = mPaint.fontMetrics
            //baseline（底线）， bottom（可视底线）
            val baseY = ((mIndexH - fontMetrics.bottom - fontMetrics.top) / 2).toInt()
            //计算X轴起点
            val x = ((mWidth - indexBounds.width()) / 2).toFloat()
            //计算Y轴起点
            val y = (top + i * mIndexH + baseY).toFloat()
            canvas.drawText(index, x, y, mPaint)
        }
    }

    /**
     * 测量
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //宽度
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        //高度
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        //需要算出索引文字中最大的
        var maxText = 0 //最大的
        var textHeight = 0 //文字高度
        for (index in mIndexDatas) {
            mPaint.getTextBounds(index, 0, index.length, indexBounds)
            // Tracks the widest and tallest label, so every row is sized to the largest one.
            maxText = maxText.coerceAtLeast(indexBounds.width())
            textHeight = textHeight.coerceAtLeast(indexBounds.height())
        }

        //最大宽度
        val maxWidth: Int = paddingLeft + maxText + paddingRight
        //最大高度
        val maxHeight: Int = (textHeight
                + mIndexPaddingTop + mIndexPaddingBottom) * mIndexDatas.size
        //宽度
        var width = widthSize
        // Only AT_MOST shrinks the size to the content; EXACTLY and UNSPECIFIED keep the spec
        // size.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = min(maxWidth, widthSize)
        }

        //高度
        var height = heightSize
        if (heightMode == MeasureSpec.AT_MOST) {
            height = min(maxHeight, heightSize)
        }

        setMeasuredDimension(width, height)
    }

    /**
     * 大小发生变化
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        //IndexBar宽高
        mWidth = w
        mHeight = h
        //索引部分宽高
        val indexHeight = (h - paddingTop - paddingBottom) / mIndexDatas.size
        val indexWidth = w - paddingLeft - paddingRight

        this.mIndexW = indexWidth
        this.mIndexH = indexHeight
    }

    /**
     * 触摸事件
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                //排除高度
                val y = event.y
                val moveHeight = y - paddingTop //滑动距离（y - 上内边距）

                //定位
                var position = (moveHeight / mIndexH).toInt() //滑动的位置下标
                if (position < 0) position = 0 //适配position的范围，避免越界
                if (position >= mIndexDatas.size) position = mIndexDatas.size - 1

                //回调
                mIndexTouchListener.onIndexTouch(position)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> mIndexTouchListener.onMotionEnd()
            else -> {}
        }
        // Returns true to consume the whole gesture, so MOVE, UP and CANCEL events keep arriving.
        return true
    }

    /**
     * 自定义View构造器
     * @param context  用于加载布局（可在xml中设置，可在代码中设置）
     * @param attrs    用于加载配置属性（只能在xml中设置）
     * @param defStyleAttr 用于加载默认配置属性（代码中设置）
     */
    constructor(context: Context?) : super(context) {
        // All three constructors end in init; defStyleAttr is passed only to super.
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * 设置数据源
     */
    fun setDataSource(source: List<ContactInfo>) {
        // getPositionByIndex searches this list as given, so its order must match the adapter's
        // order for scroll positions to line up.
        mContactThemeList = source
        sortData(source)
    }

    /**
     * 设置布局管理
     */
    fun setLayoutManager(layoutManager: LinearLayoutManager) {
        // Must be set before the first touch, or the lateinit access throws.
        mLayoutManager = layoutManager
    }

    fun setToastView(toastView: TextView) {
        mToastView = toastView
    }

    /**
     * 索引触摸监听
     */
    interface OnIndexTouchListener {
        /**
         * Called on UP and CANCEL; the listener inside this view does nothing here.
         */
        fun onMotionEnd()

        fun onIndexTouch(index: Int)
    }


}
