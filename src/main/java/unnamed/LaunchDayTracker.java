/*
 * Records when the app was last launched and reports whether that launch fell on the current
 * calendar day. saveLaunchTime stores the current time in milliseconds in private shared
 * preferences, and wasLaunchedToday reads it back and compares year and day of year. Both depend
 * on AdSdkCore's application being set; when it is null, saving does nothing and the check returns
 * false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.adcore.core.AdSdkCore;

import java.util.Calendar;

public class LaunchDayTracker {
    /**
     * The file and key names are decoded once at class load and shared by both methods, so a saved
     * time is found only because both use these same values.
     */
    private static final String PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_LAST_LAUNCH_TIME = StringDecoder.decode("");

    public static void saveLaunchTime() {
        if (AdSdkCore.getApplication() != null) {
            long now = Calendar.getInstance().getTimeInMillis();
            SharedPreferences prefs = AdSdkCore.getApplication()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // apply() writes to disk asynchronously, though later reads in this process see the
            // new value at once.
            prefs.edit().putLong(KEY_LAST_LAUNCH_TIME, now).apply();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static boolean wasLaunchedToday() {
        boolean result = false;
        Application app = AdSdkCore.getApplication();
        if (app != null) {
            SharedPreferences prefs = AdSdkCore.getApplication()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // Zero is the default for a missing key and is treated as no recorded launch.
            long lastTime = prefs.getLong(KEY_LAST_LAUNCH_TIME, 0);
            if (lastTime == 0) {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                return false;
            }

            Calendar lastDay = Calendar.getInstance();
            lastDay.setTimeInMillis(lastTime);
            Calendar today = Calendar.getInstance();

            // Both fields must match, so day 45 of one year does not match day 45 of the next.
            // Calendar.getInstance uses the device's default time zone, so changing zones can
            // shift the answer.
            result = today.get(Calendar.YEAR) == lastDay.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == lastDay.get(Calendar.DAY_OF_YEAR);
            if (64L * 1024 * 1024 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            if (Build.BRAND.equals("noah") &&
                    System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        // Stays false when no application is available.
        return result;
    }
}
