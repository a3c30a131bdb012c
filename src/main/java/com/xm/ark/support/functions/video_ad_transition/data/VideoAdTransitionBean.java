/*
 * Serializable holder for a video-ad transition, carrying a tip text, a coin amount, a flag for
 * showing dialog content and the ad request it concerns; getAdId derives the ad product id from
 * that request.
 */
package com.xm.ark.support.functions.video_ad_transition.data;

import com.xm.ark.base.common.ad.SceneAdRequest;

import java.io.Serializable;

public class VideoAdTransitionBean implements Serializable {

    private String tips;
    private int coin;
    //显示dialog内的内容
    private boolean isShowDialogContent = true;
    /**
     * Written along with the bean under Java serialization, so this request must be serializable
     * or null when the bean is serialized.
     */
    private SceneAdRequest mAdRequest;

    public SceneAdRequest getAdRequest() {
        return mAdRequest;
    }

    public String getAdId() {
        // Returns null rather than throwing when no request has been set, so callers must handle a
        // missing id.
        return mAdRequest != null ? mAdRequest.getAdProductId() : null;
    }

    public void setAdRequest(SceneAdRequest adRequest) {
        this.mAdRequest = adRequest;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public boolean isShowDialogContent() {
        return isShowDialogContent;
    }

    public void setShowDialogContent(boolean showDialogContent) {
        isShowDialogContent = showDialogContent;
    }
}
