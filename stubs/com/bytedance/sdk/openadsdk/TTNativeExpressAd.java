/* Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), written from the project's calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.PlaceholderAd;

/** An express ad: render() makes the placeholder view, shown once it is on screen, clicked when tapped. */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Rendering never fails in this stub: onRenderSuccess always follows with the slot's express
     * size, whereas the SDK renders the ad's template and can call onRenderFail instead.
     */
    public void render() {
        View v = getExpressAdView();
        PlaceholderAd.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(v, slot.expressWidth, slot.expressHeight);
            }
        });
        PlaceholderAd.whenShown(v, () -> {
            if (listener != null) {
                listener.onAdShow(v, 0);
            }
        });
    }

    public View getExpressAdView() {
        if (view == null) {
            view = PlaceholderAd.view(context, () -> {
                if (listener != null) {
                    listener.onAdClicked(view, 0);
                }
            });
        }
        return view;
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
