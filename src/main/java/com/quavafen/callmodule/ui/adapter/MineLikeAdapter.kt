/*
 * Shows the user's liked themes in a RecyclerView, where each row loads a cover bitmap, has a
 * delete icon and opens the detail screen when tapped. setData fills the adapter's own list mData,
 * and the rows are built from it. Deleting calls ThemeDao.cancelLike on an IO coroutine, then on
 * the main thread removes the same item from ThemePathManager's shared theme list and from mData
 * and redraws. The detail screen is started with the row's position as an extra.
 */
package com.quavafen.callmodule.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callshow.common.util.ImageResourceUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.local.dao.ThemeDao
import com.quavafen.callmodule.data.model.ThemeData
import com.quavafen.callmodule.ui.activity.ThemeDetailAct
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.image.glide.GlideApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import callshow.common.util.ActivityStarter as ActivityLauncher
import unnamed.ThemePathManager

class MineLikeAdapter(val context: Context) :
    RecyclerView.Adapter<MineLikeAdapter.ThemeViewHolder>() {
    /**
     * Unlike calls run on the IO dispatcher so the DAO work stays off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * The adapter's own list: setData copies entries into it, so later changes to the caller's
     * list do not change the rows.
     */
    private var mData: MutableList<ThemeData> = ArrayList()

    override fun getItemCount() = mData.size

    /**
     * Replaces every row; passing an empty list clears the screen.
     */
    fun setData(dataList: MutableList<ThemeData>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val data = mData[position] ?: return
        data.detailCoverUrl.let {
            // With DiskCacheStrategy.NONE the cover is never written to Glide's disk cache, so a
            // row bound again fetches the image again unless it is still in memory.
            GlideApp
                .with(holder.itemView.context)
                .asBitmap()
                .load(it)
                .fitCenter()
                .placeholder(ImageResourceUtil.getPlaceHolder())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(holder.mIvTheme)
        }

        // The listener captures the item object, not its position, so the right theme is unliked
        // even if rows have shifted since binding.
        holder.mIvDelete.setOnClickListener {
            scope.launch {
                ThemeDao.cancelLike(data)
                // the lists must be changed and refreshed on the main thread
                withContext(Dispatchers.Main) {
                    // Removing the same object from the shared theme list keeps other readers of
                    // ThemePathManager in step with this screen.
                    ThemePathManager.instance.getThemeList().remove(data)
                    mData.remove(data)
                    notifyDataSetChanged()
                }
            }
        }
        holder.mItemView.setOnClickListener {
            // Position is read at bind time, and notifyDataSetChanged after a delete rebinds the
            // rows so the value stays current.
            ActivityLauncher.startActivity(
                context,
                ThemeDetailAct::class.java,
                arrayOf(
                    StringDecoder.decode("") to StringDecoder.decode(""),
                    StringDecoder.decode("") to position
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.mine_like_item, parent,
            false
        )
        return ThemeViewHolder(view)
    }


    /**
     * Looks up the cover and delete views once per inflated row so each bind reuses them.
     */
    class ThemeViewHolder(var mItemView: View) : RecyclerView.ViewHolder(mItemView) {

        var mIvTheme: ImageView = itemView.findViewById(R.id.iv_theme)
        var mIvDelete: ImageView = itemView.findViewById(R.id.iv_delete)

    }
}
