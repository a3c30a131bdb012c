/*
 * Feeds a ViewPager2 from fragment instances the caller supplies; setFragments replaces the whole
 * list and redraws every page.
 */
package com.quavafen.callshow.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's pages: one fragment a tab. */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fragments = mutableListOf<Fragment>()

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance for the position instead of building a new one.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
