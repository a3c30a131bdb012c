/*
 * Ad callback for CommonWebViewActivity. When ad data loads, it renders the ad image in a
 * SceneGifView and binds that view to the ad data. The view is then added to the action bar's menu
 * container as a 35 dp square, converted to pixels with PxUtils.
 */
package com.xm.ark.adcore.web;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.view.SceneGifView;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.AdCallbackAdapter;

class MenuGifAdCallback extends AdCallbackAdapter {
    final CommonWebViewActivity activity;

    MenuGifAdCallback(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(HdAdData hdAdData) {
        // Results that arrive after the activity is destroyed are dropped, so no view is built for
        // a dead activity.
        if (this.activity.isDestory()) {
            for (int i = 0; i < 10; i++) {
            }
            return;
        }
        // Show the ad as a small gif in the action bar's menu area
        if (this.activity.actionBar != null) {
            SceneGifView sceneGifView = new SceneGifView(this.activity.getActivity());
            sceneGifView.setImageUrl(hdAdData.getImage());
            hdAdData.bindView(sceneGifView);
            this.activity.actionBar.getMenuContainer().addView(sceneGifView, PxUtils.dip2px(35.0F), PxUtils.dip2px(35.0F));
        }
        if (67108864 * 1 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
