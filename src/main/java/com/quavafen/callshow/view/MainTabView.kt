/*
 * A bottom tab bar built on TabLayout that pairs its tabs with a ViewPager2 through
 * TabLayoutMediator and fills each tab's custom view from a MainTabBean. setupWithPager must run
 * first. It picks the background and text colours per variant, installs the internal selection
 * listener, preloads icons, attaches the mediator, and then lifts clipping around the centre tab.
 * Selection changes go through dispatchTabState into updateTabView, which swaps the icon, text
 * colour and red point, while updateTabInfo records the tab name, reports events and clears the
 * persisted red-point flag.
 */
package com.quavafen.callshow.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import callshow.common.function.permission.notification.gone
import callshow.common.function.permission.notification.visible
import callshow.common.util.AppVariant
import callshow.common.util.KeyValueDelegate

import com.bumptech.glide.Glide
import com.emulatandroid.server.ctsmislead.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavafen.callshow.bean.MainTabBean
import com.quavafen.callshow.StringDecoder

import unnamed.AdLoaderFactory
import unnamed.EventReporter
import unnamed.EventTracker

class MainTabView : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Set only in updateTabInfo, when the selected bean has a title, and read through
     * getMCurrentTabName.
     */
    private var currentTabName = ""
    /**
     * The index chosen at setup; bindTab compares each position with it to draw the initial state,
     * and updateTabInfo uses it for the first-bind skip.
     */
    private var selectedIndex = 0
    private var tabTextColorName = StringDecoder.decode("")

    /**
     * Persisted through KeyValueDelegate with a default of true; one flag is shared by every tab.
     */
    private var redPointFlag by KeyValueDelegate(StringDecoder.decode(""), true)

    /**
     * Consumed by the first updateTabInfo call, and only when the initial index is not 0.
     */
    private var firstBind = true

    /**
     * Null until setOnTabSelectListener is called, so callbacks are then forwarded nowhere.
     */
    private var tabSelectedListener: OnTabSelectedListener? = null

    /**
     * A null colour leaves unselected text in whatever colour the layout gives it.
     */
    private var unselectedTextColor = colorOf(StringDecoder.decode(""))

    /**
     * 绑定tab和pager
     */
    fun setupWithPager(viewPager2: ViewPager2, tabs: List<MainTabBean>, selectedIndex: Int) {
        //先初始化背景，再初始化文字的颜色
        applyBackground()
        // The colour name must be settled before setTabLayoutListener, because the listener
        // captures the string passed at that call and later changes to the field would not reach
        // it.
        if (!AdLoaderFactory.isPlainMode()) {
            if (AppVariant.isPrimaryVariant()) {
                tabTextColorName = StringDecoder.decode("")
            } else if (AppVariant.isSecondaryVariant()) {
                tabTextColorName = StringDecoder.decode("")
            } else if (AppVariant.isTertiaryVariant()) {
                tabTextColorName = StringDecoder.decode("")
            }
        }
        applyThemeColor()
        setTabLayoutListener(tabTextColorName);

        // Assigned before attach, since attach populates and binds the tabs at once and bindTab
        // reads this index.
        this.selectedIndex = selectedIndex;

        for (data in tabs) {
            // Warms Glide's cache so the icon swap on each selection change loads quickly.
            Glide.with(context).load(data.iconSelected).preload()
            Glide.with(context).load(data.iconUnSelect).preload()
        }

        // With autoRefresh true, the tabs are rebuilt when the adapter changes; with smoothScroll
        // false, a tab click jumps straight to its page.
        TabLayoutMediator(this, viewPager2, true, false) { tab, position ->
            bindTab(tabs, this, tab, position)
        }.attach()

        // Runs after attach, because the tabs and their custom views exist only once the mediator
        // has populated them.
        setClipTabLayout(tabs)
    }

    private fun applyBackground() {
        if (!AdLoaderFactory.isPlainMode() &&
            (AppVariant.isSecondaryVariant() ||
                    AppVariant.isTertiaryVariant())
        ) {
            // Only the secondary and tertiary variants outside plain mode get this drawable;
            // otherwise the default background stays.
            setBackgroundResource(R.drawable.ifbb)
        }
    }

    /**
     * 初始化tab未选中时的文字颜色
     */
    private fun applyThemeColor() {
        if (!AdLoaderFactory.isPlainMode()) {
            if (AppVariant.isPrimaryVariant() ||
                AppVariant.isTertiaryVariant()
            ) {
                unselectedTextColor = colorOf(StringDecoder.decode(""))
            } else if (AppVariant.isSecondaryVariant()) {
                unselectedTextColor = colorOf(StringDecoder.decode(""))
            }
        }
    }

    private fun setTabLayoutListener(colorName: String) {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                dispatchTabState(tab, true, colorName)
                tabSelectedListener?.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: Tab?) {
                dispatchTabState(tab, false, colorName)
                tabSelectedListener?.onTabUnselected(tab)
            }

            // A reselect is forwarded as onTabSelected without restyling the tab.
            override fun onTabReselected(tab: Tab?) {
                //重复选中按选中回调
                tabSelectedListener?.onTabSelected(tab)
            }
        })
    }

    /**
     * 设置tab 布局
     */
    private fun bindTab(datas: List<MainTabBean>, atMainTabView: MainTabView, tab: Tab, idx: Int) {
        // The mediator's positions come from the pager adapter, so the adapter must not report
        // more pages than the list holds.
        val tabBean = datas[idx]
        // The custom view must be set before updateTabView, since every view lookup goes through
        // it.
        tab.setCustomView(atMainTabView.getTabLayoutId(tabBean))
        // The bean is kept on the tab so dispatchTabState can cast it back on later selection
        // changes.
        tab.tag = tabBean
        atMainTabView.updateTabView(tab, tabBean, idx == atMainTabView.selectedIndex, atMainTabView.tabTextColorName)
    }

    private fun getTabLayoutId(tabBean: MainTabBean) = if (tabBean.isCenter) {
        R.layout.etp4
    } else {
        R.layout.etwe
    }

    private fun MainTabView.dispatchTabState(tab: Tab?, isSelected: Boolean, colorName: String) {
        // The cast below assumes the tag was set by bindTab.
        tab ?: return
        val data = tab.tag as MainTabBean

        //选中的时候的特殊处理
        if (isSelected) {
            updateTabInfo(data)
        }

        //更新选中、未选中
        updateTabView(tab, data, isSelected, colorName)
    }

    /**
     * tab点击的特殊处理
     */
    private fun updateTabInfo(data: MainTabBean) {
        //首次绑定且默认选中的不是第一个tab时，跳过这次处理
        if (firstBind && selectedIndex != 0) {
            // For example, with setup index 2 the first selection callback records no name and
            // reports nothing; with index 0 this branch never runs.
            firstBind = false
            return
        }

        //url匹配时上报事件
        val url = data.url
        // Event 10737 is reported only when the URL contains the marker text.
        if (url != null && url.contains(StringDecoder.decode(""))) {
            EventReporter.report(10737, StringDecoder.decode(""))
        }

        //保存选中tab的名称
        data.title?.run {
            currentTabName = this
            EventTracker.recordTabName(this)
        }

        //点击tab时候，红点clear
        clearRedPoint(data)
    }

    private fun clearRedPoint(data: MainTabBean) {
        // Clearing the shared flag hides the red point for every unselected tab carrying
        // isShowRedPoint, not just this one.
        if (data.isShowRedPoint) {
            setShowRedPoint(false)
        }
    }

    /**
     * 设置tab是否显示红点
     */
    private fun setShowRedPoint(show: Boolean) {
        this.redPointFlag = show
    }

    /**
     * 更新tab样式
     */
    private fun updateTabView(tab: Tab, bindData: MainTabBean, isSelected: Boolean, colorName: String) {
        // Lookups are null-safe, so a layout lacking an id simply skips that part of the styling.
        val tabName = tab.customView?.findViewById<TextView>(R.id.tab_name)
        val redPoint = tab.customView?.findViewById<View>(R.id.red_point)
        val tabIcon = tab.customView?.findViewById<ImageView>(R.id.tab_icon)

        if (isSelected) {
            // colorOf gives null for an empty name, in which case the text colour is left as it
            // is.
            val selectedColor = colorOf(colorName)
            selectedColor?.let { tabName?.setTextColor(it) }
            tabIcon?.let {
                Glide.with(it)
                    .load(bindData.iconSelected)
                    .into(it)
            }

            redPoint?.gone()
        } else {
            // The point shows only when both the bean and the persisted flag allow it.
            val showRedPoint = if (bindData.isShowRedPoint) {
                if (redPointFlag) {
                    true
                } else {
                    false
                }
            } else {
                false
            }

            if (showRedPoint) {
                redPoint?.visible()
            }

            tabIcon?.let {
                Glide.with(it)
                    .load(bindData.iconUnSelect)
                    .into(it)
            }
            unselectedTextColor?.let { tabName?.setTextColor(it) }
        }

        tabName?.let {
            // The title is rewritten on every update; a null title clears the text.
            it.text = bindData.title
        }
    }

    /**
     * 中间的tab不被父布局裁剪
     */
    fun setClipTabLayout(beanList: List<MainTabBean>) {
        // Only the first centre tab in the list is handled.
        val centerIndex = beanList.indexOfFirst {
            it.isCenter
        }
        if (centerIndex == -1) {
            return
        }
        val centerTab = getTabAt(centerIndex)
        if (centerTab?.customView != null) {
            // Either cast throws if a parent is missing or is not a ViewGroup; the exception is
            // caught and printed, and any clipping already turned off stays off.
            try {
                val tabViewGroup = centerTab.customView
                    ?.parent as ViewGroup
                // Clipping is turned off on the tab view's parent, its parent, this layout and
                // this layout's parent, so the centre tab can draw beyond its bounds.
                tabViewGroup.clipChildren = false
                (tabViewGroup.parent as ViewGroup).clipChildren = false
                clipChildren = false
                (parent as ViewGroup).clipChildren = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** A colour that the code names, or none (the text keeps its own) where the name is hidden (empty). */
    private fun colorOf(name: String): Int? = if (name.isEmpty()) null else Color.parseColor(name)

    fun getMCurrentTabName(): String {
        return currentTabName
    }

    /**
     * Only one external listener is kept; a new call replaces the previous one.
     */
    fun setOnTabSelectListener(listener: OnTabSelectedListener) {
        tabSelectedListener = listener
    }
}
