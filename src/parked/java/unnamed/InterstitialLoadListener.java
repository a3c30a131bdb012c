/*
 * Receives interstitial load results from the ad SDK and records them on the shared wrapper. On an
 * error or an empty result it moves the wrapper to the next source and records a load failure. On
 * success it stores the first ad and attaches an interaction listener. That listener forwards
 * click, dismiss, skip and show events to the wrapper's adListener, and then onAdLoaded is
 * signalled.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

class InterstitialLoadListener implements KsLoadManager.InterstitialAdListener {
    final InterstitialAdWrapper adHolder;

    InterstitialLoadListener(InterstitialAdWrapper wrapper) {
        this.adHolder = wrapper;
    }

    @Override
    public void onRequestResult(int adNumber) {
        String logTag = adHolder.AD_LOG_TAG;
        com.quavafen.callshow.StringDecoder.decode("");
    }

    @Override
    public void onError(int code, String msg) {
        String logTag = adHolder.AD_LOG_TAG;
        com.quavafen.callshow.StringDecoder.decode("");
        com.quavafen.callshow.StringDecoder.decode("");
        // Moves to the next source first, then records the failure, with the message built from
        // the formatted code and the SDK's own text.
        adHolder.loadNext();
        String formattedCode = MessageFormatter.formatErrorCode(code);
        String errorMsg = MessageFormatter.format("", formattedCode, msg);
        adHolder.loadFailStat(errorMsg);
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ad) {
        String logTag = adHolder.AD_LOG_TAG;
        String message = com.quavafen.callshow.StringDecoder.decode("") + ad;

        // A null list and an empty list are both treated as a failed load.
        if (ad == null || ad.size() == 0) {
            adHolder.loadNext();
            adHolder.loadFailStat(com.quavafen.callshow.StringDecoder.decode(""));
        } else {
            // Only the first ad is kept; any other ads in the list are ignored.
            adHolder.interstitialAd = ad.get(0);
            // Each callback checks adListener for null, since the wrapper may have no listener set
            // when the event fires.
            adHolder.interactionListener = new KsInterstitialAd.AdInteractionListener() {

                @Override
                public void onAdClicked() {
                    String logTag = adHolder.AD_LOG_TAG;
                    com.quavafen.callshow.StringDecoder.decode("");
                    if (adHolder.adListener != null) {
                        adHolder.adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    String logTag = adHolder.AD_LOG_TAG;
                    com.quavafen.callshow.StringDecoder.decode("");
                    if (adHolder.adListener != null) {
                        adHolder.adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    String logTag = adHolder.AD_LOG_TAG;
                    com.quavafen.callshow.StringDecoder.decode("");
                }

                @Override
                public void onVideoPlayEnd() {
                    String logTag = adHolder.AD_LOG_TAG;
                    com.quavafen.callshow.StringDecoder.decode("");
                }

                // Video play errors are not passed on to adListener.
                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    String logTag = adHolder.AD_LOG_TAG;
                }

                @Override
                public void onSkippedAd() {
                    String logTag = adHolder.AD_LOG_TAG;
                    com.quavafen.callshow.StringDecoder.decode("");
                    if (adHolder.adListener != null) {
                        adHolder.adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onAdShow() {
                    String logTag = adHolder.AD_LOG_TAG;
                    com.quavafen.callshow.StringDecoder.decode("");
                    if (adHolder.adListener != null) {
                        adHolder.adListener.onAdShowed();
                    }
                }

                @Override
                public void onAdClosed() {
                    String logTag = adHolder.AD_LOG_TAG;
                    com.quavafen.callshow.StringDecoder.decode("");
                }
            };
            // The interaction listener is attached before onAdLoaded fires, so events after
            // loading already reach the wrapper.
            adHolder.interstitialAd.setAdInteractionListener(adHolder.interactionListener);
            if (adHolder.adListener != null) {
                adHolder.adListener.onAdLoaded();
            }
        }
    }
}
