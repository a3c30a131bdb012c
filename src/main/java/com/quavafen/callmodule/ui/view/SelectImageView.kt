/*
 * A RelativeLayout that inflates layout_select_image into itself and keeps two child image views:
 * one shows an image loaded by URL through Glide, the other is shown or hidden to mark selection.
 * setData and setSelect touch different children, so they can be called in any order after
 * construction.
 */
package com.quavafen.callmodule.ui.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import callshow.common.util.ImageResourceUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.R
import com.obraren.tool.image.glide.GlideApp

class SelectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    RelativeLayout(context, attrs, defStyle) {

    /**
     * Bound to select_iv_before_img; setSelect toggles this view, while setData loads its image
     * into iv.
     */
    private var ivAfter:ImageView?=null
    private var iv:ImageView?=null

    init {
        val inflater = LayoutInflater.from(context).inflate(R.layout.layout_select_image, this, true)
        ivAfter = inflater.findViewById(R.id.select_iv_before_img)
        iv = inflater.findViewById(R.id.select_iv)
    }

    fun setData(url: String){
        iv?.let {
            // Loads the URL as a bitmap with a placeholder, cross-fade and full disk caching; if
            // iv was not found, nothing loads.
            GlideApp.with(context).asBitmap().load(url).placeholder(ImageResourceUtil.placeholder()).transition(BitmapTransitionOptions.withCrossFade()).diskCacheStrategy(
                DiskCacheStrategy.ALL).into(it)
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun setSelect(isSelect:Boolean){
        if(isSelect) ivAfter?.show() else  ivAfter?.hide()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

}
