/*
 * Keeps a list of ThemeData for a RecyclerView and leaves row creation and binding to subclasses.
 * setData replaces the list and addData appends to it, and each redraws every row. Binding
 * attaches a click handler to the row that passes its position and item to the optional listener,
 * then records the click with the Sensors Data helper.
 */
package com.quavafen.callmodule.fakepage

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.callmodule.data.model.ThemeData

/**
 * 假来电主题列表适配器
 */
abstract class FakeCallShowListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val items = ArrayList<ThemeData>()

    private var itemClickListener: ((Int, ThemeData) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<ThemeData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(items: List<ThemeData>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getData(): List<ThemeData> {
        // Returns a copy, so callers that change the result leave the adapter's own list
        // untouched.
        return ArrayList<ThemeData>().apply {
            addAll(items)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItemClickListener(listener: ((Int, ThemeData) -> Unit)?) {
        itemClickListener = listener
    }

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return onCreateItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { v: View? ->
            itemClickListener?.run {
                // Uses the position captured when the row was bound, and reads it against the list
                // as it stands at click time.
                invoke(position, items[position])
            }

            // Runs whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        onBindItemViewHolder(holder, position)
    }

}
