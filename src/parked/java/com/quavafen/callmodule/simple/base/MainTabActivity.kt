/*
 * Base activity for a screen with a bottom tab bar. Subclasses supply the tab list, and initView
 * styles the bar and hands the tabs to the BottomTabLayout together with this activity, which
 * implements its change listener.
 */
package com.quavafen.callmodule.simple.base

import android.graphics.Color
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.ActivityMainTabBinding
import com.quavafen.callmodule.simple.view.BottomTabLayout
import com.quavafen.callmodule.simple.view.TabItem
import unnamed.AdLoaderFactory

abstract class MainTabActivity : SimpleActivity<ActivityMainTabBinding>(
    R.layout.activity_main_tab
), BottomTabLayout.OnTabChangeListener {

    protected abstract val tabs: List<TabItem>

    override fun initView(savedInstanceState: Bundle?) {
        // Inflates a second binding and makes it the content view, replacing the view and binding
        // that SimpleActivity.onCreate set up from the same layout.
        binding = ActivityMainTabBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tabItems = tabs
        binding.bottomBar.setBackgroundColor(Color.WHITE)
        // The bar's height becomes the value AdLoaderFactory.dp2px returns for 53f.
        binding.bottomBar.layoutParams = binding.bottomBar.layoutParams.apply { height = AdLoaderFactory.dp2px(53f).toInt() }
        binding.bottomTabLayout.initTabs(this, 0, tabItems, Color.WHITE, null, this)
        binding.contentContainer.layoutParams = (binding.contentContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(0, 0, 0, 0)}
    }

    /**
     * Returns false for every index and list without acting on the selection.
     */
    override fun onTabSelected(index: Int, list: List<TabItem>): Boolean {
        return false
    }
}
