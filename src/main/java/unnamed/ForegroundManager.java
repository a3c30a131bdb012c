package unnamed;

import com.xm.ark.adcore.ad.cacheNoty.AdStateListener;

/**
 * Tells its listeners when the app comes to the front or goes to the back (AppForegroundManager).
 */
public interface ForegroundManager {

    void addListener(AdStateListener listener);
}
