/*
 * Contract for turning one native ad into visible banner content; each renderer decides how.
 */
package com.xm.ark.adcore.ad.view.banner_render;

import com.xm.ark.adcore.ad.data.result.NativeAd;

public interface NativeAdRender {
    void render(NativeAd<?> nativeAd);
}
