/*
 * Draws grouped section headers for a contact list in a RecyclerView, grouping rows by each
 * ContactInfo's tag. getItemOffsets reserves a header-high gap above the first row and above each
 * row whose tag differs from the previous row's; onDraw paints background and tag text into those
 * gaps; onDrawOver paints a pinned header for the first visible row over the list. When the next
 * row starts a new group and the current row has nearly scrolled away, the pinned header is
 * shifted up so the incoming header appears to push it out. Sizes and colours are set once at
 * construction and shared through one Paint and one Rect.
 */
package com.quavafen.callmodule.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.quavafen.callmodule.data.model.ContactInfo
import com.quavafen.callshow.StringDecoder

import unnamed.AdLoaderFactory

/**
 * contactInfos is indexed directly by RecyclerView positions, so it must follow the adapter's item
 * order; positions outside its range are skipped.
 */
class ContactItemDecoration (val context: Context, val contactInfos: List<ContactInfo>): RecyclerView.ItemDecoration() {
    private var mItemHeight = 0
    private var mPaddingLeft = 0
    private var mTitleSize = 0
    private var mTitleColor = 0
    private var mItemBgColor = 0
    private lateinit var mPaint: Paint
    private lateinit var mBounds: Rect

    /**
     * Runs at construction, so the lateinit Paint and Rect and all sizes exist before the
     * RecyclerView calls any decoration method.
     */
    init {
        init()
    }

