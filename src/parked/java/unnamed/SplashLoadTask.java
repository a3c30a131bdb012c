/*
 * Runs a Kuaishou splash-ad request: it builds the scene from its SplashRequest, loads through
 * KsAdSDK and reports results to a SplashAdListener bound to that same request.
 */
package unnamed;

import android.os.Build;

import com.kwad.sdk.api.KsAdSDK;

import java.util.Objects;

public final class SplashLoadTask implements Runnable {

    public final SplashRequest request;

    @Override
    public final void run() {
        SplashRequest request = this.request;
        // A null request is caught only here, when the task runs, and not in the constructor.
        Objects.requireNonNull(request);
        KsAdSDK.getLoadManager().loadSplashScreenAd(request.newSceneBuilder().build(), new SplashAdListener(request));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public SplashLoadTask(SplashRequest request) {
        this.request = request;
    }
}
