package com.quavafen.callmodule.ringtone.widget

import com.google.android.material.tabs.TabLayout

/** Restyles the tabs of [view] as the selection moves, and hands each change on to the view's own listener. */
class RingtoneTabSelectedListener(private val view: RingtoneTabView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        RingtoneTabView.setSelectedIndex(view, tab?.position ?: 0)
        RingtoneTabView.handleTabSelected(view, tab, true)
        RingtoneTabView.getTabSelectListener(view)?.onTabSelected(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        RingtoneTabView.handleTabSelected(view, tab, false)
        RingtoneTabView.getTabSelectListener(view)?.onTabUnselected(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        RingtoneTabView.getTabSelectListener(view)?.onTabReselected(tab)
    }
}
