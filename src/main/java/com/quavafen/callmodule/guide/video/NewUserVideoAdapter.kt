/*
 * Supplies ViewPager2 pages from a growing list of ThemeData: each position gets a new
 * NewUserVideoFragment whose arguments carry that position's theme under a decoded key.
 */
package com.quavafen.callmodule.guide.video

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import callshow.common.util.ext.withArguments
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callshow.StringDecoder

class NewUserVideoAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val items = mutableListOf<ThemeData>()

    @SuppressLint("NotifyDataSetChanged")
    fun addData(list: List<ThemeData>) {
        // Items are only appended, so existing positions keep their themes; the whole pager is
        // refreshed because the added range is not reported.
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment =
        NewUserVideoFragment().also { fragment ->
            fragment.withArguments(StringDecoder.decode("") to items[position])
        }

    override fun getItemCount(): Int = items.size
}
