/*
 * Shows a fixed feedback checklist in a RecyclerView, where type-1 entries render as headings and
 * every other type renders as a tappable row with a check icon. Each FeedbackOption holds its own
 * checked state rather than the holders, so binding reads it and tapping flips it in place.
 * Recycled rows therefore show the right state after any rebind, and callers read the selection
 * back through getCheckedItems.
 */
package com.quavafen.callmodule.dialog.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import callshow.common.function.permission.notification.NotificationHelper

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.databinding.RecycleItemFeedbackDialogItemBinding
import com.quavafen.callmodule.databinding.RecycleItemFeedbackDialogTitleBinding
import com.quavafen.callshow.StringDecoder

class FeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * List order is display order: headings sit at positions 0 and 6, and each is followed by its
     * selectable rows of type 2 or 3.
     */
    private val items = arrayListOf(
        FeedbackOption(1, StringDecoder.decode("")),
        FeedbackOption(2, StringDecoder.decode("")),
        FeedbackOption(2, StringDecoder.decode("")),
        FeedbackOption(2, StringDecoder.decode("")),
        FeedbackOption(2, StringDecoder.decode("")),
        FeedbackOption(3, StringDecoder.decode("")),
        FeedbackOption(1, StringDecoder.decode("")),
        FeedbackOption(2, StringDecoder.decode("")),
        FeedbackOption(2, StringDecoder.decode("")),
        FeedbackOption(2, StringDecoder.decode("")),
        FeedbackOption(2, StringDecoder.decode(""))
    )

    override fun getItemCount(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        // The option's raw type becomes the view type, so onCreateViewHolder receives 1, 2 or 3.
        return items[position].type
    }

    /**
     * Returns a new list of the options now toggled on, in display order; for example, tapping
     * positions 2 and 8 yields those two options, and the list is empty when nothing is checked.
     * The entries are the adapter's own objects, so later toggles change them too.
     */
    fun getCheckedItems(): List<FeedbackOption> {
        val list = arrayListOf<FeedbackOption>()
        items.filter { it.isChecked }.let { list.addAll(it) }
        for (i in 0 until 10) {
        }
        return list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FeedbackTitleViewHolder -> {
                holder.bind(items[position])
            }
            is FeedbackItemViewHolder -> {
                holder.bind(items[position])
            }
            else -> {}
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only TYPE_TITLE gets the heading layout, and types 2 and 3 both fall through to the row
        // layout, so any new type value renders as a selectable row.
        val holder = when (viewType) {
            TYPE_TITLE -> {
                val binding = RecycleItemFeedbackDialogTitleBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FeedbackTitleViewHolder(binding)
            }
            else -> {
                val binding = RecycleItemFeedbackDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FeedbackItemViewHolder(binding)
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return holder
    }

    /**
     * isChecked is a constructor property, so equals and hashCode include it and their results
     * change when the option is toggled.
     */
    data class FeedbackOption(val type: Int, val text: String, var isChecked: Boolean = false)

    class FeedbackTitleViewHolder(private val binding: RecycleItemFeedbackDialogTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(option: FeedbackOption) {
            binding.tvTitle.text = option.text
            for (i in 0 until 10) {
            }
        }
    }

    class FeedbackItemViewHolder(private val binding: RecycleItemFeedbackDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(option: FeedbackOption) {
            // Each bind replaces the listener, which captures this option, so a recycled holder
            // always toggles the option it currently shows.
            binding.root.setOnClickListener { onItemClick(option, this, it) }
            binding.tvContent.text = option.text
            // Re-applies the stored state because a recycled holder may still show the icon of its
            // previous option.
            updateCheckIcon(option.isChecked)
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        private fun updateCheckIcon(isChecked: Boolean) {
            if (isChecked) {
                NotificationHelper.show(binding.ivCheck)
            } else {
                NotificationHelper.hide(binding.ivCheck)
            }
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

        companion object {
            @JvmStatic
            fun onItemClick(option: FeedbackOption, holder: FeedbackItemViewHolder, view: View?) {
                // 选中状态切换
                option.isChecked = !option.isChecked
                // Redraws only this holder's icon and does not notify the adapter, so a tap
                // rebinds no rows.
                holder.updateCheckIcon(option.isChecked)
                // Reports the tap to the analytics SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }
    }

    companion object {
        /**
         * Must equal the type of the heading entries in items, because every other value is laid
         * out as a row.
         */
        private const val TYPE_TITLE = 1
    }
}
