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
        InterstitialAdWrapper.access$5500(adHolder);
        com.quavafen.callshow.StringDecoder.decode("");
    }

    @Override
    public void onError(int code, String msg) {
        InterstitialAdWrapper.access$6600(adHolder);
        com.quavafen.callshow.StringDecoder.decode("");
        com.quavafen.callshow.StringDecoder.decode("");
        InterstitialAdWrapper.access$5800(adHolder);
        String formattedCode = MessageFormatter.formatErrorCode(code);
        String errorMsg = MessageFormatter.format("", formattedCode, msg);
        InterstitialAdWrapper.access$6900(adHolder, errorMsg);
    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> ad) {
        InterstitialAdWrapper.access$7100(adHolder);
        String message = com.quavafen.callshow.StringDecoder.decode("") + ad;

        if (ad == null || ad.size() == 0) {
            InterstitialAdWrapper.access$6500(adHolder);
            InterstitialAdWrapper.access$7300(adHolder, com.quavafen.callshow.StringDecoder.decode(""));
        } else {
            InterstitialAdWrapper.access$4600(adHolder, ad.get(0));
            InterstitialAdWrapper.access$4900(adHolder, new KsInterstitialAd.AdInteractionListener() {

                @Override
                public void onAdClicked() {
                    InterstitialAdWrapper.access$5300(adHolder);
                    com.quavafen.callshow.StringDecoder.decode("");
                    if (InterstitialAdWrapper.access$4300(adHolder) != null) {
                        InterstitialAdWrapper.access$4400(adHolder).onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    InterstitialAdWrapper.access$6200(adHolder);
                    com.quavafen.callshow.StringDecoder.decode("");
                    if (InterstitialAdWrapper.access$5400(adHolder) != null) {
                        InterstitialAdWrapper.access$6700(adHolder).onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    InterstitialAdWrapper.access$6000(adHolder);
                    com.quavafen.callshow.StringDecoder.decode("");
                }

                @Override
                public void onVideoPlayEnd() {
                    InterstitialAdWrapper.access$7200(adHolder);
                    com.quavafen.callshow.StringDecoder.decode("");
                }

                @Override
                public void onVideoPlayError(int errorCode, int extra) {
                    InterstitialAdWrapper.access$4000(adHolder);
                }

                @Override
                public void onSkippedAd() {
                    InterstitialAdWrapper.access$6100(adHolder);
                    com.quavafen.callshow.StringDecoder.decode("");
                    if (InterstitialAdWrapper.access$7500(adHolder) != null) {
                        InterstitialAdWrapper.access$7700(adHolder).onSkippedVideo();
                    }
                }

                @Override
                public void onAdShow() {
                    InterstitialAdWrapper.access$5100(adHolder);
                    com.quavafen.callshow.StringDecoder.decode("");
                    if (InterstitialAdWrapper.access$6400(adHolder) != null) {
                        InterstitialAdWrapper.access$6300(adHolder).onAdShowed();
                    }
                }

                @Override
                public void onAdClosed() {
                    InterstitialAdWrapper.access$3800(adHolder);
                    com.quavafen.callshow.StringDecoder.decode("");
                }
            });
            InterstitialAdWrapper.access$6800(adHolder).setAdInteractionListener(InterstitialAdWrapper.access$7000(adHolder));
            if (InterstitialAdWrapper.access$4800(adHolder) != null) {
                InterstitialAdWrapper.access$5200(adHolder).onAdLoaded();
            }
        }
    }
}
