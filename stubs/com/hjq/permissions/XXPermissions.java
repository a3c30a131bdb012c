/*
 * Stand-in for XXPermissions (com.hjq.permissions), which Maven Central does not serve. Written from the project's
 * calls: only the grant check that the app uses, answered by the platform's own permission state.
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public final class XXPermissions {

    private XXPermissions() {
    }

    /** True when every permission in the list is granted to this app. */
    public static boolean isGranted(Context context, List<String> permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
