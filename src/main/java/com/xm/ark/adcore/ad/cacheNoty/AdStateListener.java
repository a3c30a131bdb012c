package com.xm.ark.adcore.ad.cacheNoty;

/**
 * Told when the app comes to the front (true) or goes to the back (false) (AppForegroundManager).
 */
public interface AdStateListener {

    void onAdStateChanged(boolean adState);
}
