/*
 * Base for RecyclerView adapters whose list updates are diffed with the given ItemCallback,
 * exposed as callback.
 */
package com.quavafen.callmodule.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DiffAdapter<T, VH : RecyclerView.ViewHolder>(
    val callback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(
    callback
)
