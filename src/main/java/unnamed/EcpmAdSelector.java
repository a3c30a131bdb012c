/*
 * Limiter step that sends the eCPM of certain ad positions to the revenue tracker and leaves
 * calling the callback to EcpmCallback.
 */
package unnamed;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class EcpmAdSelector implements AdRequestLimiter {
    private static final String tag = StringDecoder.decode("");

    @Override // unnamed.AdRequestLimiter
    public void onLoaderReady(AdLoader currentLoader, AdRequestLimiter.ActivateListener callback) {
        // A null loader returns without calling the callback.
        if (currentLoader == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        int positionType = currentLoader.getPositionType();
        // Only position types 6 and 4 are reported; for any other type the callback is not passed
        // on here.
        if (positionType == 6 || positionType == 4) {
            AdRevenueTracker.getInstance().postEcpm(currentLoader.getEcpm(), new EcpmCallback(currentLoader, callback));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override // unnamed.AdRequestLimiter
    public int getPriority() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 7;
    }

    @Override // unnamed.AdRequestLimiter
    public void reset(AdRequestLimiter.ActivateListener callback) {
        // Holds no state, so reset does nothing and does not call the callback.
        for (int i = 0; i < 10; i++) {}
    }
}
