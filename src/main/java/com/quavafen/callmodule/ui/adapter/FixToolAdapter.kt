/*
 * Feeds an ExpandableListView, pairing titles[i] with beans[i] by index; setData replaces both and
 * redraws the whole list. Each child row takes its icon and name from the item. isGranted decides
 * the state text, whether that text is enabled and whether a tap reaches the listener.
 * headerHeight turns 40 dp into pixels using the display density, for example 120 px at density 3.
 */
package com.quavafen.callmodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.PermissionItemInfo

/**
 * FixToolActivity's permission list: one group per title (not granted, granted), one row per permission with its
 * icon, name and state; a tap on a row that is not granted hands the item to the listener.
 */
class FixToolAdapter(private val context: Context) : BaseExpandableListAdapter() {

    interface OnPermissionClickOpenListener {
        fun onClick(item: PermissionItemInfo)
    }

    private var titles: List<String> = emptyList()
    /**
     * Must have at least as many entries as titles. A null entry stands for a group with no rows.
     */
    private var beans: List<List<PermissionItemInfo>?> = emptyList()
    private var listener: OnPermissionClickOpenListener? = null

    /** The height of a group's title row, in pixels. */
    val headerHeight: Int
        get() = (40 * context.resources.displayMetrics.density).toInt()

    fun setData(titles: List<String>, beans: List<List<PermissionItemInfo>?>) {
        this.titles = titles
        this.beans = beans
        notifyDataSetChanged()
    }

    fun setOnPermissionClickOpenListener(listener: OnPermissionClickOpenListener) {
        this.listener = listener
    }

    override fun getGroupCount(): Int = titles.size

    /**
     * A null group reports 0 children, so getChild is never called for it and its !! cannot be
     * reached through the list.
     */
    override fun getChildrenCount(groupPosition: Int): Int = beans[groupPosition]?.size ?: 0

    override fun getGroup(groupPosition: Int): String = titles[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): PermissionItemInfo =
        beans[groupPosition]!![childPosition]

    /**
     * Ids are only positions, and hasStableIds is false, so no state stays tied to an item across
     * setData.
     */
    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given. The cast requires the root of item_fix_tool_group
        // to be a TextView.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_fix_tool_group, parent, false)
        (view as TextView).text = getGroup(groupPosition)
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_fix_tool_permission, parent, false)
        val item = getChild(groupPosition, childPosition)
        view.findViewById<ImageView>(R.id.iv_permission_icon).setImageResource(item.resId)
        view.findViewById<TextView>(R.id.tv_permission_name).text = item.name
        val state = view.findViewById<TextView>(R.id.tv_permission_state)
        // Granted shows fix_tool_granted with the state disabled. Not granted shows fix_tool_open
        // with it enabled.
        state.setText(if (item.isGranted) R.string.fix_tool_granted else R.string.fix_tool_open)
        state.isEnabled = !item.isGranted
        // Checks isGranted of the item captured at bind, and reads listener at tap time, so a
        // listener set later still gets taps.
        view.setOnClickListener { if (!item.isGranted) listener?.onClick(item) }
        return view
    }
}
