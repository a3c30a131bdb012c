/*
 * Shows an ad's first image in a caller-supplied ImageView and leaves sizing and scaling to that
 * view. Unlike AdvancedBannerRender, it creates no views, applies no ratio and makes no retries.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.List;

public class SimpleBannerRender extends BaseBannerRender {

    private ImageView imageView;

    public SimpleBannerRender(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void render(NativeAd<?> nativeAd) {
        if (imageView == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Universal Image Loader's displayImage binds the load to this view, so no listener is
        // needed; with a null or empty list the view keeps its current content.
        List<String> imgList = nativeAd.getImageUrlList();
        if (imgList != null && !imgList.isEmpty()) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imgList.get(0), imageView,
                    ImageOptionUtils.getDefaultOption());
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
