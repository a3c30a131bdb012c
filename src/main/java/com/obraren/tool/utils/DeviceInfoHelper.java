/*
 * Collects device facts: the WebView user agent, the IMEI, a numeric ROM type, model, brand and an
 * OS version string. User agent and IMEI are kept in static fields once a non-empty value is read.
 * getRomType checks groups of system properties whose keys come from StringDecoder, through
 * getSystemProperty above Android 7.1 and by loading a properties file under the system root
 * directory on older versions. getOsVersion probes a value by reflection and then chooses between
 * AppUtils2 and Build.VERSION.RELEASE.
 */
package com.obraren.tool.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.quavafen.callshow.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

public class DeviceInfoHelper {
    /**
     * Keys checked by getRomType in groups of three or four per type; romPropertyKey5 is not a
     * property name but a substring searched for in the value of romPropertyKey4.
     */
    private static final String romPropertyKey1 = StringDecoder.decode("");
    private static final String romPropertyKey2 = StringDecoder.decode("");
    private static final String romPropertyKey3 = StringDecoder.decode("");
    private static final String romPropertyKey4 = StringDecoder.decode("");
    private static final String romPropertyKey5 = StringDecoder.decode("");
    private static final String romPropertyKey6 = StringDecoder.decode("");
    private static final String romPropertyKey7 = StringDecoder.decode("");
    private static final String romPropertyKey8 = StringDecoder.decode("");
    private static final String romPropertyKey9 = StringDecoder.decode("");
    private static final String romPropertyKey10 = StringDecoder.decode("");
    private static final String romPropertyKey11 = StringDecoder.decode("");
    private static final String romPropertyKey12 = StringDecoder.decode("");
    private static final String romPropertyKey13 = StringDecoder.decode("");
    private static final String romPropertyKey14 = StringDecoder.decode("");
    /**
     * Stays empty until getImei reads a value; once non-empty it is returned without further
     * checks.
     */
    private static String cachedImei = "";
    /**
     * Null until a main-thread getUserAgent call succeeds.
     */
    private static String userAgent;

    /**
     * 获取UserAgent
     */
    public static String getUserAgent(Context context) {
        // 必须在主线程进行
        if (TextUtils.isEmpty(userAgent) && Looper.getMainLooper() == Looper.myLooper()) {
            // Reached only on the main thread while nothing is cached; a failure leaves userAgent
            // unset, so the next main-thread call tries again.
            try {
                WebView webView = new WebView(context);
                WebSettings webSettings = webView.getSettings();
                userAgent = webSettings.getUserAgentString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Calls from other threads get whatever is cached, which is null if no main-thread call
        // has succeeded.
        return userAgent;
    }

    /**
     * 获取imei
     */
    @SuppressLint("MissingPermission")
    public static String getImei(Context context) {
        // A cached value is returned without checking the permission again.
        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }

        // SDK 29 及以上直接返回空字符串
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Nothing is cached on this path, so every call repeats the version check.
            return "";
        }

        // The permission name comes from StringDecoder; without the grant the method returns ""
        // and caches nothing.
        int permissionState = ContextCompat.checkSelfPermission(context, StringDecoder.decode(""));
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // getImei is used from Android O, getDeviceId before it; a null result is stored, and
            // since TextUtils.isEmpty(null) is true the next call reads again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cachedImei = tm.getImei();
            } else {
                cachedImei = tm.getDeviceId();
            }
            return cachedImei;
        }
        return "";
    }

    /**
     * 获取系统类型
     *
     * @return 系统类型编号：1、2、3、5 或 6
     */
    public static int getRomType() {
        // Groups are tested in order and the first match wins: keys 9–11 give 3, then 1–3 give 2,
        // then 4-with-5 or 6–8 give 5, then 12–14 give 6, else 1. The older branch tests 2 before
        // 3, so a device setting keys 10 and 1 gets 3 here but 2 there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {// >7.1
            if (!TextUtils.isEmpty(getSystemProperty(romPropertyKey9, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey10, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey11, ""))) {
                return 3;
            }

            if (!TextUtils.isEmpty(getSystemProperty(romPropertyKey1, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey2, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey3, ""))) {
                return 2;
            }

            // Key 4 must be non-empty and also contain the romPropertyKey5 text; either condition
            // alone is not enough.
            if ((!TextUtils.isEmpty(getSystemProperty(romPropertyKey4, ""))&& getSystemProperty(romPropertyKey4, "").contains(romPropertyKey5))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey6, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey7, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey8, ""))) {
                return 5;
            }

            if (!TextUtils.isEmpty(getSystemProperty(romPropertyKey12, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey13, ""))
                    || !TextUtils.isEmpty(getSystemProperty(romPropertyKey14, ""))) {
                return 6;
            }
            return 1;
        } else {// <=7.1
            // Here a key counts when it exists at all (non-null), not when it is non-empty; a
            // missing or unreadable file ends in the catch and falls through to 1.
            InputStream is = null;
            Properties prop = null;
            try {
                is = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                prop = new Properties();
                prop.load(is);
                if (prop.getProperty(romPropertyKey1) != null
                        || prop.getProperty(romPropertyKey2) != null
                        || prop.getProperty(romPropertyKey3) != null) {
                    return 2;
                }

                if (
                        (prop.getProperty(romPropertyKey4) != null && prop.getProperty(romPropertyKey4).contains(romPropertyKey5))
                                ||
                                prop.getProperty(romPropertyKey6) != null
                                || prop.getProperty(romPropertyKey7) != null
                                || prop.getProperty(romPropertyKey8) != null) {
                    return 5;
                }

                if (prop.getProperty(romPropertyKey9) != null
                        || prop.getProperty(romPropertyKey10) != null
                        || prop.getProperty(romPropertyKey11) != null) {
                    return 3;
                }

                if (prop.getProperty(romPropertyKey12) != null
                        || prop.getProperty(romPropertyKey13) != null || prop.getProperty(romPropertyKey14) != null) {
                    return 6;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every exit, including the early returns, so the stream is always closed.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (prop != null) {
                        prop.clear();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when no group matched on the older path or loading the file failed.
        return 1;
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机系统版本名称
     */
    public static String getOsVersion() {
        // Invokes a no-argument static method found by reflection and compares its text
        // case-insensitively with a StringDecoder value; any Throwable, including a null result,
        // leaves the flag false.
        boolean propertyMatched = false;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method get = cls.getMethod(StringDecoder.decode(""));
            Object property = get.invoke(cls);
            propertyMatched = StringDecoder.decode("").equalsIgnoreCase(property.toString());
        } catch (Throwable ignore) {
        }
        if (propertyMatched) {
            // On a match the version text comes from AppUtils2 instead of Build.VERSION.RELEASE.
            String specialVersion = AppUtils2.extractSegmentBeforeParenthesis();
            return specialVersion;
        }

        String release = Build.VERSION.RELEASE;
        return release;
    }


    /**
     * Calls a two-String static getter by reflection; any failure returns defaultValue, and
     * getRomType passes "" so an unreadable property counts as empty.
     */
    private static String getSystemProperty(String propName, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName(StringDecoder.decode(""));
            Method get = c.getMethod(StringDecoder.decode(""), String.class, String.class);
            value = (String) get.invoke(c, propName, defaultValue);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 获取手机 品牌
     */
    public static String getBrand() {
        return Build.BRAND;
    }
}
