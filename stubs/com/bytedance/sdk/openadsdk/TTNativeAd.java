/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.PlaceholderAd;

/** A loaded native ad; the project's own views render it. */
public class TTNativeAd {
    TTNativeAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDescription() {
        return "Ad";
    }

    public String getButtonText() {
        return "";
    }

    public String getSource() {
        return "";
    }

    /** 3: the ad opens a page (no app to download). */
    public int getInteractionType() {
        return 3;
    }

    /** The ad reports its show once the container is on screen, and a click on any of the click views. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        PlaceholderAd.whenShown(container, () -> listener.onAdShow(this));
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
    }

    public void destroy() {
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
