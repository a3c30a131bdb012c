/*
 * Shows a list of themes in a RecyclerView, with ad entries placed at a fixed index. Callers
 * append pages with addData or replace the whole list with setData, then insert or remove an ad
 * entry at index 3. Each row's view type follows whether its item carries an advertisement. Theme
 * rows load their cover through Glide and report clicks with the item and its position, while ad
 * rows give a banner container and a custom render style to the item's AdWorker.
 */
package com.quavafen.callmodule.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callshow.common.function.permission.notification.startAnimation
import callshow.common.util.ImageResourceUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.databinding.ItemThemeListBinding
import com.quavafen.callmodule.databinding.RecycleItemThemeAdBinding
import com.quavafen.callmodule.ui.adstyle.ThemeListAdStyle
import com.quavafen.callshow.StringDecoder
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.obraren.tool.image.glide.GlideApp
import com.obraren.tool.utils.KvStore
import unnamed.AdLoaderFactory

class ThemeListAdapter(val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the tapped item and the position captured when its row was last bound.
     */
    private var listener: ((t: ThemeData, position: Int) -> Unit)? =
        null
    private val mData = mutableListOf<ThemeData>()

    private var fromWallpaper = false
    private var isWallpaperStatic = false

    // 6: ad item, 5: theme item
    override fun getItemViewType(position: Int): Int = if (mData[position].advertisement != null) 6 else 5

    override fun getItemCount(): Int = mData.size

    /**
     * Returns the part of the tag before the first separator.
     */
    private fun handleThemeTag(tag: String): String {
        var newTag = ""
        try {
            // Splits on a decoded separator, so a tag without it comes back whole; any exception
            // leaves the empty string.
            newTag = tag.split(StringDecoder.decode("")).first()
        } catch (e: Exception) {
        }
        return newTag
    }


    companion object {
        // list index at which the ad item is inserted
        private const val AD_POSITION = 3
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        if (viewType == 6) {
            val binding = RecycleItemThemeAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ThemeAdViewHolder(binding)
        } else {
            val binding = ItemThemeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ThemeViewHolder(binding)
        }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mData[position]
        when (holder) {
            is ThemeViewHolder -> {
                // Only the first row animates, and only while the stored flag is true (it reads as
                // true if never written); other rows hide the animation so recycled views don't
                // keep playing it.
                if (position == 0 && KvStore.getBoolean(StringDecoder.decode(""),true)) {
                    holder.binding.lottieView.startAnimation()
                } else {
                    holder.binding.lottieView.hide()
                }
                holder.binding.ivBadge.hide()
                holder.binding.ivCover.show()
                // Releases any ad worker still attached to a recycled holder before it shows a
                // theme.
                holder.adWorker?.destroy()
                // Decodes at the row's current size, caches both source and transformed bitmaps on
                // disk, and re-encodes at quality 80.
                GlideApp.with(holder.itemView.context)
                    .asBitmap()
                    .load(data.detailCoverUrl)
                    .placeholder(ImageResourceUtil.getPlaceholder())
                    .override(holder.binding.root.width, holder.binding.root.height)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions().encodeQuality(80))
                    .into(holder.binding.ivCover)
                // The captured position stays current because ad insertions and removals rebind
                // every shifted row.
                holder.binding.root.setOnClickListener {
                    listener?.invoke(data, position)
                }
            }
            is ThemeAdViewHolder -> {
                // Fresh params are built on each bind, tying the ad to this holder's banner
                // container.
                val params = AdWorkerParams()
                params.bannerContainer = holder.binding.bannerContainer
                params.setCusStyleRenderFactory { _, context, adContainer, _ ->
                    return@setCusStyleRenderFactory ThemeListAdStyle(
                        context,
                        adContainer
                    )
                }
                data.adWorker?.let {
                    // Shows only when the worker is ready, ads are allowed and the activity is
                    // still alive; otherwise the row stays empty.
                    if (it.isReady() && AdLoaderFactory.isAdAllowed() && !activity.isDestroyed && !activity.isFinishing) {
                        it.show(activity, params)
                    }
                }
            }
        }
    }

    /**
     * 新增一页
     */
    fun addData(data: List<ThemeData>) {
        // The old size is where the page starts: with 20 items, adding 10 inserts positions 20 to
        // 29.
        val index = mData.size
        mData.addAll(data)
        notifyItemRangeInserted(index, data.size)
    }

    /**
     * 新增广告数据
     */
    fun addAdData(data: ThemeData) {
        // With exactly 3 items the ad lands at the end; with fewer it is dropped.
        if (mData.size < AD_POSITION) {
            return
        }
        mData.add(AD_POSITION, data)
        notifyItemInserted(AD_POSITION)
        // With 10 items the list grows to 11, and positions 3 to 10 (8 rows) rebind so their click
        // positions shift by one.
        notifyItemRangeChanged(AD_POSITION, mData.size - AD_POSITION)
    }

    /**
     * 移除广告数据
     */
    fun removeAdData() {
        // Index 3 must exist, and the entry there is removed only if it holds an advertisement.
        if (mData.size <= AD_POSITION) {
            return
        }
        if (mData[AD_POSITION].advertisement != null) {
            mData.removeAt(AD_POSITION)
            notifyItemRemoved(AD_POSITION)
            notifyItemRangeChanged(AD_POSITION, mData.size - AD_POSITION)
        }
    }

    /**
     * 获取当前数据源
     */
    fun getDataList(): List<ThemeData> {
        // Returns a copy, so changes by callers never reach the adapter's list.
        val list = mutableListOf<ThemeData>()
        list.addAll(mData)
        return list
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<ThemeData>) {
        mData.clear()
        mData.addAll(data)
        // Rebinds every row, because the new list may differ at any position.
        notifyDataSetChanged()

    }

    fun setOnClickListener(listener: (t: ThemeData, index: Int) -> Unit) {
        this.listener = listener
    }

    fun setPageData(fromWallpaper: Boolean, isWallpaperStatic: Boolean) {
        this.fromWallpaper = fromWallpaper
        this.isWallpaperStatic = isWallpaperStatic
    }

    class ThemeAdViewHolder(val binding: RecycleItemThemeAdBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ThemeViewHolder(
        val binding: ItemThemeListBinding,
        var adWorker: AdWorker? = null
    ) :
        RecyclerView.ViewHolder(binding.root)
}
