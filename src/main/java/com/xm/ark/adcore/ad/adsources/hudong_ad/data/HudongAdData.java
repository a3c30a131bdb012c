package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

/**
 * A "hudong" ad whose page a web screen shows: it is told when that screen closes.
 */
public interface HudongAdData {
    void onActivityFinish();
}
