/*
 * Runnable that starts a KsAdSDK interstitial load for one wrapper; results go to an
 * InterstitialLoadListener bound to that same wrapper.
 */
package unnamed;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class InterstitialLoadTask implements Runnable {
    public final InterstitialAdWrapper request;

    @Override // java.lang.Runnable
    public final void run() {
        InterstitialAdWrapper wrapper = this.request;
        // A null wrapper fails here with a NullPointerException before the SDK is called.
        Objects.requireNonNull(wrapper);
        KsAdSDK.getLoadManager().loadInterstitialAd(wrapper.getSceneBuilder().build(), new InterstitialLoadListener(wrapper));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public InterstitialLoadTask(InterstitialAdWrapper wrapper) {
        this.request = wrapper;
    }
}
