package com.xm.ark.adcore.core;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;

import org.json.JSONObject;

/**
 * How the caller wants an {@link AdWorker}'s ad shown: the container for banner, feed and splash ads, its own render
 * of native ads, and extra data for the statistics.
 */
public class AdWorkerParams {

    /** Makes the caller's own render of a native ad; null lets the SDK choose one by the ad's style. */
    public interface CusStyleRenderFactory {
        INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd);
    }

    private ViewGroup bannerContainer;
    private CusStyleRenderFactory cusStyleRenderFactory;
    private boolean disPlayMarquee;
    private String adScene;
    private JSONObject eventDataJsonObject;
    private String videoTips;
    private int[] drawVideoBtnColors;
    private int drawVideoBtnTextColor;
    private boolean shouldShowTTSplashAnim;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public CusStyleRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }

    public void setCusStyleRenderFactory(CusStyleRenderFactory cusStyleRenderFactory) {
        this.cusStyleRenderFactory = cusStyleRenderFactory;
    }

    public boolean isDisPlayMarquee() {
        return disPlayMarquee;
    }

    public void setDisPlayMarquee(boolean disPlayMarquee) {
        this.disPlayMarquee = disPlayMarquee;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public void setEventDataJsonObject(JSONObject eventDataJsonObject) {
        this.eventDataJsonObject = eventDataJsonObject;
    }

    /** Drops the statistics data once it has been sent with a load. */
    public void resetEventDataJsonObject() {
        eventDataJsonObject = null;
    }

    public String getVideoTips() {
        return videoTips;
    }

    public void setVideoTips(String videoTips) {
        this.videoTips = videoTips;
    }

    public int[] getDrawVideoBtnColors() {
        return drawVideoBtnColors;
    }

    public void setDrawVideoBtnColors(int[] drawVideoBtnColors) {
        this.drawVideoBtnColors = drawVideoBtnColors;
    }

    public int getDrawVideoBtnTextColor() {
        return drawVideoBtnTextColor;
    }

    public void setDrawVideoBtnTextColor(int drawVideoBtnTextColor) {
        this.drawVideoBtnTextColor = drawVideoBtnTextColor;
    }

    public boolean isShouldShowTTSplashAnim() {
        return shouldShowTTSplashAnim;
    }

    public void setShouldShowTTSplashAnim(boolean shouldShowTTSplashAnim) {
        this.shouldShowTTSplashAnim = shouldShowTTSplashAnim;
    }
}
