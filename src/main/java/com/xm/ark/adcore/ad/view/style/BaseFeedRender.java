package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.banner_render.NativeAdRender;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

/**
 * The render of a feed ad in a style's own layout: the style names its layout and the views in it; the render puts the
 * ad's title, text, button text, icon and tag in them, hands the ad to its banner render (image or video), closes the
 * ad from the close button and registers the style's click view with the ad.
 */
public abstract class BaseFeedRender extends BaseNativeAdRender {

    private NativeAdRender bannerRender;

    public BaseFeedRender(Context context, ViewGroup parent) {
        super(context, parent);
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
        bannerContainer = getBannerContainer();
        initBannerRender();
    }

    protected abstract int getAdContainerLayout();

    protected abstract void initBannerRender();

    protected abstract View getClickView();

    protected abstract ImageView getAdTagIV();

    protected abstract ImageView getBannerIV();

    protected abstract ImageView getIconIV();

    protected abstract TextView getAdTitleTV();

    protected abstract TextView getDesTV();

    protected abstract TextView getBtnTV();

    protected abstract View getCloseBtn();

    protected void setBannerRender(NativeAdRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    @Override
    public abstract ViewGroup getBannerContainer();

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd == null) {
            return;
        }
        nativeAd.setRender(this);
        setText(getAdTitleTV(), nativeAd.getTitle());
        setText(getDesTV(), nativeAd.getDescription());
        setText(getBtnTV(), nativeAd.getBtnText());
        if (getIconIV() != null && !TextUtils.isEmpty(nativeAd.getIconUrl())) {
            ImageLoader.getInstance().displayImage(nativeAd.getIconUrl(), getIconIV(), ImageOptionUtils.getDefaultOption());
        }
        if (getAdTagIV() != null && nativeAd.getAdTag() != 0) {
            getAdTagIV().setImageResource(nativeAd.getAdTag());
        }
        if (getBannerContainer() != null) {
            getBannerContainer().removeAllViews();
        }
        if (bannerRender != null) {
            bannerRender.render(nativeAd);
        }
        if (getCloseBtn() != null) {
            getCloseBtn().setOnClickListener(new CloseClickListener(this, nativeAd));
        }
        nativeAd.registerView(mAdContainer, getClickView());
    }

    private static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }
}
