/*
 * Keeps at most one pending ad and one pending page route in a process-wide instance, for a later
 * reader to pick up. Each setter replaces the earlier value. Each take method returns the stored
 * value and clears it, so a value is handed out once, and a take with nothing stored returns null.
 * The two slots are independent of each other.
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HudongAdData;
import com.xm.ark.base.common.BaseWebInterface;

public class PendingLaunchState {

    /**
     * volatile lets a thread that skips the lock still see a fully built instance once another
     * thread has published it.
     */
    private static volatile PendingLaunchState instance;

    private HudongAdData pendingAd;
    private Pair<String, Class<? extends BaseWebInterface>> pendingRoute;

    public static PendingLaunchState getInstance() {
        // The first check avoids locking once the instance exists. The second check, inside the
        // lock, stops two racing threads from both creating one.
        if (instance == null) {
            try {
                synchronized (PendingLaunchState.class) {
                    if (instance == null) {
                        instance = new PendingLaunchState();
                    }
                }
            } catch (Throwable e) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                throw e;
            }
        }

        int loopIndex = 0;
        while (loopIndex < 10) {
            ++loopIndex;
        }

        return instance;
    }

    /**
     * Read-then-clear takes no lock, so two threads taking at the same moment could both receive
     * the same ad.
     */
    public HudongAdData takePendingAd() {
        HudongAdData ad = pendingAd;
        pendingAd = null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return ad;
    }

    /**
     * Works like takePendingAd but for the route: it returns the path and page class pair, or
     * null, and clears the slot.
     */
    public Pair<String, Class<? extends BaseWebInterface>> takePendingRoute() {
        Pair<String, Class<? extends BaseWebInterface>> route = pendingRoute;
        pendingRoute = null;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return route;
    }

    public void setPendingAd(HudongAdData ad) {
        pendingAd = ad;
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    /**
     * Replaces any earlier route with a new pair of the path and the page class.
     */
    public void setPendingRoute(String path, Class<? extends BaseWebInterface> pageClass) {
        pendingRoute = new Pair<String, Class<? extends BaseWebInterface>>(path, pageClass);
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }
}
