package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

/**
 * One "hudong" (interactive) ad: its image, shown in a view that opens the ad's page when tapped.
 */
public class HdAdData {

    private final String image;
    private final View.OnClickListener clickListener;

    public HdAdData(String image, View.OnClickListener clickListener) {
        this.image = image;
        this.clickListener = clickListener;
    }

    public String getImage() {
        return image;
    }

    public void bindView(View view) {
        view.setOnClickListener(clickListener);
    }
}
