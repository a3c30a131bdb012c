/*
 * Builds a vertical white layout in code, a full-width banner frame followed by the title,
 * description and button texts, and fills it from a NativeAd in setNativeDate. The container and
 * banner frame are not final, so subclasses can replace them with their own layout. The remaining
 * setters tune the layout's height and the title's marquee.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * The SDK's plain render of a native ad: the banner container for the ad's image or video, then its title, text and
 * button, all clickable.
 */
public class BaseNativeAdRender implements INativeAdRender, IInteractionAdRender {

    protected final Context context;
    protected final ViewGroup parent;
    protected ViewGroup mAdContainer;
    protected ViewGroup bannerContainer;
    protected final TextView titleTV;
    protected final TextView desTV;
    protected final TextView btnTV;
    protected NativeAd<?> nativeAd;

    public BaseNativeAdRender(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        LinearLayout adContainer = new LinearLayout(context);
        mAdContainer = adContainer;
        adContainer.setOrientation(LinearLayout.VERTICAL);
        adContainer.setBackgroundColor(Color.WHITE);
        bannerContainer = new FrameLayout(context);
        titleTV = new TextView(context);
        titleTV.setTextColor(Color.BLACK);
        desTV = new TextView(context);
        desTV.setTextColor(Color.DKGRAY);
        btnTV = new TextView(context);
        btnTV.setTextColor(Color.WHITE);
        btnTV.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        adContainer.addView(bannerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adContainer.addView(titleTV);
        adContainer.addView(desTV);
        adContainer.addView(btnTV);
    }

    @Override
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        // The ad is stored before the null check, so a null ad clears the reference but leaves the
        // old texts and views in place.
        this.nativeAd = nativeAd;
        if (nativeAd == null) {
            return;
        }
        nativeAd.setRender(this);
        titleTV.setText(nativeAd.getTitle());
        desTV.setText(nativeAd.getDescription());
        // An empty or null button text falls back to "Open".
        btnTV.setText(TextUtils.isEmpty(nativeAd.getBtnText()) ? "Open" : nativeAd.getBtnText());
        View advancedView = nativeAd.getAdvancedView();
        bannerContainer.removeAllViews();
        if (advancedView != null) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // ad's view is first taken out of wherever it was.
            if (advancedView.getParent() instanceof ViewGroup) {
                ((ViewGroup) advancedView.getParent()).removeView(advancedView);
            }
            bannerContainer.addView(advancedView);
        }
        // The whole container is passed as both arguments: the ad's view and the view to click.
        nativeAd.registerView(mAdContainer, mAdContainer);
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        // Without wrapping, the minimum height is the parent's current height, which is 0 if the
        // parent has not been laid out yet.
        mAdContainer.setMinimumHeight(wrapHeight ? 0 : parent.getHeight());
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        // A marquee needs a single line and the selected state; turning it off goes back to
        // multiple lines ending in an ellipsis.
        titleTV.setSingleLine(displayMarquee);
        titleTV.setEllipsize(displayMarquee ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        titleTV.setSelected(displayMarquee);
    }
}
