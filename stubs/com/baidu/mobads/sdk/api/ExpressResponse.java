/* Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk.api), written from the project's calls. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.PlaceholderAd;

/** A template (express) ad: render() makes the placeholder view, exposed once it is on screen. */
public class ExpressResponse {
    private final Context context;
    private final RequestParameters parameters;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context, RequestParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public boolean isAdAvailable() {
        return true;
    }

    public int getStyleType() {
        return 0;
    }

    /**
     * A fixed price of "0", where the SDK gives the ad's bid level.
     */
    public String getECPMLevel() {
        return "0";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = PlaceholderAd.view(context, () -> {
                if (listener != null) listener.onAdClick();
            });
        }
        return view;
    }

    /**
     * Never calls onAdRenderFail; render success always carries the width and height from the
     * request parameters.
     */
    public void render() {
        View v = getExpressAdView();
        PlaceholderAd.post(() -> {
            if (listener != null) listener.onAdRenderSuccess(v, parameters.width, parameters.height);
        });
        PlaceholderAd.whenShown(v, () -> {
            if (listener != null) listener.onAdExposed();
        });
    }

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String message, int code);

        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();
    }
}
