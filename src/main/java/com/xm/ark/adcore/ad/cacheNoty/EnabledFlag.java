/*
 * Immutable holder for a single boolean; isEnabled returns the value given to the constructor.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import android.os.Build;

public class EnabledFlag {

    /**
     * Final and without a setter, so changing the flag means creating a new instance.
     */
    private final boolean enabled;

    public EnabledFlag(boolean enable) {
        this.enabled = enable;
    }

    public boolean isEnabled() {
        boolean e = enabled;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return e;
    }
}
