/*
 * Holds the prejudge flag in memory and in shared preferences, reading the stored value once and
 * writing back only when asked to.
 */
package com.xm.ark.deviceActivate;

import com.xm.ark.adcore.core.AdSdkCore;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * Prejudge mode: the attribution is asked before any login; it ends, for good, once the server names a campaign
 * channel.
 */
public final class PrejudgeModeManager {

    private static final PrejudgeModeManager INSTANCE = new PrejudgeModeManager();
    private static final String KEY_ACTIVE = "prejudge_active";

    /**
     * Null means the flag has not been read yet; after the first read, the preferences are not
     * consulted again.
     */
    private Boolean active;

    public static PrejudgeModeManager getInstance() {
        return INSTANCE;
    }

    private SharePrefenceUtils prefs() {
        return new SharePrefenceUtils(AdSdkCore.getApplication(), "prejudge_mode");
    }

    public boolean isEnabled() {
        return isActive();
    }

    public synchronized boolean isActive() {
        // With nothing stored, the mode counts as active.
        if (active == null) {
            active = prefs().getBoolean(KEY_ACTIVE, true);
        }
        return active;
    }

    /**
     * With save false, only this process sees the change, and the stored value comes back after a
     * restart.
     */
    public synchronized void setActive(boolean active, boolean save) {
        this.active = active;
        if (save) {
            prefs().putBoolean(KEY_ACTIVE, active);
        }
    }
}
