/*
 * Callback that, when the watched render view reports removal, unregisters the view from the held
 * loader's nativeAdData, which must then be non-null.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.view.ObservableRemoveView;

/**
 * renderView remove回调，监听到回调之后解除广告数据的视图注册
 */
public final class NativeViewRemoveListener implements ObservableRemoveView.RemoveCallback {

    public final AdLoader loader;


    public NativeViewRemoveListener(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onRemoved() {
        loader.nativeAdData.unRegisterView();
    }
}