    private fun init() {
        // Pixel sizes are computed once from the context: header height from 30, text indent from
        // 13, and text size from 15 via QMUIDisplayHelper.sp2px.
        mItemHeight = AdLoaderFactory.dp2px(
            context,
            30
        )
        mPaddingLeft = AdLoaderFactory.dp2px(
            context,
            13
        )
        mTitleSize = QMUIDisplayHelper.sp2px(
            context,
            15
        )
        // Both colours are parsed once; Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse, which would fail construction.
        mItemBgColor = Color.parseColor(StringDecoder.decode(""))
        mTitleColor = Color.parseColor(StringDecoder.decode(""))
        // The Paint and Rect are shared by every draw, so each draw sets colour and text size
        // again before using them.
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mBounds = Rect()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // A row being removed can report NO_POSITION (-1); the range check then leaves outRect as
        // super set it.
        val position = parent.getChildAdapterPosition(view)
        if (contactInfos.isNotEmpty() && position >= 0 && position <= contactInfos.size - 1) {
            if (position == 0) {
                // Kotlin turns this into outRect.set(left, top, right, bottom), reserving
                // mItemHeight above the first row.
                outRect[0, mItemHeight, 0] = 0
            } else {
                // TextUtils.equals treats two nulls as equal. Example: tags A, A, B give gaps
                // above rows 0 and 2 only.
                if (!TextUtils.equals(
                        contactInfos[position].tag,
                        contactInfos[position - 1].tag
                    )
                ) {
                    outRect[0, mItemHeight, 0] = 0
                } else {
                    outRect[0, 0, 0] = 0
                }
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        var i = 0
        val count = childCount
        while (i < count) {
            val view = parent.getChildAt(i)
            val params = view.layoutParams as RecyclerView.LayoutParams
            // Uses the layout position, which matches where the view is drawn, while
            // getItemOffsets uses the adapter position.
            val position = params.viewLayoutPosition
            if (contactInfos.isNotEmpty() && position >= 0 && position <= contactInfos.size - 1) {
                // 为View绘制背景色和标题
                if (position == 0) {
                    // Uses the same group rule as getItemOffsets, so each header lands in a gap
                    // reserved for it.
                    drawItem(c, left, right, view, contactInfos[position].tag)
                } else {
                    if (!TextUtils.equals(
                            contactInfos[position].tag,
                            contactInfos[position - 1].tag
                        )
                    ) {
                        drawItem(
                            c,
                            left,
                            right,
                            view,
                            contactInfos[position].tag
                        )
                    }
                }
            } else {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
                // Returning ends the whole pass, so later children in this loop get no header.
                return
            }
            i++
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Requires a LinearLayoutManager: another manager throws ClassCastException, and none
        // throws NullPointerException on the next line.
        val manager = parent.layoutManager as LinearLayoutManager?
        val position = manager!!.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition gives -1 when nothing is visible, and the range check then
        // returns early.
        if (contactInfos.isNotEmpty() && position >= 0 && position <= contactInfos.size - 1) {
            val title = contactInfos[position].tag
            // 获取当前可视界面Item的ViewHolder
            val holder = parent.findViewHolderForLayoutPosition(position)
            // The !! requires a laid-out ViewHolder at the first visible position; if there is
            // none, this throws.
            val itemView: View = holder!!.itemView
            // 下一个Item的位置
            val nextPosition = position + 1
            // 是否存在下一个
            val hasNext =
                nextPosition < contactInfos.size
            // 下一个Item标题不相同，需要绘制新的标题高度
            val isDrawUp = (hasNext
                    && !TextUtils.equals(contactInfos[position].tag, contactInfos[nextPosition].tag)) &&
                    itemView.top + itemView.height < mItemHeight
            // 移动画布，实现标题推移效果
            if (isDrawUp) {
                // Example: with a 90px header, a row at top -50 and 120px tall ends at 70 < 90, so
                // the canvas moves by 70 - 90 = -20 and the pinned header slides up 20px.
                c.save()
                c.translate(0f, (itemView.top + itemView.height - mItemHeight).toFloat())
            }
            // 绘制当前拦截层颜色和标题
            mPaint!!.color = mItemBgColor
            // The pinned band starts at the list's top padding and is mItemHeight tall, covering
            // rows beneath it.
            c.drawRect(
                parent.paddingLeft.toFloat(),
                parent.paddingTop.toFloat(),
                (parent.right - parent.paddingRight).toFloat(),
                (parent.paddingTop + mItemHeight).toFloat(),
                mPaint
            )
            mPaint!!.color = mTitleColor
            mPaint!!.textSize = mTitleSize.toFloat()
            mPaint!!.getTextBounds(title, 0, title.length, mBounds)
            // The baseline is top + 90 - (45 - 20) = top + 65 for a 90px header and 40px-high
            // text, which roughly centres the text; x adds the row's left padding.
            c.drawText(
                title,
                (mPaddingLeft + itemView.paddingLeft).toFloat(),
                (parent.paddingTop + mItemHeight - (mItemHeight / 2 - mBounds.height() / 2)).toFloat(),
                mPaint
            )
            // Pairs with save above, so the translation applies only to the pinned header and not
            // to later drawing.
            if (isDrawUp) {
                c.restore()
            }
            for (i in 0..9) {
            }
        } else {
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }
    }

    /**
     * 绘制Item对象
     *
     * @param canvas
     * @param left   ItemView的左边距
     * @param right  ItemView的右边距
     * @param view   待处理的View
     * @param title  标题内容
     */
    private fun drawItem(canvas: Canvas, left: Int, right: Int, view: View, title: String) {
        // 绘制背景区域
        mPaint!!.color = mItemBgColor
        // The band fills the gap reserved directly above the row, from view.top - mItemHeight to
        // view.top.
        canvas.drawRect(
            left.toFloat(),
            (view.top - mItemHeight).toFloat(),
            right.toFloat(),
            view.top.toFloat(),
            mPaint
        )
        // 绘制标题
        mPaint!!.color = mTitleColor
        mPaint!!.textSize = mTitleSize.toFloat()
        mPaint!!.getTextBounds(title, 0, title.length, mBounds)
        // The text is centred the same way as in the pinned header, measured up from view.top, but
        // x here ignores the row's own padding.
        canvas.drawText(
            title,
            mPaddingLeft.toFloat(),
            (view.top - (mItemHeight / 2 - mBounds.height() / 2)).toFloat(),
            mPaint
        )
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
