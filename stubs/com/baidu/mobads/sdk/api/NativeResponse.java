/* Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api), written from the project's calls. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/** A loaded native ad: its texts and images, read by the project's own views. */
public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBrandName();

    String getBaiduLogoUrl();

    String getVideoUrl();

    int getDuration();

    int getAdActionType();

    int getStyleType();

    String getECPMLevel();

    void biddingSuccess(String price);

    void biddingFail(String reason);

    /** Exposure once the container is on screen; a click on any of the views is an ad click. */
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
