/*
 * Image view that keeps a normal image and a focus image, each a drawable resource id or a URL,
 * and switches between them with showNormal and showFocus. Resource ids are drawn with
 * setImageResource. URLs load through Glide as bitmaps, fit-centred, bypassing the disk cache and
 * cross-fading in. Both normal setters and the URL focus setter show their image at once, but
 * setFocusRes(Int) only stores the id.
 */
package com.quavafen.callmodule.simple.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.obraren.tool.image.glide.GlideApp

class ImageBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 0 means no resource id is stored; the show methods only use ids above 1.
     */
    private var normalRes = 0
    private var normalUrl = ""

    private var focusRes = 0
    private var focusUrl = ""

    private fun loadImage(url: String) {
        GlideApp.with(context)
            .asBitmap()
            .load(url)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(this)
    }

    fun setNormalRes(startRes: Int) {
        normalRes = startRes
        setImageResource(startRes)
    }

    @SuppressLint("CheckResult")
    fun setNormalRes(startRes: String) {
        normalUrl = startRes
        loadImage(startRes)
    }

    fun setFocusRes(endRes: Int) {
        focusRes = endRes

    }

    @SuppressLint("CheckResult")
    fun setFocusRes(endRes: String) {
        focusUrl = endRes
        loadImage(endRes)
    }

    fun showNormal() {
        // A stored id wins over a URL. An id of 0 or 1 falls through to the URL check, and if
        // neither is set the current image stays.
        if (normalRes != 0 && normalRes > 1) {
            setImageResource(normalRes)
        } else if (normalUrl.isNotEmpty()) {
            loadImage(normalUrl)
        }
    }

    @SuppressLint("CheckResult")
    fun showFocus() {
        // Same order as showNormal: an id above 1 first, then a non-empty URL, else no change.
        if (focusRes != 0 && focusRes > 1) {
            setImageResource(focusRes)
        } else if (focusUrl.isNotEmpty()) {
            loadImage(focusUrl)
        }
    }
}
