package com.xm.ark.base.utils.device;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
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

    public static long getInstallTime(Context context) {
        return AppUtils.getUserInstallTime(context);
    }

    /** The WebView's user agent (read on the main thread only, then kept). */
    public static String getUserAgentWeb() {
        return DeviceInfoHelper.getUserAgent(Utils.getApp());
    }

    public static String getUserAgentHttp() {
        return System.getProperty("http.agent");
    }

    /** The last known network location as {latitude, longitude}; null without the permission or a fix. */
    public static double[] getLocation(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return location == null ? null : new double[]{location.getLatitude(), location.getLongitude()};
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the developer options are switched on. */
    public static boolean isOpenDevelopmentSettings(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** Whether USB debugging is switched on. */
    public static boolean isOpenUsbDebug(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    /** Huawei Share: the platform keeps no setting for it that can be read here, so it counts as off. */
    public static boolean isOpenHwShare(Context context) {
        return false;
    }

    /** Whether the device has a network connection. */
    public static boolean isNetworkOK(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
