/*
 * Styles and reports the category tabs that a TabLayoutMediator builds over a ViewPager2: each tab
 * gets a custom layout, holds its CategoryBean as its tag, and is drawn larger and bold when
 * selected, smaller and normal otherwise. The selected position lives in selectedIndex, which
 * setupWithPager sets and the companion helpers change. As a lifecycle observer the view tracks
 * whether its page is resumed, and category reports go out only while it is. onResume reports the
 * current tab again, so each return to the page is counted.
 */
package com.quavafen.callmodule.ringtone.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import callshow.common.function.permission.notification.NotificationHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.callmodule.R
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecoder
import unnamed.EventTracker

/**
 * 铃声分类的tab布局样式
 */
class RingtoneTabView : TabLayout, DefaultLifecycleObserver {

    private var tabSelectListener: OnTabSelectedListener? = null

    //记录页面是否处于resumed状态
    private var resumed = false

    //记录被选中tab的下标
    private var selectedIndex = 0

    /**
     * selectedIndex is stored before attach() because the mediator runs the lambda below for each
     * tab as it fills the layout, and the lambda reads that index. The two true flags are the
     * mediator's autoRefresh and smoothScroll.
     */
    fun setupWithPager(viewPager2: ViewPager2, bindList: List<CategoryBean>, select: Int) {
        addOnTabSelectedListener(RingtoneTabSelectedListener(this))
        selectedIndex = select
        TabLayoutMediator(this, viewPager2, true, true) { tab, position ->
            val bean = bindList[position]

            // 1.设置自定义布局
            tab.setCustomView(R.layout.view_ring_tab)
            // 2.绑定数据
            tab.tag = bean
            // 3.选中时打点统计
            if (position == selectedIndex) {
                // Does nothing while paused; in that case onResume reports the selected tab later.
                reportCategory(bean.name)
            }
            //4.刷新tab样式，字体大小、间距等
            updateTabStyle(tab, bean, position == selectedIndex)
        }.attach()
    }

    private fun updateTabStyle(tab: Tab, bean: CategoryBean, checked: Boolean) {
        // 1.刷新字体大小
        val nameText: TextView? = tab.customView?.findViewById(R.id.tab_name)
        val tabBackground = tab.customView?.findViewById<View>(R.id.tab_bg)

        //选中样式
        if (checked) {
            // The size is in pixels from the dimension resource; 18 px is used only when
            // customView, its context or its resources are null.
            nameText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (tab.customView?.context?.resources?.getDimensionPixelOffset(R.dimen.base_dp_18)
                    ?: 18).toFloat()
            )
            nameText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (tabBackground != null) {
                NotificationHelper.applyHighlight(tabBackground)
            }
            // Sets left and right padding only, to base_dp_8 here and to base_dp_12 for unselected
            // tabs.
            tab.customView?.setPadding(
                tab.customView?.context?.resources?.getDimensionPixelOffset(R.dimen.base_dp_8)
                    ?: 0, 0, tab.customView?.context?.resources?.getDimensionPixelOffset(R.dimen.base_dp_8)
                    ?: 0, 0
            )
        } else {
            //未选中样式
            nameText?.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                (tab.customView?.context?.resources?.getDimensionPixelOffset(R.dimen.base_dp_16)
                    ?: 16).toFloat()
            )
            nameText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            if (tabBackground != null) {
                NotificationHelper.removeHighlight(tabBackground)
            }
            tab.customView?.setPadding(
                tab.customView?.context?.resources?.getDimensionPixelOffset(R.dimen.base_dp_12)
                    ?: 0, 0, tab.customView?.context?.resources?.getDimensionPixelOffset(R.dimen.base_dp_12)
                    ?: 0, 0
            )
        }
        //频道名称
        nameText?.text = bean.name

    }

    //页面处于resumed状态时打点上报分类
    fun reportCategory(category: String) {
        // The flag changes only in onResume and onPause, which run only if this view has been
        // added as an observer to a lifecycle.
        if (resumed) {
            EventTracker.track(StringDecoder.decode(""), category)
        }
    }

    /**
     * The listener is only stored; getTabSelectListener in the companion hands it out.
     */
    fun setOnTabSelectListener(listener: OnTabSelectedListener) {
        tabSelectListener = listener
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
        // A tab with no tag is skipped, but any tag is cast to CategoryBean.
        getTabAt(selectedIndex)?.tag?.let {
            reportCategory((it as CategoryBean).name)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * JvmStatic helpers that let other code, Java included, reach this view's private state and
     * styling.
     */
    companion object {

        /**
         * tab选中状态变化时刷新样式，选中时打点
         */
        @JvmStatic
        fun handleTabSelected(view: RingtoneTabView, tab: Tab?, selection: Boolean) {
            if (tab != null) {
                // Expects the tag set in setupWithPager; a missing tag or a tag of another type
                // throws here.
                val bean = tab.tag as CategoryBean
                if (selection) {
                    view.reportCategory(bean.name)
                }
                view.updateTabStyle(tab, bean, selection)
            }
        }

        @JvmStatic
        fun setSelectedIndex(view: RingtoneTabView, index: Int) {
            // Neither restyles nor reports; it only changes which tab later tab builds and
            // onResume treat as selected.
            view.selectedIndex = index
        }

        @JvmStatic
        fun getTabSelectListener(view: RingtoneTabView): OnTabSelectedListener? {
            return view.tabSelectListener
        }

    }
}
