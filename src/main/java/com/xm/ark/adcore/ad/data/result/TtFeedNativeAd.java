/*
 * Backs the NativeAd contract with a TTNativeAd. Text fields come straight from the SDK object,
 * and the source type comes from the loader's AdSource. Registering views hands them to the SDK,
 * whose show and click callbacks reach the base class's notifyAdShow and notifyAdClick.
 */
package com.xm.ark.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 穿山甲自渲染广告（信息流、原生、Draw）的数据：标题、描述、按钮文字取自 SDK 的广告；注册的视图展示、点击时通知监听
 */
public class TtFeedNativeAd extends NativeAd<TTNativeAd> {

    private final AdLoader adLoader;

    public TtFeedNativeAd(TTNativeAd ttNativeAd, IAdListener adListener, AdLoader adLoader) {
        super(ttNativeAd, adListener);
        this.adLoader = adLoader;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        // Created lazily and never filled here, so callers get an empty, mutable list unless
        // mImageUrlList was set elsewhere. Repeated calls return the same list instance.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
        }
        return mImageUrlList;
    }

    @Override
    public String getBtnText() {
        String text = mNativeAdObj.getButtonText();
        // Null or empty button text falls back to DEFAULT_BTN_TEXT; for example, an ad whose
        // getButtonText() returns "" shows the default text.
        return text == null || text.isEmpty() ? DEFAULT_BTN_TEXT : text;
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public String getSourceType() {
        // Names the loader's configured network, unlike getSource below, which returns what the
        // SDK ad itself reports.
        return adLoader.getSource().getSourceType();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getSource();
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.getInteractionType() == 4;
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    protected void doRegister(@NonNull ViewGroup rootView, @NonNull View view) {
        // Wraps the single view in an immutable one-item list, so both overloads register through
        // the same SDK call and listener.
        doRegister(rootView, Collections.singletonList(view));
    }

    @Override
    protected void doRegister(@NonNull ViewGroup rootView, @NonNull List<View> viewList) {
        mNativeAdObj.registerViewForInteraction(rootView, viewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShow();
            }
        });
    }
}
