/*
 * Checks the server's package list against this device's installed apps and keeps the name of the
 * match, so that getInstalledPackage can report it later.
 */
package com.xm.ark.deviceActivate;

import android.content.pm.PackageManager;

import com.xm.ark.adcore.core.AdSdkCore;

import java.util.List;

/**
 * Whether one of the packages that the server lists is installed here; remembers the first one found.
 */
public final class InstalledPackageChecker {

    private static final InstalledPackageChecker INSTANCE = new InstalledPackageChecker();

    /**
     * Keeps the last match; a later call that finds nothing leaves it as it was.
     */
    private String installedPackage;

    public static InstalledPackageChecker getInstance() {
        return INSTANCE;
    }

    public boolean hasInstalled(List<String> packages) {
        if (packages == null) {
            return false;
        }
        PackageManager manager = AdSdkCore.getApplication().getPackageManager();
        // Stops at the first installed name in list order; with [a, b] and only b installed, a
        // throws, b is stored and true is returned.
        for (String name : packages) {
            try {
                manager.getPackageInfo(name, 0);
                installedPackage = name;
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    /**
     * Null until some call to hasInstalled has found a package.
     */
    public String getInstalledPackage() {
        return installedPackage;
    }
}
