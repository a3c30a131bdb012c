/*
 * Supplies the views a base feed ad renderer needs, using the layout_ringtone_list_ad layout. Tag,
 * title, description, close button and banner container are found by id inside mAdContainer. The
 * icon, banner image and button getters return null, and the whole container is the click target.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.quavafen.callmodule.R
import com.xm.ark.adcore.ad.view.banner_render.AdvancedBannerRender
import com.xm.ark.adcore.ad.view.style.BaseFeedRender

class FeedBannerRender(context: Context, adContainer: ViewGroup) : BaseFeedRender(context, adContainer) {

    override fun getAdContainerLayout()= R.layout.layout_ringtone_list_ad

    override fun getAdTagIV(): ImageView? {
        return mAdContainer.findViewById(R.id.iv_sign) ?: null
    }

    override fun getAdTitleTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_title) ?: null
    }

    override fun getBannerContainer(): ViewGroup? {
        // The view with id iv_icon serves as the banner container that initBannerRender passes to
        // AdvancedBannerRender.
        return mAdContainer.findViewById(R.id.iv_icon) ?: null
    }

    override fun getBannerIV(): ImageView? {
        val imageView: ImageView? = null
        return imageView ?: null
    }

    override fun getBtnTV(): TextView? {
        return null
    }

    override fun getClickView(): View {
        return mAdContainer
    }

    override fun getCloseBtn(): View? {
        return mAdContainer.findViewById(R.id.iv_close) ?: null
    }

    override fun getDesTV(): TextView? {
        return mAdContainer.findViewById(R.id.tv_desc) ?: null
    }

    override fun getIconIV(): ImageView? {
        val imageView: ImageView? = null
        return imageView ?: null
    }

    /**
     * Relies on getBannerContainer, so a layout without iv_icon gives the banner render null.
     */
    protected override fun initBannerRender() {
        setBannerRender(AdvancedBannerRender(getBannerContainer()))
    }
}
