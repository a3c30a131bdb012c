/*
 * Shows categories in a RecyclerView, each row with a title and a rounded, center-cropped
 * background image. The owner swaps the whole list through setData. onCreateViewHolder inflates
 * one row binding per holder, and onBindViewHolder passes the bean at that position to the holder,
 * which fills the views and attaches a click listener tied to that bean.
 */
package com.quavafen.callmodule.subject.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.quavafen.callmodule.R
import com.quavafen.callmodule.databinding.RecycleItemSubjectListBinding
import com.quavafen.callmodule.ringtone.bean.CategoryBean
import com.quavafen.callshow.StringDecoder

class SubjectAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * setData copies the caller's elements in, so later changes to the caller's list do not show
     * until setData runs again.
     */
    private val items = mutableListOf<CategoryBean>()

    override fun getItemCount() = items.size

    /**
     * The cast holds because onCreateViewHolder only ever creates SubjectItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SubjectItemViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SubjectItemViewHolder(
            RecycleItemSubjectListBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    /**
     * No diff is computed, so every call redraws all rows; an empty list leaves the view with no
     * rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<CategoryBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class SubjectItemViewHolder(private val binding: RecycleItemSubjectListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: CategoryBean) {
            val ctx = binding.root.context
            // The title is a decoded prefix followed by the category name.
            binding.title.text = StringDecoder.decode("") + bean.name
            Glide.with(ctx).asBitmap().load(bean.backgroundUrl)
                .transition(BitmapTransitionOptions.withCrossFade())
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                ctx.resources.getDimensionPixelOffset(
                                    R.dimen.base_dp_14
                                )
                            )
                        )
                )
                .into(binding.image)
            // Rebinding a recycled row replaces its previous listener, so a tap never reaches the
            // bean the row showed before.
            binding.root.setOnClickListener(CategoryClickListener(bean))
        }
    }
}
