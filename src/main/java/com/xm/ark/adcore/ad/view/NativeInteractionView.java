/*
 * Shows one native ad as an interstitial inside this frame. render builds the SDK's plain render
 * and lets a subclass wrap it. It then puts the ad's view and a close button in the frame and
 * reports the show to the listener.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;

/**
 * A native ad shown as an interstitial: the ad's render with a close button; showing and closing are told to the
 * listener.
 */
public class NativeInteractionView extends FrameLayout {

    private final NativeAd<?> nativeAd;
    private final IAdListener2 listener;
    private int errorClickRate;
    private int totalCountdownTime;

    public NativeInteractionView(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAd,
                                  IAdListener2 listener) {
        super(context);
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    /** The render the ad is shown with; subclasses wrap it. */
    protected IInteractionAdRender wrapRender(IInteractionAdRender interactionAdRender) {
        return interactionAdRender;
    }

    public void render() {
        // wrapRender is the hook for subclasses; by default the plain render is used as it is.
        IInteractionAdRender render = wrapRender(new BaseNativeAdRender(getContext(), this));
        // Clearing first means a second call to render replaces the old ad and close button
        // instead of stacking them.
        removeAllViews();
        addView(render.getAdContainer());
        render.setNativeDate(nativeAd);
        TextView close = new TextView(getContext());
        close.setText("X");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        // The close button only tells the listener; removing this view or its dialog is left to
        // whoever handles onAdClosed.
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        // The show is reported after the views are added, and again on every call to render.
        if (listener != null) {
            listener.onAdShowed();
        }
    }
}
