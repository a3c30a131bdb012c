/* Accessibility permission fixer, written from its callers: an automatic fix runs only while the app's accessibility service is on, and stops at once otherwise. */
package com.imusic.ringshow.accessibilitysuper.permissionfix;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;

/**
 * Checks the state of a permission by its type: 3 = granted, 1 = not granted. Types that Android can check:
 * 1 float window, 2 notification access, 31 system settings (ringtone); the makers' own switches
 * (3 autostart, 32 lock screen, 100 background pop-up) have no public check and count as not granted.
 */
public class PermissionListFilter {
    public static final int GRANTED = 3;
    public static final int DENIED = 1;

    public static int getPermissionStatus(Context context, int type, int mode) {
        if (context == null) {
            return DENIED;
        }
        boolean granted;
        switch (type) {
            case 1:
                granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
                break;
            case 2:
                granted = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
                break;
            case 31:
                granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(context);
                break;
            default:
                granted = false;
                break;
        }
        return granted ? GRANTED : DENIED;
    }

    public static int getPermissionState(Context context, int type, int mode) {
        return getPermissionStatus(context, type, mode);
    }

    public static int checkPermission(Context context, int type, int mode) {
        return getPermissionStatus(context, type, mode);
    }

    /** Whether the app may change the system settings (type 31, the ringtone). */
    public static boolean hasSystemSettingPermission(Context context) {
        return getPermissionStatus(context, 31, 0) == GRANTED;
    }

    public static boolean isSpecialPermissionGranted(Context context) {
        return hasSystemSettingPermission(context);
    }

    public static boolean isPermissionGranted(Context context) {
        return hasSystemSettingPermission(context);
    }

    /**
     * Drops, in place, the permissions that need no fixing on this Android version (float window and system
     * settings are granted at install before Android 6) and hands the same list back.
     */
    public static <T extends AutoPermission> ArrayList<T> filter(ArrayList<T> permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            for (int i = permissions.size() - 1; i >= 0; i--) {
                int type = permissions.get(i).getType();
                if (type == 1 || type == 31) {
                    permissions.remove(i);
                }
            }
        }
        return permissions;
    }
}
