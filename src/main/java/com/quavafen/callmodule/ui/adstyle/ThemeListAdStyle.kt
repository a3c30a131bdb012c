/*
 * Binds a feed ad into the theme-list ad layout by giving the base feed renderer a layout id and
 * the views for the ad tag, icon, title, description, close button and banner area. Every lookup
 * searches mAdContainer by id, so the getters only find views once that container holds the layout
 * from getAdContainerLayout. initBannerRender attaches an AdvancedBannerRender to the banner
 * container. Button text and banner image views are not offered; those getters return null.
 */
package com.quavafen.callmodule.ui.adstyle

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.quavafen.callmodule.R
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender
import com.xm.ark.adcore.ad.view.style.BaseFeedRender

class ThemeListAdStyle(context: Context, viewGroup: ViewGroup) : BaseFeedRender(context, viewGroup) {
    /**
     * The ids looked up by the getters below (iv_sign, iv_icon, tv_title, tv_desc,
     * advence_container, iv_close) must exist in this layout, or those getters return null.
     */
    override fun getAdContainerLayout(): Int {
        val layout_theme_list_ad = R.layout.layout_theme_list_ad
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return layout_theme_list_ad
    }

    override fun initBannerRender() {
        // getDimensionPixelSize turns base_dp_8 into whole pixels for the current screen density,
        // so this value scales with the device.
        val bannerRender = AdvancedBannerRender(bannerContainer, context.resources.getDimensionPixelSize(R.dimen.base_dp_8))
        bannerRender.setImageStyle(2)
        bannerRender.setVideoMode(0)
        setBannerRender(bannerRender)
    }

    /**
     * The whole container is returned as the click target rather than a single child view.
     */
    override fun getClickView(): View {
        val mAdContainer = mAdContainer
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return mAdContainer
    }

    override fun getAdTagIV(): ImageView? {
        val view = mAdContainer.findViewById<ImageView?>(R.id.iv_sign)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return view
    }

    /**
     * Null: this style exposes no standalone banner image view, and the banner area is handled by
     * the render attached in initBannerRender.
     */
    override fun getBannerIV(): ImageView? {
        for (i in 0..9) {
        }
        return null
    }

    override fun getIconIV(): ImageView? {
        val view = mAdContainer.findViewById<ImageView?>(R.id.iv_icon)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return view
    }

    override fun getAdTitleTV(): TextView? {
        val view = mAdContainer.findViewById<TextView?>(R.id.tv_title)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return view
    }

    override fun getDesTV(): TextView? {
        val view = mAdContainer.findViewById<TextView?>(R.id.tv_desc)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return view
    }

    /**
     * Null: this layout supplies no button text view for the renderer to fill.
     */
    override fun getBtnTV(): TextView? {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return null
    }

    /**
     * initBannerRender hands this container to AdvancedBannerRender, so a layout without
     * advence_container would pass that render a null container.
     */
    override fun getBannerContainer(): ViewGroup? {
        val group = mAdContainer.findViewById<ViewGroup?>(R.id.advence_container)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return group
    }

    /**
     * Looked up by iv_close; it is null if the layout lacks that id.
     */
    override fun getCloseBtn(): View? {
        val view = mAdContainer.findViewById<View?>(R.id.iv_close)
        for (i in 0..9) {
        }
        return view
    }

}
