/*
 * Turns a BigDecimal eCPM result into the string form the activation listener expects, forwarding
 * it once per onEcpm call for the ad loader it was created with.
 */
package unnamed;

import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;

import com.quavafen.callshow.StringDecoder;

import java.math.BigDecimal;

public final class EcpmCallback implements AdRevenueTracker.BigDecimalCallback {
    public final AdLoader adLoader;

    public final AdRequestLimiter.ActivateListener callback;

    @Override
    public final void onEcpm(BigDecimal ecpm) {
        adLoader.getPositionId();
        StringDecoder.decode("");
        StringDecoder.decode("");
        ecpm.toString();
        // BigDecimal.toString may use exponent notation for some scales, for example 1E+3 rather
        // than 1000.
        callback.onActivated(ecpm.toString());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public EcpmCallback(AdLoader adLoader, AdRequestLimiter.ActivateListener callback) {
        this.adLoader = adLoader;
        this.callback = callback;
    }
}
