/*
 * Builds a title bar with a back image, a title text and a right-hand action text by inflating
 * view_common_action into itself, then forwards each setter to one of those three child views.
 * Every constructor runs init, so the three lateinit references are filled before any getter or
 * setter can be called. The setters that take a view only swap the stored reference, so later
 * setters act on the passed view, which is not added to this layout.
 */
package com.quavafen.callmodule.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.callmodule.R

/**
 * desc   : 带右侧button的ActionBar
 */
class CommonActionBar : FrameLayout {
    /**
     * Filled by init from ids in view_common_action; getBackButton, setBackButtonImg and
     * setBackButtonOnClickListener all work on whatever view this holds.
     */
    private lateinit var mBackButton: ImageView
    private lateinit var mTitle: TextView
    private lateinit var mActionRight: TextView

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @SuppressLint("InflateParams")
    private fun init() {
        // Inflating with a null parent drops the layout root's own layout_ attributes, and addView
        // then gives it the FrameLayout defaults; the findViewById calls below can only find the
        // children once the view is attached here.
        val view = LayoutInflater.from(context).inflate(R.layout.view_common_action, null)
        addView(view)
        mBackButton = findViewById<ImageView>(R.id.iv_back)
        mTitle = findViewById<TextView>(R.id.tv_coin_tip)
        mActionRight = findViewById<TextView>(R.id.btn_action_right)
    }

    fun getBackButton(): ImageView {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return mBackButton
    }

    fun setBackButton(backButton: ImageView) {
        mBackButton = backButton
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun getTitle(): TextView {
        repeat(10) {  }
        return mTitle
    }

    /**
     * Replaces only the reference: the old title stays in the layout, and setTitle(String?) and
     * setTextColor then target the passed view.
     */
    fun setTitle(title: TextView) {
        mTitle = title
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun setActionBg(resId: Int) {
        mActionRight.setBackgroundResource(resId)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun setActionButtonOnClickListener(onClickListener: View.OnClickListener?) {
        // A null listener clears any listener set earlier on the action text.
        mActionRight.setOnClickListener(onClickListener)
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun setActionColor(color: Int) {
        mActionRight.setTextColor(color)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setActionName(actionName: String) {
        mActionRight.text = actionName
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setActionVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden action takes no room in the bar.
        mActionRight.visibility = if (visible) VISIBLE else GONE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setBackButtonImg(resourceId: Int) {
        mBackButton.setImageResource(resourceId)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun setBackButtonOnClickListener(onClickListener: View.OnClickListener) {
        mBackButton.setOnClickListener(onClickListener)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun setTextColor(color: Int) {
        // Colors the title only; the action text's color is changed through setActionColor.
        mTitle.setTextColor(color)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setTitle(title: String?) {
        // Writes into whichever TextView is stored now, so after setTitle(TextView) the text goes
        // to that view; null shows empty text.
        mTitle.text = title
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
