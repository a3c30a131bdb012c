/* Stand-in for the Kuaishou ad SDK (com.kwad), written from the project's calls. */
package com.kwad.sdk.api;

/** A loaded draw (vertical video) ad; the project's calls set its listener (no view of it is asked for yet). */
public class KsDrawAd {
    KsDrawAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
