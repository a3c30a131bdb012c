/* Stand-in for the Kuaishou ad SDK (com.kwad), written from the project's calls. */
package com.kwad.sdk.api;

/** A loaded full-screen video; the project's calls use nothing of it yet. */
public class KsFullScreenVideoAd {
    KsFullScreenVideoAd() {
    }
}
