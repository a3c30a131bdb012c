/* Stand-in for the Kuaishou ad SDK (com.kwad), written from the project's calls. */
package com.kwad.sdk.api;

/** A loaded feed ad; the project's calls set its sound and listener (no view of it is asked for yet). */
public class KsFeedAd {
    KsFeedAd() {
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
