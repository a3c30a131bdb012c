/*
 * Common base of the banner renderers, holding the 16:9 width-over-height ratio that
 * AdvancedBannerRender sizes against.
 */
package com.xm.ark.adcore.ad.view.banner_render;

public abstract class BaseBannerRender implements NativeAdRender {

    public static final float DEFAULT_RATIO = 16f / 9;

    float ratio;

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
