/*
 * Binds banner images with an optional badge and makes each banner open a page when tapped.
 * convert loads the image from item.bg, shows or hides the badge, and attaches a click listener to
 * the root container. A tap navigates through ARouter with an int extra taken from item.type. It
 * then calls PageLoader.loadPage with a label chosen by the same type and reports the click for
 * analytics.
 */
package com.quavafen.callmodule.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import callshow.common.util.PageLoader
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.base.ext.hide
import com.quavafen.base.ext.show
import com.quavafen.callmodule.R
import com.quavafen.callmodule.data.model.Banner
import com.quavafen.callshow.StringDecoder
import com.obraren.tool.image.api.load

class MainBannerAdapter(list: List<Banner>) :
    BaseQuickAdapter<Banner, BaseViewHolder>(R.layout.item_main_banner, list) {

    override fun convert(helper: BaseViewHolder?, item: Banner?) {
        // A null holder or item binds nothing and leaves the recycled view as it was.
        if (helper != null && item != null) {
            val banner = helper.getView<ImageView>(R.id.item_iv_banner)
            banner.load {
                source(item.bg)
            }
            val badge = helper.getView<View>(R.id.item_iv_badge)
            if (item.badge) {
                badge.show()
            } else {
                badge.hide()
            }
            // The lookup is typed as nullable, so the click listener is set only when
            // root_container is found.
            val rootContainer: ViewGroup? = helper.getView<ConstraintLayout>(R.id.root_container)
            rootContainer?.setOnClickListener {
                // Type 0 sends 1 as the extra; every other type sends 2.
                ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withInt(StringDecoder.decode(""), if (item.type == 0) 1 else 2)
                    .navigation()
                // Runs after navigation starts; the label again splits on item.type, with 0
                // picking one decoded string and any other type the second.
                PageLoader.loadPage(
                    PageLoader.pages,
                    StringDecoder.decode(""),
                    StringDecoder.decode(if (item.type == 0) "" else ""),
                    null,
                    null,
                    12
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
