package com.xm.ark.adcore.ad.view.style;

import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.AppContextHolder;

/**
 * 关闭按钮响应事件
 */
public final class CloseClickListener implements View.OnClickListener {

    public final BaseFeedRender render;
    public final NativeAd nativeAd;

    public CloseClickListener(BaseFeedRender render, NativeAd nativeAd) {
        this.render = render;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onClick(View v) {
        BaseNativeAdRender render = this.render;
        NativeAd nativeAd = this.nativeAd;
        ViewGroup parent = (ViewGroup) render.mAdContainer.getParent();
        if (parent != null) {
            try {
                String parentName = parent.getClass().getName();
                if (StringDecoder.decode("").equals(parentName)
                        || StringDecoder.decode("").equals(parentName)
                        || StringDecoder.decode("").equals(parentName)
                        || StringDecoder.decode("").equals(parentName)
                ) {
                    AppContextHolder.detachFromParent(parent);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            AppContextHolder.detachFromParent(render.mAdContainer);
        } catch (Exception ignored) {
        }

        IAdListener adListener = nativeAd.getAdListener();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
