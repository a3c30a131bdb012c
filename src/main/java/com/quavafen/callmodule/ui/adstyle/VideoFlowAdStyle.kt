/*
 * Binds a feed ad into the video-flow layout by giving the base feed renderer a layout id and the
 * views for the ad tag, title, description, icon, click area and banner container. Each lookup
 * searches mAdContainer by id, so results depend on that container holding
 * layout_style_video_flow_ad. initBannerRender hands the banner container to an
 * AdvancedBannerRender without further settings. Button text, banner image and close button are
 * not offered; those getters return null.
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

/**
 * @description:视频流广告view
 */
class VideoFlowAdStyle(context: Context?, rootView: ViewGroup?) : BaseFeedRender(context, rootView) {

    /**
     * The ids looked up below (ad_tag, tv_ad_title, tv_ad_desc, iv_ad_icon, cl_root,
     * advanced_view_container) must exist in this layout for the getters to return views.
     */
    override fun getAdContainerLayout(): Int {
        val layout_style_video_flow_ad = R.layout.layout_style_video_flow_ad
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return layout_style_video_flow_ad
    }

    /**
     * 获取广告标识
     *
     * @return ImageView
     */

    override fun getAdTagIV(): ImageView? {
        // The ad tag id here is ad_tag, so this layout cannot be swapped for the theme-list one,
        // which names it iv_sign.
        val view = mAdContainer.findViewById<ImageView?>(R.id.ad_tag)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return view
    }

    /**
     * 广告标题
     *
     * @return TextView
     */

    override fun getAdTitleTV(): TextView? {
        val view = mAdContainer.findViewById<TextView?>(R.id.tv_ad_title)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return view
    }

    /**
     * 广告描述
     *
     * @return TextView
     */

    override fun getDesTV(): TextView? {
        val view = mAdContainer.findViewById<TextView?>(R.id.tv_ad_desc)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return view
    }

    /**
     * 广告按钮
     *
     * @return TextView
     */

    override fun getBtnTV(): TextView? {
        // Null: this style has no button text view for the renderer to fill.
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return null
    }

    /**
     * 广告图片
     *
     * @return ImageView
     */

    override fun getBannerIV(): ImageView? {
        // Null: there is no single image view here; imagery belongs to the banner container
        // handled in initBannerRender.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return null
    }

    /**
     * 广告logo
     *
     * @return ImageView
     */

    override fun getIconIV(): ImageView? {
        // Returns null when the layout lacks iv_ad_icon, which the nullable return type allows.
        val view = mAdContainer.findViewById<ImageView?>(R.id.iv_ad_icon)
        for (i in 0..9) {
        }
        return view
    }

    /**
     * 根布局，点击区域
     *
     * @return View
     */

    override fun getClickView(): View {
        // The !! makes cl_root mandatory: a layout without it throws NullPointerException here,
        // because the non-null return type cannot report a missing view.
        val view = mAdContainer.findViewById<View>(R.id.cl_root)!!
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return view
    }

    /**
     * 广告图片容器
     *
     * @return ViewGroup
     */

    override fun getBannerContainer(): ViewGroup? {
        // This is the container initBannerRender passes to AdvancedBannerRender; a missing
        // advanced_view_container id gives that render null.
        val group = mAdContainer.findViewById<ViewGroup?>(R.id.advanced_view_container)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return group
    }

    /**
     * 关闭按钮
     */

    override fun getCloseBtn(): View? {
        // Null: no close control is exposed for video-flow ads.
        for (i in 0..9) {
        }
        return null
    }

    /**
     * 初始化广告渲染
     */

    override fun initBannerRender() {
        // Unlike the theme-list style, the render is built from the container alone, with no pixel
        // dimension, image style or video mode set here.
        setBannerRender(AdvancedBannerRender(bannerContainer))
    }
}
