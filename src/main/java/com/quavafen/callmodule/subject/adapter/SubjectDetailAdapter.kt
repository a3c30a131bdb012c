/*
 * Shows a topic's themes as covers that Glide loads into ItemThemeListBinding rows. setData
 * replaces the list and redraws it; addData appends and announces only the new range. A tap
 * reports the holder's position at tap time along with the theme bound to it.
 */
package com.quavafen.callmodule.subject.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ItemThemeListBinding

/** A topic's themes in the theme grid's item; a click hands on the position and the theme. */
class SubjectDetailAdapter(
    private val onItemClick: (Int, ThemeData) -> Unit
) : RecyclerView.Adapter<SubjectDetailAdapter.ThemeViewHolder>() {

    val data = mutableListOf<ThemeData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<ThemeData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<ThemeData>) {
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ThemeViewHolder(ItemThemeListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = data[position]
        Glide.with(holder.itemView).load(theme.coverUrl).into(holder.binding.ivCover)
        // bindingAdapterPosition is read when the tap happens, and it can be
        // RecyclerView.NO_POSITION (-1) while the holder is being removed.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition, theme) }
    }

    class ThemeViewHolder(val binding: ItemThemeListBinding) : RecyclerView.ViewHolder(binding.root)
}
