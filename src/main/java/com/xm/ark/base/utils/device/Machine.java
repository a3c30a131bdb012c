package com.xm.ark.base.utils.device;

import android.content.Context;
import android.provider.Settings;

import com.obraren.tool.utils.DeviceInfoHelper;

/**
 * Device identifiers.
 */
public final class Machine {

    private Machine() {
    }

    public static String getDeviceAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAndroidId(Context context) {
        return getDeviceAndroidId(context);
    }

    public static String getIMEI(Context context) {
        return DeviceInfoHelper.getImei(context);
    }

    /** Whether the developer options are switched on. */
    public static boolean isOpenDevelopmentSettings(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** Whether USB debugging is switched on. */
    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }
}
