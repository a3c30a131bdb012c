/*
 * A ViewPager2 adapter that keeps its own list of categories and builds one RingtoneListFrag per
 * category, putting the category's id into the fragment's arguments. setData replaces the whole
 * list and refreshes every page. getData returns a fresh copy, so changing the returned list
 * leaves the adapter's list unchanged.
 */
package com.quavafen.callmodule.ringtone.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import callshow.common.util.ext.putArgs
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callmodule.ringtone.fragment.RingtoneListFrag
import com.quavafen.callshow.StringDecoder

class RingtoneListPagerAdapter(
    fm: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(
    fm, lifecycle
) {
    private val categories = ArrayList<CategoryBean>()

    override fun createFragment(position: Int): Fragment {
        // position indexes categories directly, so it must be below getItemCount. Calling this
        // with an empty list throws.
        val bean = categories[position]
        val frag = RingtoneListFrag()
        frag.putArgs(StringDecoder.decode("") to bean.id)
        return frag
    }

    fun getData(): List<CategoryBean> = ArrayList<CategoryBean>().also { it.addAll(categories) }

    override fun getItemCount() = categories.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(fragmentList: List<CategoryBean>) {
        categories.clear()
        categories.addAll(fragmentList)
        notifyDataSetChanged()
    }
}
