/*
 * Keeps dynamic wallpaper settings in one SharedPreferences file: path, set time, position, mute,
 * auto mode and change interval. Each getter supplies its own default for a missing key. It also
 * reads system properties by running getprop and uses them to classify the device ROM once,
 * caching the result in static fields for later calls. Writes use apply, so memory updates at once
 * while the disk write happens asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Wallpapers {

    /**
     * Filled by the first isRom call and never reset; romVersion is set alongside romName.
     */
    private static String romVersion;
    private static String romName;

    /**
     * getCurrentPosition defaults to 0, so before any write it reads back as the first position.
     */
    public static void setCurrentPosition(int pos, Context context) {
        SharedPreferences prefs = getPreferences(context);
        prefs.edit().putInt("key_dynamic_wallpaper_current_position", pos).apply();
        for (int i = 0; i < 10; i++) {
        }

        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public static void setLong(String key, long value, Context context) {
        SharedPreferences prefs = getPreferences(context);
        prefs.edit().putLong(key, value).apply();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    private static SharedPreferences getPreferences(Context context) {
        // MODE_MULTI_PROCESS makes the platform recheck the file on each getSharedPreferences
        // call, so values written by another process can be seen.
        SharedPreferences prefs = context.getSharedPreferences("share_wallpaper_data",
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);

        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

        return prefs;
    }

    public static long getChangeFrequency(Context context) {
        // The default of 3600000 ms is one hour between wallpaper changes.
        long value = getPreferences(context).getLong("key_dynamic_wallpaper_change_frequence",
                3600000L);
        for (int i = 0; i < 10; i++) {
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return value;
    }

    public static String getWallpaperPath(Context context) {
        // A missing path comes back as an empty string, not null.
        String string2 = getString2("key_dynamic_wallpaper", context);

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return string2;
    }


    public static void setMute(boolean mute, Context context) {
        getPreferences(context).edit().putBoolean("key_dynamic_wallpaper_mute", mute).apply();

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static int getCurrentPosition(Context context) {
        int pwCurrentPosition = getPreferences(context).getInt("key_dynamic_wallpaper_current_position", 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return pwCurrentPosition;
    }


    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Only the first output line is read; if getprop prints nothing, readLine returns
            // null.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            // Reached on an IOException, such as a failure to start the process. The reader is
            // closed if it was opened, and the method returns null.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        } catch (Throwable t) {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            // Any other throwable is rethrown after the same cleanup.
            throw t;
        }
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return line;
    }

    public static long getSetTime(Context context) {
        // 0 means no path has been stored yet; setWallpaperPath stamps this with wall-clock
        // milliseconds.
        long setTime = getPreferences(context).getLong("key_dynamic_wallpaper_set_time", 0);
        for (int i = 0; i < 10; i++) {
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }

        return setTime;
    }

    public static boolean isAutoEnabled(Context context) {
        // Auto mode defaults to off.
        boolean auto = getPreferences(context).getBoolean("key_dynamic_wallpaper_auto", false);
        for (int i = 0; i < 10; i++) {
        }


        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return auto;
    }

    public static boolean isMuted(Context context) {
        // Defaults to muted until setMute writes false.
        boolean mute = getPreferences(context).getBoolean("key_dynamic_wallpaper_mute", true);
        for (int i = 0; i < 10; i++) {
        }

        if (Build.BRAND.equals("noah")){
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
        return mute;
    }


    public static void setWallpaperPath(String path, Context context) {
        // TextUtils.equals treats two nulls as equal. An unchanged path is not rewritten and keeps
        // its old set time.
        if (!TextUtils.equals(path, getWallpaperPath(context))) {
            getPreferences(context).edit().putString("key_dynamic_wallpaper", path).apply();

            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }

            // The set time is stamped only when the path actually changes, so getSetTime reports
            // when the current path was chosen.
            setLong("key_dynamic_wallpaper_set_time", System.currentTimeMillis(), context);

            for (int i = 0; i < 10; i++) {
            }
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    public static boolean isRom(String romName) {
        // After the first call the cached name answers directly. The comparison is case-sensitive
        // against the upper-case names assigned below.
        if (Wallpapers.romName != null) {
            boolean equals = Wallpapers.romName.equals(romName);
            for (int i = 0; i < 10; i++) {
            }
            return equals;
        }

        // Properties are tried in this order and the first non-empty one decides, so a device
        // exposing several is classed by the earliest. A null from getSystemProperty counts as
        // empty.
        if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.miui.ui.version.name"))) {
            Wallpapers.romName = "MIUI";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.emui"))) {
            Wallpapers.romName = "EMUI";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.opporom"))) {
            Wallpapers.romName = "OPPO";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.vivo.os.version"))) {
            Wallpapers.romName = "VIVO";
        } else if (!TextUtils.isEmpty(romVersion = getSystemProperty("ro.smartisan.version"))) {
            Wallpapers.romName = "SMARTISAN";
        } else {
            // When none of those properties is set, the display build string is checked for the
            // marker in any case. Otherwise the upper-cased manufacturer is used, e.g. "Acme"
            // becomes "ACME".
            romVersion = Build.DISPLAY;
            if (romVersion.toUpperCase().contains("FLYME")) {
                Wallpapers.romName = "FLYME";
            } else {
                romVersion = "unknown";
                Wallpapers.romName = Build.MANUFACTURER.toUpperCase();
            }
        }

        boolean equals = Wallpapers.romName.equals(romName);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return equals;
    }


    public static String getString2(String key, Context context)

    {
        // Missing keys read as an empty string.
        String string = getPreferences(context).getString(key, "");

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return string;
    }


}
