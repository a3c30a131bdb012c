/*
 * Binds recommended themes into a fixed item layout through BaseQuickAdapter, which calls convert
 * for each row. Each row loads the theme's cover with Glide, shows a type badge when the theme is
 * marked new, and hooks the cover and the OK button to the same RecommendDialogClick callback.
 */
package com.quavafen.callmodule.ui.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.Button
import android.widget.ImageView
import callshow.common.util.ImageResourceUtil
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.ThemeData
import com.obraren.tool.image.glide.GlideApp

class OldUserCallShowRecommendAdapter(
    data: List<ThemeData>,
    private val clickEvent: RecommendDialogClick
) :
    BaseQuickAdapter<ThemeData, BaseViewHolder>(
        R.layout.dialog_old_user_call_show_recommend_item,
        data
    ) {

    /**
     * Overwritten on every convert call, so these fields always point to the views of the row
     * bound most recently.
     */
    private lateinit var ivContent: ImageView
    private lateinit var btnOk: Button

    override fun convert(helper: BaseViewHolder?, item: ThemeData?) {
        // A null holder or item skips binding, which leaves the row as inflated.
        helper?.let {
            val recommendType =
                helper.getView<ImageView>(R.id.iv_dialog_old_user_call_show_recommend_type)
            ivContent =
                helper.getView(R.id.iv_dialog_old_user_call_show_recommend_content)
            btnOk = helper.getView(R.id.btn_dialog_old_user_call_show_recommend_ok)
            item?.let {
                // Disk caching is off, so the cover is fetched again whenever it is not held in
                // Glide's memory cache.
                val requestBuilder: RequestBuilder<Bitmap> = GlideApp
                    .with(ivContent.context)
                    .asBitmap()
                    .load(item.coverUrl)
                    .fitCenter()
                    .placeholder(ImageResourceUtil.getPlaceHolder())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transition(BitmapTransitionOptions.withCrossFade())
                requestBuilder.into(ivContent)
                // The badge is only made visible here, for themes whose isNew flag is true.
                if (item.isNew) {
                    recommendType.visibility = View.VISIBLE
                }
                // Both tap targets call enter() with no item, so the callback cannot tell which
                // theme or which view was tapped.
                ivContent.setOnClickListener {
                    clickEvent.enter()
                }
                btnOk.setOnClickListener {
                    clickEvent.enter()
                }
            }
        }
    }
}
