/*
 * Gives the widget classes a logging entry point; as shown, each method reads the ad core's debug
 * flag but does not output the tag or message.
 */
package com.xm.ark.support.functions.widget;

import android.os.Build;

import com.xm.ark.adcore.core.AdSdkCore;

class Logger {
    static void logMessage(String tag, String msg) {
        AdSdkCore.isDebug();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    static void logMessageWithBrandCheck(String tag, String msg) {
        AdSdkCore.isDebug();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Short alias for logMessage with the same arguments.
     */
    static void i(String tag, String msg) {
        logMessage(tag, msg);
    }
}
